// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): child paths and
// value listeners (told at once and on each change under the path, until removed). setValue is how
// a run (a test) changes the data.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = String.join("/", LocalDatabase.split(path));
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalDatabase.get().listen(path, listener);
        // Called at once, unlike the library, which calls back later on the main thread.
        LocalDatabase.get().deliver(path, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalDatabase.get().unlisten(path, listener);
    }

    public Task<Void> setValue(Object value) {
        LocalDatabase.get().write(path, LocalDatabase.copy(value));
        return Tasks.forResult(null);
    }
}
