package base;

import android.util.SparseIntArray;

/**
 * Resource ids that a skin replaces: map gives the id that stands in for a resource, or 0 when the
 * resource is not replaced.
 */
public final class ResourceIdMapper {

    private static final SparseIntArray MAPPING = new SparseIntArray();

    private ResourceIdMapper() {
    }

    /** Makes replacementId stand in for resourceId; a replacement of 0 removes the mapping. */
    public static synchronized void register(int resourceId, int replacementId) {
        if (replacementId == 0) {
            MAPPING.delete(resourceId);
        } else {
            MAPPING.put(resourceId, replacementId);
        }
    }

    public static synchronized void clear() {
        MAPPING.clear();
    }

    /** The id standing in for resourceId, or 0 when none does. */
    public static synchronized int map(int resourceId) {
        return MAPPING.get(resourceId, 0);
    }
}
