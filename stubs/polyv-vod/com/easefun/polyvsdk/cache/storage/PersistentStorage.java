// Stand-in for PolyV VOD SDK: a value kept under a key. Subclassed anonymously so the value type is known.
package com.easefun.polyvsdk.cache.storage;

import java.util.HashMap;
import java.util.Map;

/** Values live for the life of the process. */
public abstract class PersistentStorage<T> {

    private static final Map<String, Object> VALUES = new HashMap<>();
    private final String key;

    public PersistentStorage(String key) {
        this.key = key;
    }

    @SuppressWarnings("unchecked")
    public T get() {
        synchronized (VALUES) {
            return (T) VALUES.get(key);
        }
    }

    public void set(T value) {
        synchronized (VALUES) {
            VALUES.put(key, value);
        }
    }
}
