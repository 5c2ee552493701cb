package com.dorratec.sdk.oss.util;

import java.util.UUID;

/**
 * Names of the objects uploaded through OssManager.
 */
public final class OssUtil {
    private OssUtil() {
    }

    /**
     * A new, unique object name ending in {@code extension} (".jpg", ".mp4"...). The parts the
     * caller passes (a user id, a circle id, "cover") lead the name, joined by '_', so the uploads
     * of one owner sort together; the time and a random id after them keep each name unique.
     */
    public static String generateOssFileName(String extension, Object... parts) {
        StringBuilder name = new StringBuilder();
        for (Object part : parts) {
            name.append(part).append('_');
        }
        name.append(System.currentTimeMillis()).append('_')
                .append(UUID.randomUUID().toString().replace("-", ""));
        if (extension != null) {
            name.append(extension);
        }
        return name.toString();
    }
}
