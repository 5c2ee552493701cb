/*
 * Keeps one pair of boolean flags per scene id in a shared static map, creating the pair on first
 * lookup so later lookups return the same mutable object.
 */
package accessory;

import android.util.ArrayMap;

import java.util.Map;

/**
 * Per-scene flags, cached by scene id.
 */
public class SceneFlags {
    public boolean asked = false;
    public boolean switchOn = false;

    /**
     * Shared by every caller in the process; entries are never removed here, and 5 is only the
     * initial capacity, not a limit.
     */
    public static final Map<Integer, SceneFlags> sceneCache = new ArrayMap<>(5);

    /**
     * Two calls with sceneId 3 return the same instance, so setAsked(true) through the first is
     * seen through the second; a new id starts with both flags false.
     */
    public static SceneFlags forScene(int sceneId) {
        if (sceneCache.containsKey(sceneId)) {
            return sceneCache.get(sceneId);
        }
        SceneFlags flags = new SceneFlags();
        sceneCache.put(sceneId, flags);
        return flags;
    }

    public boolean isAsked() {
        return asked;
    }

    public boolean isSwitchOn() {
        return switchOn;
    }

    public void setAsked(boolean asked) {
        this.asked = asked;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }
}
