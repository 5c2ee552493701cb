package com.dorratec.common.util;

/** Values grouped under keys, both kept in insertion order; see {@link OrderedMultiMap}. */
public class MultiValueMap<K, V> extends OrderedMultiMap<K, V> {

    /** Adds the value at the end of the key's group (a new key's group comes last). */
    public void add(K key, V value) {
        put(key, value);
    }

    /** The live key list, in insertion order (the same as {@link #getKeys()}). */
    public java.util.List<K> keys() {
        return getKeys();
    }

    /** The key of the group at this index. */
    public K getKey(int groupIndex) {
        return getKeyAt(groupIndex);
    }

    /** The values of the group at this index. */
    public java.util.List<V> valuesAt(int groupIndex) {
        return getValuesAt(groupIndex);
    }

    /** The values of the group at this index (the same as {@link #valuesAt(int)}). */
    public java.util.List<V> getGroup(int groupIndex) {
        return getValuesAt(groupIndex);
    }

    /** The value at valueIndex in the group at groupIndex. */
    public V getItem(int groupIndex, int valueIndex) {
        return getValueAt(groupIndex, valueIndex);
    }

    /** Every group's values, in key order. */
    public java.util.List<java.util.List<V>> groups() {
        return getAllValues();
    }
}
