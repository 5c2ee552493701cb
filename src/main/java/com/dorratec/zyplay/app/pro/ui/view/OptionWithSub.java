/*
 * Models one option and its list of sub-options, each an integer-string pair held in the mutable
 * generic Pair2 container.
 */
package com.dorratec.zyplay.app.pro.ui.view;

import java.util.List;

public class OptionWithSub {

    public static class Pair2<K, V> {
        private K key;
        private V value;

        public Pair2(K key, V value) {
            this.key = key;
            this.value = value;
        }

        public static <K, V> Pair2<K, V> of(K key, V value) {
            return new Pair2<>(key, value);
        }

        public K getKey() {
            return key;
        }

        public V getValue() {
            return value;
        }

        /**
         * Setters return this so calls chain, e.g. Pair2.of(1, "a").setValue("b") yields a pair
         * with key 1 and value "b".
         */
        public Pair2<K, V> setKey(K key) {
            this.key = key;
            return this;
        }

        public Pair2<K, V> setValue(V value) {
            this.value = value;
            return this;
        }
    }

    private final Pair2<Integer, String> option;
    private final List<Pair2<Integer, String>> subOptions;

    public OptionWithSub(Pair2<Integer, String> option, List<Pair2<Integer, String>> subOptions) {
        this.option = option;
        // The caller's list is kept as given, not copied, so later changes to it show through
        // here.
        this.subOptions = subOptions;
    }

    ////////////////////////
    /// Getter
    ////////////////////////

    public Pair2<Integer, String> getOption() {
        return option;
    }

    public Pair2<Integer, String> getSubOption(int index) {
        // List.get throws IndexOutOfBoundsException for an index below zero or not below size.
        return subOptions.get(index);
    }

    public List<Pair2<Integer, String>> getSubOptions() {
        return subOptions;
    }
}
