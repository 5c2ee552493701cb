package config;

/** Whether the media player writes its debug output; the app turns it off when it sets the player up. */
public final class AppFlags {
    public static boolean enabled = true;

    private AppFlags() {
    }
}
