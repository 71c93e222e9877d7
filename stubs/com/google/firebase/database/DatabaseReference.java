// Stand-in for com.google.firebase.database.DatabaseReference (firebase-database): child paths,
// value listeners (told at once and on each change under the path), single reads and writes.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = String.join("/", LocalDatabase.split(path));
    }

    public String getKey() {
        return LocalDatabase.lastKey(path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        LocalDatabase.INSTANCE.listen(path, listener);
        LocalDatabase.INSTANCE.deliver(path, listener);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        stubs.StubData.post(() ->
            listener.onDataChange(new DataSnapshot(getKey(), LocalDatabase.copy(LocalDatabase.INSTANCE.read(path)))));
    }

    public void removeEventListener(ValueEventListener listener) {
        LocalDatabase.INSTANCE.unlisten(listener);
    }

    public Task<Void> setValue(Object value) {
        LocalDatabase.INSTANCE.write(path, LocalDatabase.copy(value));
        return Tasks.forResult(null);
    }
}
