package com.dorratec.protocol.message.bl.file;

/**
 * The files a gimbal exchanges with the app: its support (functions) file, its modules list, a
 * path shot to run, and the recorded path points.
 */
public enum FileType {
    SUPPORT(0, "support.json"),
    MODULES(1, "modules.json"),
    PATHSHOT(2, "pathshot.json"),
    PATHPOINT(3, "pathpoint.json");

    public final int value;
    public final String fileName;

    FileType(int value, String fileName) {
        this.value = value;
        this.fileName = fileName;
    }

    public String getFileName() {
        return fileName;
    }

    /** Unknown values count as SUPPORT. */
    public static FileType from(int value) {
        for (FileType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return SUPPORT;
    }
}
