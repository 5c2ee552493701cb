/*
 * Keeps one pair of flags, asked and switchOn, per scene number in a shared static map, so every
 * caller asking for the same scene shares one state object.
 */
package app.camera.scene;

import android.util.ArrayMap;

import java.util.Map;

public class SceneState {

    /**
     * Keyed by scene number; the capacity of 5 is only an initial size, and more scenes can still
     * be added.
     */
    public static final Map<Integer, SceneState> instances = new ArrayMap<Integer, SceneState>(5);

    public boolean asked, switchOn;

    /**
     * Creates a state on first request for a scene and returns that same object on each later
     * call, so changes made through setters persist for that scene.
     */
    public static SceneState forScene(int scene) {

        if (instances.containsKey(scene)) {
            return instances.get(scene);
        }

        SceneState state = new SceneState();
        instances.put(scene, state);

        return state;
    }

    public SceneState() {
        this.asked = false;
        this.switchOn = false;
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
