package com.dorratec.live.data.api.entity;

import com.dorratec.net.BaseEntity;
import com.google.gson.annotations.SerializedName;

/**
 * The live room the web service created: its id and the RTMP address to push to. When the
 * platform first needs content (errcode 20011) the answer carries a KwaiContent instead.
 */
public class LiveInfo extends BaseEntity {

    @SerializedName("live_video_id")
    private String liveVideoId;
    @SerializedName("rtmp_url")
    private String rtmpUrl;
    @SerializedName("kwai_content")
    private KwaiContent kwaiContent;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getRtmpUrl() {
        return rtmpUrl;
    }

    public void setRtmpUrl(String rtmpUrl) {
        this.rtmpUrl = rtmpUrl;
    }

    public KwaiContent getKwaiContent() {
        return kwaiContent;
    }

    /** What the platform asks for before it opens a room. */
    public static class KwaiContent {
    }
}
