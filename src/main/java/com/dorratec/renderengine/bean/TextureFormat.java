/*
 * Lists the pixel layouts a texture can have. Each one pairs a numeric code from 1 to 3 with a
 * readable description, kept in private fields.
 */
package com.dorratec.renderengine.bean;

public enum TextureFormat {
    /**
     * nv21 data
     */
    NV21(1, "nv21 data"),
    /**
     * yuv420p(I420)
     */
    YUV420P(2, "yuv420p(I420)"),
    /**
     * rgba
     */
    RGBA(3, "rgba");

    private final int formatValue;
    private final String formaDescription;

    TextureFormat(int formatValue, String formaDescription) {
        this.formatValue = formatValue;
        this.formaDescription = formaDescription;
    }
}
