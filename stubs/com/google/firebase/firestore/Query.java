// Stand-in for com.google.firebase.firestore.Query (firebase-firestore): whereEqualTo, orderBy and
// limit over a collection of the in-process store; get() and snapshot listeners that are told of
// each change with ADDED / MODIFIED / REMOVED document changes.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    public enum Direction { ASCENDING, DESCENDING }

    final String collectionPath;
    private final List<Object[]> filters;
    private final List<Object[]> orders;
    private final long limit;

    Query(String collectionPath, List<Object[]> filters, List<Object[]> orders, long limit) {
        this.collectionPath = collectionPath;
        this.filters = filters;
        this.orders = orders;
        this.limit = limit;
    }

    public Query whereEqualTo(String field, Object value) {
        List<Object[]> f = new ArrayList<>(filters);
        f.add(new Object[] {field, value});
        return new Query(collectionPath, f, orders, limit);
    }

    public Query orderBy(String field, Direction direction) {
        List<Object[]> o = new ArrayList<>(orders);
        o.add(new Object[] {field, direction});
        return new Query(collectionPath, filters, o, limit);
    }

    public Query limit(long limit) {
        return new Query(collectionPath, filters, orders, limit);
    }

    public Task<QuerySnapshot> get() {
        List<QueryDocumentSnapshot> docs = matching();
        List<DocumentChange> changes = new ArrayList<>();
        for (QueryDocumentSnapshot d : docs) changes.add(new DocumentChange(d, DocumentChange.Type.ADDED));
        return Tasks.forResult(new QuerySnapshot(docs, changes));
    }

    public ListenerRegistration addSnapshotListener(EventListener<QuerySnapshot> listener) {
        final Map<String, Map<String, Object>> seen = new LinkedHashMap<>();
        final boolean[] removed = {false};
        final Runnable watcher = new Runnable() {
            private boolean first = true;

            @Override
            public void run() {
                if (removed[0]) return;
                List<QueryDocumentSnapshot> docs = matching();
                List<DocumentChange> changes = new ArrayList<>();
                Map<String, QueryDocumentSnapshot> now = new LinkedHashMap<>();
                for (QueryDocumentSnapshot d : docs) now.put(d.getId(), d);
                for (Map.Entry<String, Map<String, Object>> e : seen.entrySet()) {
                    if (!now.containsKey(e.getKey())) {
                        changes.add(new DocumentChange(new QueryDocumentSnapshot(e.getKey(), e.getValue()),
                            DocumentChange.Type.REMOVED));
                    }
                }
                for (QueryDocumentSnapshot d : docs) {
                    Map<String, Object> before = seen.get(d.getId());
                    if (before == null) {
                        changes.add(new DocumentChange(d, DocumentChange.Type.ADDED));
                    } else if (!before.equals(d.getData())) {
                        changes.add(new DocumentChange(d, DocumentChange.Type.MODIFIED));
                    }
                }
                if (changes.isEmpty() && !first) return;
                first = false;
                seen.clear();
                for (QueryDocumentSnapshot d : docs) seen.put(d.getId(), d.getData());
                listener.onEvent(new QuerySnapshot(docs, changes), null);
            }
        };
        LocalFirestore.get().watch(watcher);
        stubs.StubData.post(watcher);
        return () -> {
            removed[0] = true;
            LocalFirestore.get().unwatch(watcher);
        };
    }

    private List<QueryDocumentSnapshot> matching() {
        List<QueryDocumentSnapshot> docs = new ArrayList<>();
        Map<String, Map<String, Object>> all;
        synchronized (LocalFirestore.get()) {
            all = new LinkedHashMap<>(LocalFirestore.get().collection(collectionPath));
        }
        outer:
        for (Map.Entry<String, Map<String, Object>> e : all.entrySet()) {
            Map<String, Object> data = e.getValue();
            for (Object[] f : filters) {
                if (!data.containsKey((String) f[0]) || !LocalFirestore.same(data.get((String) f[0]), f[1])) continue outer;
            }
            for (Object[] o : orders) {
                if (!data.containsKey((String) o[0])) continue outer; // as in Firestore: no field, not in an ordered result
            }
            docs.add(new QueryDocumentSnapshot(e.getKey(), new LinkedHashMap<>(data)));
        }
        Collections.sort(docs, (a, b) -> {
            for (Object[] o : orders) {
                int c = LocalFirestore.compare(a.getData().get((String) o[0]), b.getData().get((String) o[0]));
                if (c != 0) return o[1] == Direction.DESCENDING ? -c : c;
            }
            return a.getId().compareTo(b.getId());
        });
        if (limit >= 0 && docs.size() > limit) return new ArrayList<>(docs.subList(0, (int) limit));
        return docs;
    }
}
