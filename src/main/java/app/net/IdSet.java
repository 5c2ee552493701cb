/*
 * Records ids in ascending order while recording is on.
 */
package app.net;

import java.util.Set;
import java.util.TreeSet;

/**
 * A set to record exclusively visited ids.
 */
public final class IdSet {
    public final Set<Integer> ids = new TreeSet<>();
    public volatile boolean enabled;

    public void setEnabled(boolean flag) {
        enabled = flag;
    }

    /**
     * Returns false once enabled is set or when the id is already present; reset turns recording
     * back on.
     */
    public boolean add(Integer value) {
        return !enabled && ids.add(value);
    }

    public void reset() {
        enabled = false;
        ids.clear();
    }

    public Set<Integer> getIds() {
        return ids;
    }

    public int size() {
        return ids.size();
    }
}
