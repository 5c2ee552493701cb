package com.dorratec.protocol.constants;

/**
 * The gimbal's scene presets. A favourites list of -1 entries means the list is empty
 * (see Adapters.SceneModeDeserializer).
 */
public enum SceneMode {
    CUSTOM(0, "custom"),
    WALKING(1, "walking"),
    RUNNING(2, "running"),
    SPORT(3, "sport"),
    VEHICLE(4, "vehicle"),
    PORTRAIT(5, "portrait");

    public final int value;
    private final String name;

    SceneMode(int value, String name) {
        this.value = value;
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    /** Unknown values count as CUSTOM. */
    public static SceneMode valueOf(int value) {
        for (SceneMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        return CUSTOM;
    }
}
