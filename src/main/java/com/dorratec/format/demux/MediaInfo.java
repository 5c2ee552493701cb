package com.dorratec.format.demux;

/**
 * One stream's description as the native demuxer fills it in (JMediaExtractor.getMediaInfo).
 * mediaType: 1 video, 2 audio, 3 subtitle, 4 other.
 */
public class MediaInfo {
    public int mediaType;
    /** MIME type of the stream, e.g. "video/avc" or "audio/mp4a-latm". */
    public String mine;
    public int videoWidth;
    public int videoHeight;
    public int sampleRate;
    public int channelCount;
    public int audioProfile;
    /** Codec specific data (SPS/PPS for AVC, AudioSpecificConfig for AAC), or null. */
    public byte[] extraData;

    @Override
    public String toString() {
        return "MediaInfo{mediaType=" + mediaType + ", mine=" + mine + ", videoWidth=" + videoWidth
                + ", videoHeight=" + videoHeight + ", sampleRate=" + sampleRate + ", channelCount="
                + channelCount + ", audioProfile=" + audioProfile + ", extraData="
                + (extraData == null ? 0 : extraData.length) + "}";
    }
}
