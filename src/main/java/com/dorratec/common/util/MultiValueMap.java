package com.dorratec.common.util;

/** Values grouped under keys, both kept in insertion order; see {@link OrderedMultiMap}. */
public class MultiValueMap<K, V> extends OrderedMultiMap<K, V> {

    /** Adds the value at the end of the key's group (a new key's group comes last). */
    public void add(K key, V value) {
        put(key, value);
    }
}
