package player;

/**
 * Told when a work's video shows or hides its controls (View.VISIBLE / View.GONE), so the page
 * around the player can show or hide its own bars with them.
 */
public interface ControlsVisibilityListener {
    void onVisibilityChange(int visibility);
}
