// Stand-in support for the Firebase Realtime Database (not a library class): the in-process JSON
// tree behind FirebaseDatabase, first read from the "database" section of the stubs.data JSON file;
// writes stay in memory. Value listeners are told of each change under their path, on the main
// looper.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.StubData;

final class LocalDatabase {
    private static LocalDatabase instance;

    static {
        StubData.onReset(() -> {
            synchronized (LocalDatabase.class) {
                instance = null;
            }
        });
    }

    static synchronized LocalDatabase get() {
        if (instance == null) instance = new LocalDatabase();
        return instance;
    }

    /**
     * Starts from the database section of the stubs data rather than a server, and writes are
     * never persisted.
     */
    private final Map<String, Object> root = new LinkedHashMap<>(StubData.section("database"));
    private final List<Object[]> listeners = new ArrayList<>(); // {path, ValueEventListener}

    private LocalDatabase() {}

    static String[] split(String path) {
        String p = path == null ? "" : path.replaceAll("^/+|/+$", "");
        return p.isEmpty() ? new String[0] : p.split("/+");
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : split(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    void write(String path, Object value) {
        synchronized (this) {
            String[] keys = split(path);
            if (keys.length == 0) {
                root.clear();
                // A root write of a value that is not a map empties the tree instead of storing
                // that value.
                if (value instanceof Map) root.putAll(StubData.castMap(value));
            } else {
                Map<String, Object> node = root;
                for (int i = 0; i < keys.length - 1; i++) {
                    Object next = node.get(keys[i]);
                    if (!(next instanceof Map)) {
                        next = new LinkedHashMap<String, Object>();
                        node.put(keys[i], next);
                    }
                    node = StubData.castMap(next);
                }
                if (value == null) node.remove(keys[keys.length - 1]);
                else node.put(keys[keys.length - 1], value);
            }
        }
        List<Object[]> now;
        synchronized (this) {
            now = new ArrayList<>(listeners);
        }
        String changed = String.join("/", split(path));
        for (Object[] l : now) {
            String watched = (String) l[0];
            // Fires for every write at, above or below the watched path, even when the value there
            // is unchanged. The real SDK raises events only on an actual change.
            if (watched.isEmpty() || changed.isEmpty() || changed.equals(watched)
                || changed.startsWith(watched + "/") || watched.startsWith(changed + "/")) {
                deliver(watched, (ValueEventListener) l[1]);
            }
        }
    }

    synchronized void listen(String path, ValueEventListener listener) {
        listeners.add(new Object[] {String.join("/", split(path)), listener});
    }

    synchronized void unlisten(String path, ValueEventListener listener) {
        String watched = String.join("/", split(path));
        listeners.removeIf(l -> l[0].equals(watched) && l[1] == listener);
    }

    void deliver(String path, ValueEventListener listener) {
        StubData.post(() -> listener.onDataChange(new DataSnapshot(copy(read(path)))));
    }

    static Object copy(Object value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) map.put(String.valueOf(e.getKey()), copy(e.getValue()));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object e : (List<?>) value) list.add(copy(e));
            return list;
        }
        return value;
    }
}
