package com.talvirel.methodisthymnbook.bible;

import b0.x.o;

import app.bible.VerseDao;

import e0.r.c.f;

public abstract class BibleDb extends o {
    public static volatile BibleDb INSTANCE;
    public static final BibleDb.Companion Companion = new BibleDb.Companion(null);

    /**
     * Implemented by BibleDb_Impl, which builds the DAO once and then keeps returning that same
     * one.
     */
    public abstract VerseDao getBibleDao();

    public static final class Companion {
        public Companion(f marker) {}
    }
}
