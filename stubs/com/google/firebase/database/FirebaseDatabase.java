// Stand-in for com.google.firebase.database.FirebaseDatabase: a small database server kept in
// memory for the running app. The data is a tree of nested maps; listeners are told at once.
package com.google.firebase.database;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    // the whole tree: null, a leaf (String, Long, Double, Boolean) or a TreeMap of children
    private Object root;
    // value listeners, in the order they were added
    private final List<Query> listenedQueries = new ArrayList<>();
    private final List<ValueEventListener> listeners = new ArrayList<>();
    private long pushCount;

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    /** The segments of a path such as "Himnario/Himnos"; empty segments are dropped. */
    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    /** The node at path under node, or null; not copied. */
    static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** A deep copy; maps keep their order. */
    static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> copy = new LinkedHashMap<>();
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    synchronized Object read(List<String> path) {
        return copy(valueAt(root, path));
    }

    synchronized String nextPushKey() {
        pushCount++;
        return String.format("-%019d", pushCount);
    }

    /** Replaces the node at path (null deletes it), then tells the listeners whose data changed. */
    void write(List<String> path, Object value) {
        List<Query> queries;
        List<ValueEventListener> told;
        List<Object> before = new ArrayList<>();
        synchronized (this) {
            Object stored = toStored(value);
            queries = new ArrayList<>(listenedQueries);
            told = new ArrayList<>(listeners);
            for (Query query : queries) {
                before.add(query.snapshot().value);
            }
            root = put(root, path, 0, stored);
        }
        for (int i = 0; i < queries.size(); i++) {
            DataSnapshot after = queries.get(i).snapshot();
            if (!Objects.equals(before.get(i), after.value)) {
                told.get(i).onDataChange(after);
            }
        }
    }

    void listen(Query query, ValueEventListener listener) {
        synchronized (this) {
            listenedQueries.add(query);
            listeners.add(listener);
        }
        listener.onDataChange(query.snapshot());
    }

    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) {
            return value;
        }
        if (!(node instanceof Map) && value == null) {
            return node;
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new TreeMap<String, Object>();
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /**
     * What a value is stored as: Strings and Booleans as they are, whole numbers as Long, other
     * numbers as Double, a Map as a TreeMap of its entries, any other object as a TreeMap of its
     * public getters (getQuien_lo_sube gives "quien_lo_sube"). Null values and empty maps are not
     * stored.
     */
    private static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        Map<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Object child = toStored(entry.getValue());
                if (child != null) {
                    map.put(String.valueOf(entry.getKey()), child);
                }
            }
        } else {
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (name.length() > 3 && name.startsWith("get") && !name.equals("getClass")
                        && method.getParameterCount() == 0 && !Modifier.isStatic(method.getModifiers())
                        && method.getReturnType() != void.class) {
                    Object child;
                    try {
                        if (!Modifier.isPublic(value.getClass().getModifiers())) {
                            method.setAccessible(true);
                        }
                        child = toStored(method.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass(), e);
                    }
                    if (child != null) {
                        map.put(Character.toLowerCase(name.charAt(3)) + name.substring(4), child);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }
}
