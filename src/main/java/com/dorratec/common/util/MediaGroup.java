package com.dorratec.common.util;

import java.util.List;

/**
 * Media in sections (e.g. by date), both kept in insertion order; see {@link OrderedMultiMap}.
 */
public class MediaGroup<K, V> extends OrderedMultiMap<K, V> {

    public List<K> getSectionKeys() {
        return getKeys();
    }

    public K getSectionTitle(int section) {
        return getKeyAt(section);
    }

    public List<V> getChildren(int section) {
        return getValuesAt(section);
    }

    public V getChild(int section, int position) {
        return getValueAt(section, position);
    }

    public List<List<V>> getChildLists() {
        return getAllValues();
    }
}
