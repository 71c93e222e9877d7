package com.talvirel.methodisthymnbook.brinetix.db;

import b0.x.o;

import app.hymn.db.HymnDataSource;
import e0.r.c.f;
import e0.r.c.j;

public abstract class HymnDb extends o {
    /**
     * Downgrade from version 6 to 2 that changes nothing, so the data is kept instead of the
     * database being rebuilt.
     */
    public static final b0.x.d0.a MIGRATION_6_2 = new b0.x.d0.a(6, 2) {
        @Override
        public void a(b0.z.a.b database) {
            // No schema changes between these versions.
            j.e(database, "database");
        }
    };
    /**
     * Volatile so a single instance published on one thread is seen on others.
     */
    public static volatile HymnDb hymnDao;
    public static final HymnDb.Companion Companion = new HymnDb.Companion(null);

    public abstract HymnDataSource hymnDataSource();

    public static final class Companion {
        public Companion(f marker) {
        }
    }
}
