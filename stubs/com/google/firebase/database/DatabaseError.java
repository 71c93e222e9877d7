// Stand-in for com.google.firebase.database.DatabaseError (firebase-database). The in-process tree
// never cancels a listener, so none is made.
package com.google.firebase.database;

public class DatabaseError {
    private final String message;

    private DatabaseError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
