package re;

/**
 * Keeps the draft of the work being published across the trip to the template editor (one per
 * app run).
 */
public class WorksManager {
    public static volatile WorksManager instance;

    public final LocationHelper draft = new LocationHelper();

    public static WorksManager getInstance() {
        if (instance == null) {
            synchronized (WorksManager.class) {
                if (instance == null) {
                    instance = new WorksManager();
                }
            }
        }
        return instance;
    }

    public void saveDraft(String title, int activeId, int themeId, int circleId) {
        draft.title = title;
        draft.activeId = activeId;
        draft.themeId = themeId;
        draft.circleId = circleId;
    }

    public LocationHelper getLocationHelper() {
        return draft;
    }
}
