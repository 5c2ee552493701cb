package re;

/**
 * The draft of a work that the publish screen keeps while the user edits its video in the
 * template editor: its title and the theme, activity and circle it is published under. The screen
 * reads it back when the editor returns the finished file.
 */
public class LocationHelper {
    public String title;
    public int activeId;
    public int themeId;
    public int circleId;

    public String getTitle() {
        return title;
    }

    public int getActiveId() {
        return activeId;
    }

    public int getThemeId() {
        return themeId;
    }

    public int getCircleId() {
        return circleId;
    }
}
