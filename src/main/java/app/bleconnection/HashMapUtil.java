/*
 * Helper that stores two int-keyed string entries in a raw map with one call.
 */
package app.bleconnection;

import java.util.HashMap;

public final class HashMapUtil {
    public static void putPair(int key1, HashMap map, String value1, int key2, String value2) {
        map.put(key1, value1);
        map.put(key2, value2);
    }
}
