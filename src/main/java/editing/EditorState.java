package editing;

/**
 * The state of the edit session that the editor screens hand on (ChoosenNextContract's
 * getEditorState); the session's data itself lives in app.videoeditor.VideoEditManager.
 */
public class EditorState {
}
