package utils;

import app.util.FileNameUtils;

/** File names and their endings; see {@link FileNameUtils}. */
public final class FileNameUtil {
    private FileNameUtil() {
    }

    public static String buildPath(String name, String suffix, String defaultValue) {
        return FileNameUtils.appendSuffix(name, suffix, defaultValue);
    }
}
