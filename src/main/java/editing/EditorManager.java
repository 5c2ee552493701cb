/*
 * Lazily creates one EditorManager with double-checked locking; the volatile field lets other
 * threads see a fully built instance, and every call returns the same EditorState.
 */
package editing;

/**
 * Holds the one EditorState of the process's edit session.
 */
public class EditorManager {
    private static volatile EditorManager instance;

    private final EditorState state = new EditorState();

    public static EditorManager getInstance() {
        if (instance == null) {
            synchronized (EditorManager.class) {
                if (instance == null) {
                    instance = new EditorManager();
                }
            }
        }
        return instance;
    }

    public EditorState getState() {
        return state;
    }
}
