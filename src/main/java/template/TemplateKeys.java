/*
 * Shared constants: string keys, request codes and a one-second default delay in milliseconds.
 */
package template;

public class TemplateKeys {
    public static final String VIDEOS_TYPE = "videos";
    public static final String UPLOAD_ACTION = "ACTION_UPLOAD_FILE";

    public static final String CLASS_NAME_KEY = "class_name";
    public static final String ADD_INDEX_KEY = "addIndex";
    /**
     * These id keys and the title key match the literals saveTemplate writes, so loadTemplate
     * reads back the saved values.
     */
    public static final String ACTIVE_ID_KEY = "active_id";
    public static final String THEME_ID_KEY = "theme_id";
    public static final String CIRCLE_ID_KEY = "circle_id";

    public static final String TITLE_KEY = "title";

    public static final int REQUEST_CODE_SETTINGS = 0x2712; // 10002
    public static final int REQUEST_CODE_PICK_VIDEO = 101;
    public static final int REQUEST_CODE_PERMISSION = 0x2711; // 10001
    public static final int DEFAULT_DELAY_MS = 1000;
}
