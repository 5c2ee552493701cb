/*
 * A multimap that remembers the order in which keys were first added. keys holds that order and
 * valuesByKey holds each key's value list; every index-based accessor maps an index through keys.
 * Both fields are public and must be changed together, or lookups by index will find no list. The
 * getters return the live lists, not copies.
 */
package com.dorratec.common.util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderedMultiMap<K, V>{

    public List<K> keys = new ArrayList<>();
    public Map<K, List<V>> valuesByKey = new HashMap<>();

    public void clear() {
        keys.clear();
        valuesByKey.clear();
    }

    public List<V> getValues(K key) {
        return valuesByKey.get(key);
    }

    public V getValueAt(int itemIndex, int valueIndex) {
        K key = keys.get(itemIndex);
        return valuesByKey.get(key).get(valueIndex);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }


    public K getKeyAt(int groupIndex) {
        return keys.get(groupIndex);
    }


    public List<K> getKeys() {
        return keys;
    }

    public void put(K groupKey, V value) {
        // contains is a linear scan, so each put costs time in proportion to the number of keys.
        if (keys.contains(groupKey)) {
            valuesByKey.get(groupKey).add(value);
        } else {
            keys.add(groupKey);
            List<V> values = new ArrayList<>();
            values.add(value);
            valuesByKey.put(groupKey, values);
        }
    }

    /**
     * New keys from others go after the existing ones, and others' values are appended after any
     * values already stored for the same key.
     */
    public void putAll(OrderedMultiMap<K, V> others) {
        for (K key : others.getKeys()) {
            if (!keys.contains(key)) {
                keys.add(key);
                valuesByKey.put(key, new ArrayList<V>());
            }
            valuesByKey.get(key).addAll(others.valuesByKey.get(key));
        }
    }

    public List<V> getValuesAt(int groupIndex) {
        K key = keys.get(groupIndex);
        return valuesByKey.get(key);
    }

    /**
     * The outer list is new, but each inner list is the stored one.
     */
    public List<List<V>> getAllValues() {
        List<List<V>> listList = new ArrayList<>();
        for (K key : keys) {
            listList.add(valuesByKey.get(key));
        }
        return listList;
    }
}
