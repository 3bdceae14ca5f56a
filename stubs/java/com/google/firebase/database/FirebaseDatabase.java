// Stands in for Firebase Realtime Database's FirebaseDatabase (com.google.firebase:firebase-database), a
// Google cloud service. The tree is kept in memory; getValue lets a host read what was written.
package com.google.firebase.database;

import java.util.Map;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Map<String, Object> root = new TreeMap<>();

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    /** The value at a path: a Map of children by key for a node, else a String, Number or Boolean. */
    public static Object getValue(String path) {
        Object node = INSTANCE.root;
        for (String key : path.split("/")) {
            if (key.isEmpty()) continue;
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }
}
