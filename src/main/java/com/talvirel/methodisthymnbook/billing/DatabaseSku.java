/*
 * Declares the Room database for stored product entries, exposing its one DAO through skuDao() and
 * holding a shared volatile instance slot next to an empty companion.
 */
package com.talvirel.methodisthymnbook.billing;

import app.billing.SkuDao;

import androidx.room.RoomDatabase;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DatabaseSku extends RoomDatabase {

    public static volatile DatabaseSku instance;
    public static final Companion Companion = new Companion(null);

    public abstract SkuDao skuDao();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
