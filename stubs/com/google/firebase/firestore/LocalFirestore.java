// Stand-in support for Cloud Firestore (not a library class): the in-process store behind
// FirebaseFirestore. Collections of documents (id -> field map), first read from the "firestore"
// section of the stubs.data JSON file ({"collection": {"docId": {fields}}}); writes stay in memory.
// Snapshot listeners are told of each change, on the main looper.
package com.google.firebase.firestore;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import stubs.StubData;

final class LocalFirestore {
    private static LocalFirestore instance;

    static {
        StubData.onReset(() -> {
            synchronized (LocalFirestore.class) {
                instance = null;
            }
        });
    }

    static synchronized LocalFirestore get() {
        if (instance == null) instance = new LocalFirestore();
        return instance;
    }

    /** collection -> (document id -> fields) */
    private final Map<String, Map<String, Map<String, Object>>> collections = new LinkedHashMap<>();
    private final List<Runnable> watchers = new ArrayList<>();
    private int nextId = 1;

    private LocalFirestore() {
        for (Map.Entry<String, Object> c : StubData.section("firestore").entrySet()) {
            Map<String, Map<String, Object>> docs = collection(c.getKey());
            if (c.getValue() instanceof Map) {
                for (Map.Entry<String, Object> d : StubData.castMap(c.getValue()).entrySet()) {
                    if (d.getValue() instanceof Map) docs.put(d.getKey(), StubData.castMap(d.getValue()));
                }
            }
        }
    }

    synchronized Map<String, Map<String, Object>> collection(String name) {
        Map<String, Map<String, Object>> docs = collections.get(name);
        if (docs == null) {
            docs = new LinkedHashMap<>();
            collections.put(name, docs);
        }
        return docs;
    }

    synchronized Map<String, Object> read(String collection, String id) {
        Map<String, Object> data = collection(collection).get(id);
        return data == null ? null : new LinkedHashMap<>(data);
    }

    void write(String collection, String id, Map<String, Object> data) {
        synchronized (this) {
            if (data == null) collection(collection).remove(id);
            else collection(collection).put(id, new LinkedHashMap<>(data));
        }
        changed();
    }

    synchronized String newId() {
        // Ids are the counter padded to 16 digits after "local", so the first is
        // local0000000000000001, unlike real random ids.
        return String.format(Locale.ROOT, "local%016d", nextId++);
    }

    synchronized void watch(Runnable watcher) {
        watchers.add(watcher);
    }

    synchronized void unwatch(Runnable watcher) {
        watchers.remove(watcher);
    }

    private void changed() {
        List<Runnable> now;
        synchronized (this) {
            now = new ArrayList<>(watchers);
        }
        // Each write re-runs every watcher, whatever collection changed. Real Firestore notifies
        // only listeners whose results changed.
        for (Runnable r : now) StubData.post(r);
    }

    /** Orders field values: null, booleans, numbers, dates/strings (dates compare as dates). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    static int compare(Object a, Object b) {
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        // Strings that parse as dates compare as dates here. Real Firestore never parses strings
        // and orders timestamps before all strings.
        if (a instanceof Date || b instanceof Date) {
            Date da = toDate(a), db = toDate(b);
            if (da != null && db != null) return da.compareTo(db);
        }
        if (a.getClass() == b.getClass() && a instanceof Comparable) return ((Comparable) a).compareTo(b);
        // Other mixed types compare by their string forms, not by Firestore's fixed order of
        // types.
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) return compare(a, b) == 0;
        return a == null ? b == null : a.equals(b);
    }

    private static final String[] DATE_FORMATS = {
        "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd'T'HH:mm:ssX", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd", "MM/dd/yyyy"
    };

    /** A date from a Date, epoch milliseconds or an ISO-8601 / MM/dd/yyyy string; else null. */
    static Date toDate(Object value) {
        if (value instanceof Date) return (Date) value;
        if (value instanceof Number) return new Date(((Number) value).longValue());
        if (value instanceof String) {
            for (String f : DATE_FORMATS) {
                SimpleDateFormat format = new SimpleDateFormat(f, Locale.ROOT);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                format.setLenient(false);
                try {
                    return format.parse((String) value);
                } catch (ParseException ignored) {
                    // next format
                }
            }
        }
        return null;
    }
}
