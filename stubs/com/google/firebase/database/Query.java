// Stand-in for com.google.firebase.database.Query: reads the children of a node of the in-memory
// database, optionally ordered by one of their children and kept only when it equals a value.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Query {

    final FirebaseDatabase database;
    final List<String> path;
    // the child path that orders the children; null orders them by key
    private final List<String> orderBy;
    private final boolean filtered;
    private final String equalValue;

    Query(FirebaseDatabase database, List<String> path, List<String> orderBy, boolean filtered, String equalValue) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.filtered = filtered;
        this.equalValue = equalValue;
    }

    public Query orderByChild(String path) {
        return new Query(database, this.path, FirebaseDatabase.split(path), filtered, equalValue);
    }

    /** Keeps the children whose ordering child (their key without orderByChild) equals value. */
    public Query equalTo(String value) {
        return new Query(database, path, orderBy, true, value);
    }

    /**
     * Calls the listener at once, before returning, and never calls onCancelled; Firebase delivers
     * the data later on the main thread.
     */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        listener.onDataChange(snapshot());
    }

    /** The current data of this query, as a deep copy. */
    DataSnapshot snapshot() {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        Object value = database.read(path);
        if (orderBy == null && !filtered) {
            return new DataSnapshot(key, value);
        }
        if (!(value instanceof Map)) {
            return new DataSnapshot(key, null);
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            @SuppressWarnings("unchecked")
            Map.Entry<String, Object> child = (Map.Entry<String, Object>) entry;
            if (!filtered || Objects.equals(orderValue(child), equalValue)) {
                children.add(child);
            }
        }
        if (orderBy != null) {
            Collections.sort(children, new Comparator<Map.Entry<String, Object>>() {
                @Override
                public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                    int order = compareValues(orderValue(a), orderValue(b));
                    return order != 0 ? order : a.getKey().compareTo(b.getKey());
                }
            });
        }
        Map<String, Object> result = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            result.put(child.getKey(), child.getValue());
        }
        return new DataSnapshot(key, result.isEmpty() ? null : result);
    }

    private Object orderValue(Map.Entry<String, Object> child) {
        return orderBy == null ? child.getKey() : FirebaseDatabase.valueAt(child.getValue(), orderBy);
    }

    /** Missing values first, then false, true, numbers, strings (String.compareTo), then maps. */
    private static int compareValues(Object a, Object b) {
        int rank = Integer.compare(rank(a), rank(b));
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Boolean) {
            return Boolean.compare((Boolean) a, (Boolean) b);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value == null) {
            return 0;
        }
        if (value instanceof Boolean) {
            return 1;
        }
        if (value instanceof Number) {
            return 2;
        }
        if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
