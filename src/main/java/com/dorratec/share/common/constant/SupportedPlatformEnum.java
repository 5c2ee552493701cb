/*
 * Lists the sharing platforms this code recognizes, pairing each constant with a display string.
 */
package com.dorratec.share.common.constant;

import lombok.Getter;

/**
 * 目前支持的平台
 */
@Getter
public enum SupportedPlatformEnum {

    UNKNOWN("Unknown"),
    WE_CHAT("Wechat"),
    /**
     * 微信朋友圈id:WechatMoments
     */
    WE_CHAT_MOMENTS("WechatMoments"),
    SINA_WEIBO("SinaWeibo"),
    QQ("QQ"),
    /**
     * 空间的id:QZone
     */
    QQ_ZONE("QZone"),
    FACEBOOK("Facebook"),
    /**
     * 推特
     */
    TWITTER("Twitter"),

    ;

    private final String name;

    SupportedPlatformEnum(String name) {
        this.name = name;
    }
}
