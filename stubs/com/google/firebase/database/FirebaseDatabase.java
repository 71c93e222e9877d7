// Stand-in for com.google.firebase.database.FirebaseDatabase (firebase-database is not served here).
// Backed by the in-process tree LocalDatabase, whose data a run gives in the "database" section of
// the stubs.data JSON file.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private FirebaseDatabase() {}

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) instance = new FirebaseDatabase();
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
