package com.dorratec.live.data;

/**
 * The live-streaming platforms the camera screen offers. The platform name is the key that the
 * platform factories (app.live2.PlatformFactory, app.live.stream.LiveProviderFactory) look their
 * providers up by; RTMP is a plain address the user types, with no provider.
 */
public enum LivePlatform {
    KUAISHOU("kuaishou"),
    RESTREAM("restream"),
    WEIBO("weibo"),
    FACEBOOK("facebook"),
    VISLIVE("vislive"),
    RTMP("rtmp");

    private final String platformName;

    LivePlatform(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
