/*
 * Lists pixel layouts a pusher may accept, each tagged with an int code and a text label set only
 * by the constructor.
 */
package com.dorratec.livepusher.pusher;

public enum ImageFormat {
    NV21(1, "nv21(YUV_420SP  YUV_420YpCrCb data"),
    NV12(2, "nv12(YUV_420SP  YUV_420YpCbCr data"),
    YUV420P(3, "yuv420P"),
    RGB_BGRA(4, "RGB_BGRA"),
    RGB_RGBA(5, "RGB_RGBA");
    private int value;
    private String description;

    ImageFormat(int value, String description) {
        this.value = value;
        this.description = description;
    }
}
