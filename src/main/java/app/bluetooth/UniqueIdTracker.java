/*
 * Collects distinct integer ids in ascending order until it is blocked; reset unblocks it and
 * clears the ids.
 */
package app.bluetooth;

import java.util.Set;
import java.util.TreeSet;

public final class UniqueIdTracker {
    public final Set<Integer> ids = new TreeSet<>();
    public volatile boolean blocked;

    public void reset() {
        blocked = false;
        ids.clear();
    }

    public void setBlocked(boolean blocked) {
        this.blocked = blocked;
    }

    public boolean addIfAllowed(Integer id) {
        // Returns false both when blocked and when the id is a duplicate. While blocked, the id is
        // not added.
        return !blocked && ids.add(id);
    }

    public Set<Integer> getIds() {
        return ids;
    }

    public int size() {
        return ids.size();
    }
}
