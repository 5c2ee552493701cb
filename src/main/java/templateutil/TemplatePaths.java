package templateutil;

import app.editor.util.Constants;

/**
 * Where templates are kept on disk (the folders of app.editor.util.Constants).
 */
public final class TemplatePaths {

    private TemplatePaths() {
    }

    /** The folder of downloaded template resources, ending with a separator. */
    public static String getLibraryDir() {
        return Constants.getLibraryDir();
    }

    /** The folder a template is unpacked to. */
    public static String getTemplateDirById(int templateId) {
        return Constants.getTemplateDirById(templateId);
    }
}
