package com.dorratec.common.util;

/** Lists and arrays. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The ints boxed as Integers in an Object[]; null gives an empty array. */
    public static Object[] toObjectArray(int[] array) {
        if (array == null) {
            return new Object[0];
        }
        Object[] result = new Object[array.length];
        for (int i = 0; i < array.length; i++) {
            result[i] = array[i];
        }
        return result;
    }
}
