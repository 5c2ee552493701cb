package com.dorratec.common.util;

/** Lists and arrays. */
public final class ListUtils {
    private ListUtils() {
    }

    /** The same elements in an Object[]; null gives an empty array. */
    public static Object[] toObjectArray(Object[] array) {
        if (array == null) {
            return new Object[0];
        }
        Object[] result = new Object[array.length];
        System.arraycopy(array, 0, result, 0, array.length);
        return result;
    }
}
