// Stand-in for the native live-stream push engine (a native library that no registry serves): it
// accepts the stream address and frames, counts the frames and reports the stream as connected.
// Nothing is encoded or sent.
package com.dorratec.livepusher.dorratec;

import android.content.Context;

import com.dorratec.livepusher.pusher.ImageFormat;
import com.dorratec.livepusher.pusher.PusherType;

import app.pusher.BasePusher;
import app.pusher.EncodedFrameListener;

public class LivePushEngine extends BasePusher {

    public boolean pushing;
    public boolean muted;
    public long framesPushed;

    public LivePushEngine(Context context) {
        super(context);
    }

    @Override
    public void setFrameListener(EncodedFrameListener listener) {
    }

    @Override
    public boolean startEncoding(int audioSampleRate, boolean isSetMute, int videoWidth, int videoHeight, int videoFps,
                                 boolean supportGop, boolean isAudioOnly) {
        muted = isSetMute;
        return true;
    }

    @Override
    public void switchCamera() {
    }

    @Override
    public void startPreview() {
    }

    @Override
    public boolean startPush(String streamUrl) {
        if (streamUrl == null || streamUrl.isEmpty()) {
            return false;
        }
        setUrl(streamUrl);
        pushing = true;
        if (callback != null) {
            callback.onStreamStart();
            callback.onRecordingState(true);
        }
        return true;
    }

    @Override
    public void pushFrame(byte[] frame) {
        if (pushing && frame != null) {
            framesPushed++;
        }
    }

    @Override
    public void stopPush() {
        if (!pushing) {
            return;
        }
        pushing = false;
        if (callback != null) {
            callback.onRecordingState(false);
            callback.onStreamStop();
        }
    }

    @Override
    public void release() {
        stopPush();
        super.release();
    }

    @Override
    public boolean isPushing() {
        return pushing;
    }

    @Override
    public ImageFormat[] getSupportedFormats() {
        return ImageFormat.values();
    }

    @Override
    public void setMuted(boolean isMuted) {
        muted = isMuted;
    }

    @Override
    public PusherType getPusherType() {
        return PusherType.DORRATEC_PUSHER;
    }
}
