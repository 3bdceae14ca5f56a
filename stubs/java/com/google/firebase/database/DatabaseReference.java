// Stands in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database).
// setValue stores a copy: a bean becomes a map of its getter properties, as Firebase stores it.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.TreeMap;

public final class DatabaseReference {
    private static long pushes;

    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    /** A new child whose key sorts after every key pushed before it. */
    public DatabaseReference push() {
        // Firebase builds 20-character push IDs from the time and random characters; these are a
        // dash, 13 digits of milliseconds and a 6-digit count, and they too sort by time.
        return new DatabaseReference(database, path + "/" + String.format("-%013d%06d", System.currentTimeMillis(), ++pushes));
    }

    @SuppressWarnings("unchecked")
    public Task<Void> setValue(Object value) {
        Map<String, Object> node = database.root;
        String[] keys = path.replaceAll("^/+|/+$", "").split("/+");
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = node.get(keys[i]);
            if (!(child instanceof Map)) node.put(keys[i], child = new TreeMap<String, Object>());
            node = (Map<String, Object>) child;
        }
        Object plain = plain(value);
        if (plain == null) node.remove(keys[keys.length - 1]);
        else node.put(keys[keys.length - 1], plain);
        return Tasks.forResult(null);
    }

    /**
     * Reads getters only, while Firebase's mapper also reads public fields.
     */
    private static Object plain(Object value) {
        if (value == null || value instanceof String || value instanceof Number || value instanceof Boolean) return value;
        Map<String, Object> out = new TreeMap<>();
        for (Method m : value.getClass().getMethods()) {
            String name = m.getName();
            int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
            if (prefix == 0 || name.length() == prefix || m.getParameterCount() > 0 || m.getDeclaringClass() == Object.class) continue;
            try {
                Object property = plain(m.invoke(value));
                if (property != null) out.put(Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), property);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        return out;
    }
}
