package dagger.internal;

import java.util.LinkedHashMap;

/**
 * Collection helpers of this package; they hand on to the library's {@link DaggerCollections}.
 */
public final class d_2 {
    private d_2() {
    }

    /** A LinkedHashMap sized for the given number of entries. */
    public static <K, V> LinkedHashMap<K, V> d(int expectedSize) {
        return DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }
}
