package com.dorratec.zymediacodec.codecbase.mediarecod;

/**
 * Where the video encoder gets its input frames from.
 */
public enum  VideoEncoderInputType {
    RAW_DATA, //原始数据
    YUV_DATA, //视频原始数据
    FILE_DATA, //某个文件
    SURFACE_INPUT, //surface
}
