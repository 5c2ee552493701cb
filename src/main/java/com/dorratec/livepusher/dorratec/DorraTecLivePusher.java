/*
 * Adapts JBusinessPusher to the AbstractPusher contract. startPush passes the URL to
 * validateAndStartPush, which checks it and the inherited config, copies audio and video settings
 * into JBusinessPusher, connects, then applies the inherited rotation; its result becomes
 * pushActive. PCM audio enters through pushFrame and video through configure, both going to the
 * same JBusinessPusher. Its events return through pusherCallback, which updates pushActive and
 * relays them to the inherited listener.
 */
package com.dorratec.livepusher.dorratec;

import app.playback.PlaybackListener;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dorratec.livepusher.pusher.ImageFormat;
import com.dorratec.livepusher.pusher.PusherType;

import live.pusher.AbstractPusher;

public class DorraTecLivePusher extends AbstractPusher {
    public static final String TAG = "DorraTecLivePusher";

    public JBusinessPusher dorratecPusher;

    /**
     * Written by startPush, startPreview and the callbacks and read by isPushing; volatile makes
     * each write visible to other threads.
     */
    private volatile boolean pushActive;

    /**
     * Logs and returns false without touching dorratecPusher if the URL is empty, the pusher or
     * config is null, or any checked config value is zero or negative; parameters are sent and the
     * URL connected only after every check passes.
     */
    public final boolean validateAndStartPush(String pushUrl) {
        if (TextUtils.isEmpty(pushUrl)) {
            Log.e(TAG, "DorraTecLivePusher zyStartPush , pushUrl can not be null or empty . ");
            return false;
        }
        if (dorratecPusher == null) {
            Log.e(TAG, "DorraTecLivePusher zyStartPush , dorratecPusher can not be null .");
            return false;
        }
        if (config == null) {
            Log.e(TAG, "DorraTecLivePusher zyStartPush , pushConfig  can not be null.");
            return false;
        }
        // 音频的采样率、通道数、位深、码率
        if (config.getAudioSampleRate() <= 0 ||
                config.getAudioBitrate() <= 0 ||
                config.getRotation() <= 0 ||
                config.getAudioChannels() <= 0) {
            Log.e(TAG, "DorraTecLivePusher zyStartPush , audio params illegal,  audio_sample:"
                    + config.getAudioSampleRate() + "    audio_channel:" + config.getAudioBitrate()
                    + "    audio_bitsize:" + config.getRotation() + "    audio_bitrate:" + config.getAudioChannels());
            return false;
        }
        // 视频的宽高、帧率
        if (config.getHeight() <= 0 ||
                config.getBitrate() <= 0 ||
                config.getWidth() <= 0) {
            Log.e(TAG, "DorraTecLivePusher zyStartPush , video params illegal, video_width:"
                    + config.getHeight() + "    video_height:" + config.getBitrate() + "    video_fps:" + config.getWidth()
                    + "    video_bitrate:" + config.getFrameRate());
            return false;
        }

        // 未设置视频码率时按 宽 * 高 * 帧率 * 0.35 估算
        if(config.getFrameRate() <= 0 ){
            config.setFrameRate((int)(config.getHeight() * config.getBitrate() * config.getWidth() * 0.35f));
        }

        // The fourth argument of each call is multiplied by 1000, so the frame rate filled in
        // above reaches setVideoParameters scaled.
        dorratecPusher.setAudioParameters(config.getAudioSampleRate(),
                                        config.getAudioBitrate(),
                                        config.getRotation(),
                                        config.getAudioChannels() * 1000);
        dorratecPusher.setVideoParameters(config.getHeight(),
                                        config.getBitrate(),
                                        config.getWidth(),
                                        config.getFrameRate()* 1000);
        dorratecPusher.connectUrl(pushUrl);
        dorratecPusher.setOrientation(rotation);
        return true;
    }

    public DorraTecLivePusher(Context context) {
        super(context);

        // pusherCallback is a field initializer, so it has already run when this body executes
        // even though it is declared below, and the value registered here is not null.
        dorratecPusher = new JBusinessPusher();
        dorratecPusher.setListener(pusherCallback);
    }

    public PlaybackListener pusherCallback = new PlaybackListener() {

        @Override
        public void onError(int status, String message) {
            // Status -13 clears pushActive and reports the stop; any non-zero status, -13
            // included, also forwards its message to onError.
            if(status == -13) {
                pushActive = false;
                if(listener != null) listener.onStateChanged(false);
            }
            if(status != 0 && listener != null)
                listener.onError(message);
        }

        @Override
        public void onStatus(int value, String message) {
            // Only value 0 counts as pushing; any other value clears pushActive and also reaches
            // onError.
            boolean state = value == 0;
            pushActive = state;
            if(listener != null) {
                listener.onStateChanged(state);
                if(!state)
                    listener.onError(message);
            }
        }
        @Override
        public void onProgress(float progress, int videoFps, long sendBufSize, int sendFps) {
            if(listener != null) {
                listener.onStatus(progress, videoFps, sendBufSize, sendFps);
            }
        }
    };

    @Override
    public PusherType getPusherType() {
        return PusherType.DORRATEC_PUSHER;
    }

    @Override
    public boolean configure(int width, boolean enabled, int height, int frameRate, int interval, boolean isHardware, boolean mediaCodecEncode)
    {
        // Arguments go unchanged to queueVideoFrame; true is returned whether or not a pusher
        // exists.
        if( dorratecPusher  != null ){
            dorratecPusher.queueVideoFrame(width, enabled, height, frameRate, interval, isHardware, mediaCodecEncode);
        }
        return true;
    }

    @Override
    public void startPreview() {
        // Stops the pusher with the DEVELOPER reason and clears pushActive before the listener
        // hears onStarted.
        if (dorratecPusher != null) {
            dorratecPusher.stopPusher("developer", JBusinessPusher.Reason.DEVELOPER);
            pushActive = false;
        }
        if(listener != null) {
            listener.onStarted();
        }
    }

    @Override
    public void stopPreview() {

    }

    @Override
    public boolean startPush(String url) {
        streamUrl = url;
        pushActive = validateAndStartPush(streamUrl);
        return pushActive;
    }

    @Override
    public void stopPush() {
    }

    @Override
    public boolean isPushing() {
        return pushActive;
    }

    @Override
    public void setMuted(boolean isMuted) {

    }


    @Override
    public void pushFrame(byte[] pcmData) {
        // Null or empty buffers are logged and dropped; others are sent with a capture time of 0.
        if (pcmData == null || pcmData.length == 0) {
            Log.e(TAG, "sendAudioData, DorraTec pcmData can not be null or length can not be  zero.");
            return;
        }
        if (dorratecPusher != null) {
            dorratecPusher.sendAudioData(pcmData, 0L);
        }
    }

    @Override
    public ImageFormat[] getSupportedFormats() {
        return new ImageFormat[]{ImageFormat.RGB_BGRA};
    }
}
