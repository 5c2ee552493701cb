/*
 * Adds a media type field, defaulting to VIDEO_RMP, to FlagHolder for messages that carry one.
 */
package app.message3;

import app.protocol2.FlagHolder;

import com.dorratec.protocol.message.usb.media.MediaType;

/**
 * 带媒体类型的数据包
 */
public abstract class MediaTypeMessage extends FlagHolder {

    public MediaType mediaType = MediaType.VIDEO_RMP;

    public MediaTypeMessage() {
    }

    /**
     * 获取媒体类型
     * @return 媒体类型
     */
    public MediaType getMediaType() {
        return mediaType;
    }

    public void setMediaType(MediaType mediaType) {
        this.mediaType = mediaType;
    }
}
