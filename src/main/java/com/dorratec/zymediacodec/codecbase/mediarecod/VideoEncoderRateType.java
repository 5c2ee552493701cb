/*
 * Lists the bitrate modes that a video encoder can be set to use.
 */
package com.dorratec.zymediacodec.codecbase.mediarecod;

public enum VideoEncoderRateType {
    VARIABLE_TYPE, //变码率
    FIXED_TYPE, //固定码率
    DEPEND_DECODER, //依赖于解码器
}
