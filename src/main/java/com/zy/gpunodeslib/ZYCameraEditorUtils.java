package com.zy.gpunodeslib;

/** The camera editor that is live now (set while one exists), for the filter helpers. */
public class ZYCameraEditorUtils {
    public static ZYCameraEditor cameraEditor;
}
