/*
 * Runs one live push session on top of a native pusher handle and spreads the work over four
 * HandlerThreads: business, traffic, video input and video output. Textures are copied into pooled
 * framebuffers on the caller's GL thread by queueVideoFrame. The input thread's drawFrame then
 * rotates or mirrors each frame and draws it toward an AVC MediaCodec input Surface through a
 * RenderManager built on the captured EGL context. The output thread drains the encoder into
 * encoderCallback, which strips start codes from SPS/PPS and sends config and frame data to native
 * code. Send and connect results feed handleSendResult and handleConnectResult, which either post
 * errors to the business thread for the listener or call stopPusher; nativeLock guards each native
 * call after the constructor, and encoderLock guards the encoder.
 */
package com.dorratec.livepusher.dorratec;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import app.encoder.MediaEncoder;
import app.encoder.MediaEncoder.EncoderCallback;
import app.encoder.MediaEncoder.OutputCounters;
import app.playback.PlaybackListener;

import renderer.RenderManager;
import renderer.WindowSurface;

import texture.FileWriter2;
import texture.TexturePool;
import texture.TexturePool.TextureHolder;

import filter.FlatFilter;
import filter.FrameBuffer;
import filter.OesFilter;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

/**
 * 直播 接口
 */
public class JBusinessPusher {

    public final String tag = "JBusinessPusher";

    /**
     * Runs listenerCallback: connect requests (what 0), video and audio errors (what 1 and 2),
     * traffic progress (what 3), plus the runnables posted by stopPusher.
     */
    public HandlerThread businessThread;
    public Handler businessHandler;

    /**
     * state goes to pushing in startPush or handleConnect, to stopping in stopPusher, and to
     * stopped in queueVideoFrame once it has posted the video stop message.
     */
    public final int stateIdle = 0;
    public final int statePushing = 1;
    public final int stateStopping = 2;
    public final int stateStopped = 3;

    /**
     * Zero means no native pusher; release sets it back to zero under nativeLock, so every later
     * guarded call does nothing.
     */
    public long nativeHandle = 0;
    public Object nativeLock = new Object();

    public final int sourceNone = 0;
    public final int sourceCamera = 1;
    public final int sourceScreen = 2;
    public final int sourceFile = 3;

    /**
     * Volatile because it is written on the caller and business threads and read on the GL, input
     * and encoder-callback threads.
     */
    public volatile int state = 0;
    /**
     * handleSendResult resets this to zero on each successful send.
     */
    public int failCount = 0;    //发送失败次数

    public final int primaryMode = 1;

    public HandlerThread trafficThread;
    public Handler trafficHandler;

    /**
     * Polls the native traffic byte count roughly once a second, but only while a listener is set;
     * each tick forwards the count to the business thread and posts itself again 1000 ms later. If
     * state is no longer pushing, or the listener is null, no new tick is posted and
     * scheduleTraffic must start the loop again.
     */
    public Handler.Callback trafficCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (listener != null) {
                long traffic = 0;
                // Reading the handle under the lock keeps release from freeing the native pusher
                // in the middle of this call.
                synchronized (nativeLock) {
                    long handle = nativeHandle;
                    if (handle != 0) {
                        traffic = NativePusher.getTrafficBytes(handle);
                    }
                }

                // The count is boxed into a Long, which listenerCallback unboxes for onProgress.
                if (businessHandler != null && state == statePushing) {
                    Message message = Message.obtain();
                    message.what = 3;
                    message.obj = traffic;
                    businessHandler.sendMessage(message);
                }

                if (trafficHandler != null && state == statePushing) {
                    trafficHandler.sendEmptyMessageDelayed(1, 1000);
                }
            }
            // Returning false lets Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    };

    //video
    public HandlerThread videoInputThread;
    public Handler videoInputHandler;

    public final int messageVideoData = 31;
    public final int messageDrawFrame = 32;
    public final int messageStopVideo = 33;

    /**
     * Each frame drawn by drawFrame posts one message here, and each message drains the encoder's
     * pending output.
     */
    public HandlerThread videoOutputThread;
    public Handler videoOutputHandler;
    /**
     * A value of 90 or 270 makes drawFrame swap width and height and rotate the picture by 90
     * degrees; any other value keeps the frame's own size.
     */
    public volatile int orientation = 90;

    /**
     * An intermediate framebuffer, used only on the input thread, that holds the rotated frame
     * before the second draw pass.
     */
    public FrameBuffer drawBuffer = new FrameBuffer();
    public Object encoderLock = new Object();
    public OutputCounters encoderParams = new OutputCounters();

    //配置sps/pps/I帧等信息使用
    public volatile byte[] spsData;
    public volatile byte[] ppsData;

    //logger
    public FileWriter2 h264Dumper = new FileWriter2();

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public PlaybackListener listener;

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    /**
     * Used only by the deprecated readback path; pixelBuffer only ever grows, so a smaller frame
     * reuses the larger direct buffer.
     */
    public FrameBuffer readBuffer = new FrameBuffer();
    public float[] mvpMatrix = new float[16];
    public float[] texMatrix = new float[16];
    public ByteBuffer pixelBuffer = null;

    /**
     * Both are reported through onProgress; bitrate also becomes the encoder's KEY_BIT_RATE, while
     * the encoder format sets a fixed frame rate of 30.
     */
    public int frameRate = 30;
    public int bitrate = 31104000;

    /**
     * Holders are taken on the caller's GL thread in queueVideoFrame and returned on the input
     * thread in drawFrame; when allocate returns null, the frame is dropped.
     */
    public TexturePool texturePool = new TexturePool();

    /**
     * Kept apart from mvpMatrix and texMatrix because queueVideoFrame runs on the caller's GL
     * thread while drawFrame runs on the input thread.
     */
    public float[] inputMatrix = new float[16];
    public float[] inputTexMatrix = new float[16];

    public FlatFilter inputFlatFilter;
    public OesFilter inputOesFilter;
    /**
     * Captured from the first queueVideoFrame caller, so attachSurface can build a RenderManager
     * that shares that context's textures.
     */
    public volatile EGLContext eglContext;

    /**
     * Only read by restartPendingUnused in this class.
     */
    public boolean restartPending = false;

    /**
     * Only PUSHER makes stopPusher report onStatus(-13); a stop with DEVELOPER tells the listener
     * nothing.
     */
    public enum Reason {
        DEVELOPER,
        PUSHER,
    }

    /**
     * Each thread and its handler exist before the native pusher is created, so connect and stop
     * requests have somewhere to go as soon as nativeHandle is set.
     */
    public JBusinessPusher() {
        Matrix.setIdentityM(mvpMatrix, 0);
        Matrix.setIdentityM(texMatrix, 0);

        businessThread = new HandlerThread("BussinessThread");
        businessThread.start();
        businessHandler = new Handler(businessThread.getLooper(), listenerCallback);

        trafficThread = new HandlerThread("LTrafficThread");
        trafficThread.start();
        trafficHandler = new Handler(trafficThread.getLooper(), trafficCallback);

        videoInputThread = new HandlerThread("LVideoInputThread");
        videoInputThread.start();
        videoInputHandler = new Handler(videoInputThread.getLooper(), videoInputCallback);

        videoOutputThread = new HandlerThread("LVideoOutputThread");
        videoOutputThread.start();
        videoOutputHandler = new Handler(videoOutputThread.getLooper(), videoOutputCallback);

        nativeHandle = NativePusher.createPusher();
        state = stateIdle;
    }

    /**
     * frameRate and bitrate are stored even when there is no native handle, so the encoder and
     * progress reports still use them.
     */
    public void setVideoParameters(int w, int h, int frameRate, int bitrate) {
        this.frameRate = frameRate;
        this.bitrate = bitrate;

        synchronized (nativeLock) {
            long handle = nativeHandle;
            if (nativeHandle != 0) {
                NativePusher.setVideoParameters(handle, w, h, frameRate, bitrate);
            }
        }

    }

    public void setAudioParameters(int sampleRateInHz, int channelCount, int channelConfig, int audioFormat) {
        synchronized (nativeLock) {
            long handle = nativeHandle;
            if (handle != 0) {
                NativePusher.setAudioParameters(handle, sampleRateInHz, channelCount, channelConfig, audioFormat);
            }
        }
    }

    /**
     * Only queues the URL: the connect itself runs later on the business thread in handleConnect;
     * with no handle or no business handler, the call is silently ignored.
     */
    public void connectUrl(String url) {
        Log.i(tag, "connectUrl , handle:" + nativeHandle + "   (pusherHandler!=null):" + (businessHandler != null));
        if (nativeHandle != 0 && businessHandler != null) {
            Message msg = Message.obtain();
            msg.what = 0;
            msg.obj = url;
            businessHandler.sendMessage(msg);
        }
    }

    /**
     * The native start result is only logged; state becomes pushing whenever a handle exists.
     */
    public void startPush() {
        synchronized (nativeLock) {
            long handle = nativeHandle;
            if (nativeHandle != 0) {
                Log.e("ZL", "startResult:" + NativePusher.startPush(handle));
                state = statePushing;
            }
        }
    }

    @Deprecated
    public void addVideoData(ByteBuffer buffer, int offset, int size, long pts) {
        synchronized (nativeLock) {
            long handle = nativeHandle;
            if (nativeHandle != 0) {
                NativePusher.addVideoData(handle, buffer, offset, size, pts);
            }
        }
    }

    /**
     * When there is no handle or the pusher is not pushing, ret stays 0, so handleSendResult
     * treats the skipped sample as a success.
     */
    public void sendAudioData(byte[] audioSample, long pts) {
        int ret = 0;
        synchronized (nativeLock) {
            if (nativeHandle != 0 && state == statePushing) {
                ret = NativePusher.sendAudioData(nativeHandle, audioSample, audioSample.length, pts);
            } else {
                Log.i(tag, "sendAudioData , please connect to server first. STATE:" + state);
            }
            handleSendResult(ret, false);
        }
    }

    public FlatFilter flatFilter;
    public OesFilter oesFilter;

    /**
     * Only texture, width, height and flip affect this path: it draws the texture into readBuffer,
     * reads back RGBA pixels, passes them to native code, and then asks the input thread to send a
     * frame of that size.
     */
    @Deprecated
    public void readAndSendFrame(
        int texture,
        boolean external,
        int width, int height,
        int angle, boolean flip,
        boolean effect) {
        if (state != statePushing) {
            Log.i(tag, "sendVideoData , please connect to server first. STATE:" + state);
            return;
        }

        if (flatFilter == null) {
            flatFilter = new FlatFilter();
        }

        readBuffer.bind(width, height);
        // The y scale of -1 flips the picture vertically, because glReadPixels returns rows from
        // the bottom up; flip adds a horizontal mirror, and the matrix is reset to identity right
        // after the draw.
        Matrix.scaleM(mvpMatrix, 0, flip ? -1 : 1, -1, 1);
        flatFilter.draw(texture, texMatrix, mvpMatrix);
        Matrix.setIdentityM(mvpMatrix, 0);

        ByteBuffer buffer;
        // Four bytes per RGBA pixel; for example, 720x1280 needs 3,686,400 bytes.
        int size = width * height * 4;
        if (pixelBuffer == null || pixelBuffer.capacity() < size) {
            pixelBuffer = ByteBuffer.allocateDirect(size);
        }

        buffer = pixelBuffer;
        buffer.position(0);
        buffer.limit(size);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        GLES20.glReadPixels(0, 0, width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);

        boolean ret = false;
        synchronized (nativeLock) {
            if (nativeHandle != 0) {
                ret = true;
                NativePusher.addVideoData(nativeHandle, buffer, 0, size, 0);
            }
        }

        // readBuffer is released after every frame, so it is rebound from scratch on the next
        // call.
        readBuffer.unbind();
        readBuffer.release();

        // ret is true only when the pixels actually reached a native handle, so a send is never
        // requested for data that was not added.
        if (ret && videoInputHandler != null) {
            Message msg = videoInputHandler.obtainMessage();
            msg.what = messageVideoData;
            msg.arg1 = width;
            msg.arg2 = height;
            videoInputHandler.sendMessage(msg);
        }
    }

    //把纹理拷贝到池中的帧缓冲，再交给输入线程编码
    public void queueVideoFrame(int texture, boolean external, int width, int height,
                                int angle, boolean flip, boolean effect) {
        // The first frame that arrives after stopPusher posts the stop to the input thread, which
        // releases render and encoder resources; moving to stopped makes sure this happens only
        // once, and later frames return at the next check.
        if (state == stateStopping) {
            if (videoInputHandler != null) {
                videoInputHandler.sendEmptyMessage(messageStopVideo);
            }
            state = stateStopped;
            return;
        }

        if (state != statePushing) {
            Log.i(tag, "sendVideoData , please connect to server first. STATE:" + state);
            return;
        }

        // Must first be called on a thread whose current EGL context can see the caller's
        // textures, because that context is kept for the encoder's RenderManager.
        if (eglContext == null) {
            eglContext = EGL14.eglGetCurrentContext();
        }

        if (videoInputHandler == null) {
            return;
        }

        TextureHolder holder = texturePool.allocate();
        if (holder == null) {
            return;
        }

        if (inputFlatFilter == null) {
            inputFlatFilter = new FlatFilter();
        }

        if (inputOesFilter == null) {
            inputOesFilter = new OesFilter();
        }

        Matrix.setIdentityM(inputMatrix, 0);
        Matrix.setIdentityM(inputTexMatrix, 0);

        // The caller's viewport is saved and restored so that copying into the pooled texture
        // leaves the caller's own rendering unchanged.
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        GLES20.glViewport(0, 0, width, height);
        holder.texture.bind(width, height);
        // The copy is flipped vertically; the external flag then chooses the OES filter for
        // camera-style textures or the flat filter for 2D ones.
        Matrix.scaleM(inputMatrix, 0, 1, -1, 1);
        drawFilter(texture, external, inputTexMatrix, inputMatrix, inputFlatFilter, inputOesFilter);
        Matrix.setIdentityM(inputMatrix, 0);
        holder.texture.unbind();
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);

        // The frame carries ownership of the pooled holder to the input thread, and drawFrame
        // returns it to the pool on both of its exit paths.
        VideoFrame frame = new VideoFrame();
        frame.texture = holder;
        frame.released = false;
        frame.width = width;
        frame.height = height;
        frame.rotation = angle;
        frame.mirrored = flip;

        Message msg = videoInputHandler.obtainMessage();
        msg.what = messageDrawFrame;
        msg.obj = frame;
        videoInputHandler.sendMessage(msg);
    }

    /**
     * Runs on the business thread; codes 1 and 2 come from handleSendResult, 3 from the traffic
     * loop and 0 from connectUrl.
     */
    public Handler.Callback listenerCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == 0) {
                handleConnect(msg);
            }

            if (msg.what == 1 || msg.what == 2) {
                if (listener != null) {
                    listener.onError(msg.arg1, (String) msg.obj);
                }
            }

            if (msg.what == 3) {
                if (listener != null) {
                    listener.onProgress(frameRate, -1, (Long) msg.obj, bitrate);
                }
            }
            return false;
        }
    };

    /**
     * Messages are handled one at a time in posting order, so a stop posted after frames runs
     * releaseAll only after those frames are drawn.
     */
    public Handler.Callback videoInputCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {

            if (msg.what == messageVideoData) {
                int ret = 0;
                synchronized (nativeLock) {
                    if (nativeHandle != 0 && state == statePushing) {
                        ret = NativePusher.sendVideoData(nativeHandle, msg.arg1, msg.arg2);
                    }
                }
                handleSendResult(ret, true);
            }

            if (msg.what == messageDrawFrame) {
                VideoFrame frame = (VideoFrame) msg.obj;
                drawFrame(frame);
            }

            if (msg.what == messageStopVideo) {
                releaseAll();
            }

            return false;
        }
    };

    public boolean restartPendingUnused() {
        return restartPending;
    }

    /**
     * Draining under encoderLock keeps releaseEncoder from freeing the codec while its output is
     * being read.
     */
    public Handler.Callback videoOutputCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            synchronized (encoderLock) {
                if (videoEncoder != null) {
                    videoEncoder.drainOutput(encoderParams, true);
                }
                return false;
            }
        }
    };

    //初始化编码相关
    //渲染到编码器的输入 Surface
    public final void drawFrame(VideoFrame frame) {
        // For example, a 1280x720 frame with orientation 90 gives the encoder a 720x1280 picture.
        int width;
        int height;
        if (orientation == 90 || orientation == 270) {
            width = frame.height;
            height = frame.width;
        } else {
            width = frame.width;
            height = frame.height;
        }

        // createEncoder does nothing after its first success, so the encoder size is fixed by the
        // first frame; a failure reports -2, and handleSendResult turns that into stopPusher.
        try {
            createEncoder(width, height);
        } catch (Exception e) {
            encoderCreated = false;
            handleSendResult(-2, true);
        }

        // With no encoder surface, or no captured EGL context, nothing gets attached and the check
        // below drops the frame.
        attachSurface(encoderSurface, frame);
        // The holder goes back to the pool even when the frame is dropped, so the pool keeps free
        // holders for queueVideoFrame.
        if (!surfaceAttached || !encoderCreated || frame.texture == null) {
            texturePool.recycle(frame.texture);
            return;
        }

        Matrix.setIdentityM(mvpMatrix, 0);

        if (flatFilter == null) {
            flatFilter = new FlatFilter();
        }

        if (oesFilter == null) {
            oesFilter = new OesFilter();
        }
        // First pass: draw the pooled texture into drawBuffer, flipped vertically and turned by
        // -90 degrees, or by +90 if the frame is mirrored, when the orientation is portrait.
        drawBuffer.bind(width, height);

        GLES20.glViewport(0, 0, width, height);
        Matrix.scaleM(mvpMatrix, 0, 1, -1, 1);
        //mvpMatrix 矩阵换方向
        if (!frame.mirrored) {
            if (orientation == 90 || orientation == 270) {
                Matrix.rotateM(mvpMatrix, 0, -90, 0, 0, 1);
            }
        } else {
            if (orientation == 90 || orientation == 270) {
                Matrix.rotateM(mvpMatrix, 0, 90, 0, 0, 1);
            }
        }

        drawFilter(frame.texture.texture.getTextureId(), false, texMatrix, mvpMatrix, flatFilter, oesFilter);
        Matrix.setIdentityM(mvpMatrix, 0);
        drawBuffer.unbind();

        //----------------------------------------
        GLES20.glViewport(0, 0, width, height);
        // Second pass: draw drawBuffer's texture into whatever target is bound after the unbind,
        // mirrored horizontally only when frame.mirrored is set.
        Matrix.scaleM(mvpMatrix, 0, !frame.mirrored ? 1 : -1, 1, 1);
        flatFilter.draw(drawBuffer.getTextureId(), texMatrix, mvpMatrix);
        Matrix.setIdentityM(mvpMatrix, 0);
        //----------------------------------------

        eglCore.startSource(windowSurface);
        drawBuffer.unbind();

        // Each drawn frame asks the output thread to drain the encoder once.
        videoOutputHandler.sendEmptyMessage(0);
        texturePool.recycle(frame.texture);
    }

    /**
     * Each handler is cleared and nulled before its thread quits, so later connectUrl,
     * handleSendResult and stopPusher calls do nothing. The input handler still gets a stop
     * message, and quitSafely delivers messages that are already queued, so releaseAll runs first.
     * The native pusher is freed last, under nativeLock.
     */
    public void release() {
        if (trafficHandler != null) {
            trafficHandler.removeCallbacksAndMessages(null);
            trafficHandler = null;
        }

        if (trafficThread != null) {
            trafficThread.quitSafely();
        }

        if (businessHandler != null) {
            businessHandler.removeCallbacksAndMessages(null);
            businessHandler = null;
        }
        if (businessThread != null) {
            businessThread.quitSafely();
        }

        if (videoInputHandler != null) {
            videoInputHandler.removeCallbacksAndMessages(null);
            videoInputHandler.sendEmptyMessage(messageStopVideo);
            videoInputHandler = null;
        }
        if (videoInputThread != null) {
            videoInputThread.quitSafely();
        }

        if (videoOutputHandler != null) {
            videoOutputHandler.removeCallbacksAndMessages(null);
            videoOutputHandler = null;
        }

        if (videoOutputThread != null) {
            videoOutputThread.quitSafely();
        }

        synchronized (nativeLock) {
            if (nativeHandle != 0) {
                NativePusher.release(nativeHandle);
                nativeHandle = 0;
            }
        }
    }

    /**
     * One queued frame: it carries the pooled texture, its size and its mirror flag from
     * queueVideoFrame to drawFrame.
     */
    public class VideoFrame {
        public TextureHolder texture;
        public boolean released;
        public int width;
        public int height;
        public int rotation;
        public boolean mirrored;
    }

    /**
     * Builds the RenderManager and WindowSurface lazily, one time each, and registers the surface
     * as a paused source; surfaceAttached stops it from being added twice until
     * releaseRenderResources clears it.
     */
    public final void attachSurface(Surface surface, VideoFrame frame) {
        if (surface == null) {
            return;
        }
        if (eglCore == null &&
            eglContext != null) {
            eglCore = new RenderManager(eglContext);
        }

        if (windowSurface == null) {
            windowSurface = new WindowSurface(surface, false);
        }

        if (eglCore != null &&
            windowSurface != null &&
            !surfaceAttached) {
            eglCore.addSource(windowSurface);
            eglCore.pauseSource(windowSurface);
            surfaceAttached = true;
        }
    }

    public RenderManager eglCore;
    public WindowSurface windowSurface;
    public boolean surfaceAttached = false;

    /**
     * The external flag chooses between the two filters, and a negative texture id draws nothing.
     */
    public final void drawFilter(
        int texture,
        boolean external,
        float[] stMatrix,
        float[] mvpMatrix,
        FlatFilter flatFilter,
        OesFilter oesFilter) {
        if (texture >= 0 && !external && flatFilter != null) {
            flatFilter.draw(texture, stMatrix, mvpMatrix);
        }
        if (texture >= 0 && external && oesFilter != null) {
            oesFilter.draw(texture, stMatrix, mvpMatrix);
        }
    }

    //处理连接返回
    public final void handleConnect(Message msg) {
        synchronized (nativeLock) {
            String url = (String) msg.obj;
            Log.i(tag, "connectMsg , handle:" + nativeHandle);
            long handle = nativeHandle;
            if (nativeHandle != 0) {
                int ret = NativePusher.connect(handle, url);
                Log.i(tag, "connectMsg , NativePusher.connect ret:" + ret);
                handleConnectResult(ret);

                NativePusher.startPush(nativeHandle);
                state = statePushing;
                scheduleTraffic();
            }
        }
    }

    /**
     * Codes -10, -11 and -12 report a status and request a stop; 0 reports success; any other
     * nonzero code reports nothing and does not stop.
     */
    public final void handleConnectResult(int ret) {
        // A stop is requested for every failed connect, whether or not a listener is set.
        boolean needStop = false;
        if (ret == 0) {
            if (listener != null) {
                listener.onStatus(0, "pusher connect to server success.");
            }
            return;
        } else {
            if (ret == -10) {
                if (listener != null) {
                    listener.onStatus(ret, "pusher url invalid.");
                }
                needStop = true;
            }

            if (ret == -11) {
                if (listener != null) {
                    listener.onStatus(ret, "pusher url connect fail.");
                }
                needStop = true;
            }

            if (ret == -12) {
                if (listener != null) {
                    listener.onStatus(ret, "pusher url connect stream fail.");
                }
                needStop = true;
            }
        }

        if (needStop) {
            stopPusher("handleConnectResult", Reason.PUSHER);
        }
    }

    //音频  视频 的发送返回
    public final void handleSendResult(int result, boolean video) {
        if (businessHandler == null) {
            return;
        }

        boolean stop = false;
        String temp = "unknow  isVideo:" + video;

        if (result == 0) {
            failCount = 0;
            return;
        } else {
            //报错回调
            if (-13 == result) {
                Log.e("LivePusher", "== ErrorCode.LIVE_NET_WORK_DISCONNECT");
            }
            Message msg = businessHandler.obtainMessage();
            msg.obj = temp;

            if (video) {
                msg.what = 1;
                msg.arg1 = result;

                switch (result) {
                    case -1:
                        msg.obj = "(pusher/codec) send data , invalid paramter.";
                        break;
                    case -2:
                        stop = true;
                        msg.obj = "video codec init fail.";
                        break;
                    case -3:
                        stop = true;
                        msg.obj = "video codec start fail.";
                        break;
                    case -4:
                        stop = true;
                        msg.obj = "video codec encode data fail.";
                        break;
                    case -13:
                        stop = true;
                        msg.obj = "live pusher net work disconnect";
                        break;
                }
            } else {
                msg.what = 2;
                msg.arg1 = result;

                switch (result) {
                    case -1:
                        msg.obj = "(pusher/codec) send data , invalid paramter.";
                        break;
                    case -2:
                        stop = true;
                        msg.obj = "audio codec init fail.";
                        break;
                    case -3:
                        stop = true;
                        msg.obj = "audio codec start fail.";
                        break;
                    case -4:
                        stop = true;
                        msg.obj = "audio codec encode data fail.";
                        break;
                    case -13:
                        stop = true;
                        msg.obj = "live pusher net work disconnect";
                        break;
                }
            }

            Log.i(tag, "handleSendDataResult  errorCode:" + result + "  description:" + msg.obj);
            if (stop) {
                stopPusher("handleSendDataResult isVideo:" + video, Reason.PUSHER);
                return;
            }
            businessHandler.sendMessage(msg);
        }
    }

    /**
     * Pending ticks are cleared first so that only one polling loop runs at a time.
     */
    public final void scheduleTraffic() {
        if (trafficHandler != null) {
            trafficHandler.removeCallbacksAndMessages(null);
            trafficHandler.sendEmptyMessage(1);
        }
    }

    public final void stopTrafficTimer() {
        if (trafficHandler != null) {
            trafficHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Posted to the business thread, so it runs after any work already queued there. The stopping
     * state it sets is what queueVideoFrame watches for to release the video side on the input
     * thread.
     */
    public void stopPusher(final String by, final Reason reason) {
        if (businessHandler != null) {
            businessHandler.post(new Runnable() {
                @Override
                public void run() {
                    state = stateStopping;
                    synchronized (nativeLock) {
                        long handle = nativeHandle;
                        if (handle != 0) {
                            NativePusher.stopPush(handle);
                        }
                    }
                    stopTrafficTimer();

                    String temp = "stopPusher called by: " + by;
                    Log.i(tag, temp);
                    if (listener != null) {
                        if (reason == Reason.PUSHER) {
                            listener.onStatus(-13, temp);
                        }
                    }
                }
            });
        }
    }

    /**
     * Render resources go first, then the encoder, both on the input thread.
     */
    public final void releaseAll() {
        releaseRenderResources();
        releaseEncoder();
    }

    /**
     * windowSurface is cleared only when it was attached, and the next attachSurface wraps the
     * current encoder surface in a new one.
     */
    public final void releaseRenderResources() {
        if (eglCore != null && windowSurface != null && surfaceAttached) {
            eglCore.removeSource(windowSurface);
            surfaceAttached = false;
            windowSurface = null;
        }

        if (drawBuffer != null) {
            drawBuffer.release();
        }

        if (texturePool != null) {
            texturePool.releaseAll();
        }
    }

    /**
     * Clearing encoderCreated makes the next drawFrame build a new encoder.
     */
    public final void releaseEncoder() {
        synchronized (encoderLock) {
            if (videoEncoder != null) {
                videoEncoder.release();
                videoEncoder = null;
                encoderCreated = false;
            }
            if (encoderSurface != null) {
                encoderSurface.release();
                encoderSurface = null;
            }
        }
    }

    /**
     * Volatile because the output thread reads it, always under encoderLock.
     */
    public volatile MediaEncoder videoEncoder;
    public boolean encoderCreated = false;
    public int frameCounter = 0;
    public Surface encoderSurface;

    /**
     * Builds an AVC encoder fed through an input Surface, with key frames every 0.5 s as a float
     * on API 25 and later, or every 1 s as an integer before that. MediaCodec requires configure,
     * then createInputSurface, then start. Any exception reaches drawFrame with encoderCreated
     * still false.
     */
    public final void createEncoder(int width, int height) throws Exception {
        synchronized (encoderLock) {
            if (encoderCreated) {
                return;
            }
            releaseEncoder();
            videoEncoder = new MediaEncoder(encoderCallback);
            MediaFormat mediaFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, width, height);
            //颜色格式
            mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
            //关键帧间隔  单位是s
            if (Build.VERSION.SDK_INT >= 25) {
                mediaFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, 0.5f);
            } else {
                mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            }

            //码率
            mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
            //帧率  传说中的FPS
            mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, 30);
            Log.e("JBaseEncoder", "createEncoder  videoFormat: " + mediaFormat.toString());

            videoEncoder.configureEncoder(MediaFormat.MIMETYPE_VIDEO_AVC, mediaFormat);
            encoderSurface = videoEncoder.createInputSurface();
            videoEncoder.startCodec();
            encoderCreated = true;
        }
    }

    public EncoderCallback encoderCallback = new EncoderCallback() {

        public int count = 0;

        @Override
        public void onEncodedData(ByteBuffer buffer, MediaCodec.BufferInfo mBufferInfo, boolean keyFrame) {
            int flags = mBufferInfo.flags;
            // The flags are compared with ==, so a buffer that carries more than one flag matches
            // neither branch; config buffers are not sent because SPS/PPS come from
            // onFormatChanged.
            if (flags == MediaCodec.BUFFER_FLAG_CODEC_CONFIG /*BUFFER_FLAG_CODEC_CONFIG = 2 BUFFER_FLAG_KEY_FRAME = 1*/) {
                //不发送配置帧
                return;
            }

            int result = 0;
            boolean sendConfigureData;
            // A key frame is sent only after SPS/PPS; when the pusher is not pushing, configResult
            // is 0 and counts as a success.
            if (flags == MediaCodec.BUFFER_FLAG_KEY_FRAME) {
                //关键帧之前先发送 sps/pps
                int configResult;
                synchronized (nativeLock) {
                    if (nativeHandle != 0 && state == statePushing) {
                        int spsLenght = (spsData == null ? 0 : spsData.length);
                        int ppsLenght = (ppsData == null ? 0 : ppsData.length);
                        configResult = NativePusher.sendVideoConfigureData(nativeHandle, spsData, 0, spsLenght, ppsData, 0, ppsLenght);
                        Log.i("LivePusher", "x  NativePusher.sendVideoConfigureData  result: " + configResult);
                    } else {
                        configResult = 0;
                    }
                }
                handleSendResult(configResult, true);
                sendConfigureData = true;
            } else {
                sendConfigureData = false;
            }

            synchronized (nativeLock) {
                if (nativeHandle != 0 && state == statePushing) {
                    // sendConfigureData tells native code whether SPS/PPS went out just before
                    // this frame.
                    result = NativePusher.sendVideoEncodeData(nativeHandle, buffer, 1,
                        mBufferInfo.size, mBufferInfo.offset,
                        mBufferInfo.presentationTimeUs, sendConfigureData);
                    Log.i("LivePusher", "x NativePusher.sendVideoEncodeData  result: " + result);
                }
            }
            handleSendResult(result, true);
        }

        @Override
        public void onFormatChanged(MediaFormat mediaFormat) {
            //sps pps
            ByteBuffer sps = mediaFormat.getByteBuffer("csd-0");
            ByteBuffer pps = mediaFormat.getByteBuffer("csd-1");
            if (sps != null) {
                Log.e("JBaseEncoder", "Live outputData  sps: " + sps.toString());
                //sps
                byte[] bb = new byte[4];
                sps.get(bb);//bb为未去除 00 00 00 01字节码的内容
                // For example, a 14-byte csd-0 that starts with 00 00 00 01 gives offset 4 and
                // spslen 10; the length is taken from capacity, so the data must fill the whole
                // buffer.
                int offset = (bb[0] == 0 && bb[1] == 0 && bb[2] == 1) ? 3 : 4;
                int spslen = sps.capacity() - offset;
                // The existing array is reused when the length has not changed.
                if (spsData == null || spsData.length != spslen) {
                    spsData = new byte[spslen];
                }
                // Reading the four probe bytes moved the position, so it is set back to the first
                // byte after the start code.
                sps.position(offset);
                sps.get(spsData);
                android.util.Log.e("JBaseEncoder", new StringBuilder("Live outputData  sps: ").append(Arrays.toString(spsData))
                    .append(" isDirect:").append(sps.isDirect())
                    .append("     liveBroadcastOrientation: ").append(orientation).toString());
            }

            if (pps != null) {
                Log.e("JBaseEncoder", "Live outputData  pps: " + pps.toString());
                //pps
                byte[] bb = new byte[4];
                pps.get(bb);//bb为未去除 00 00 00 01字节码的内容
                // Same start-code handling as for the SPS above.
                int offset = (bb[0] == 0 && bb[1] == 0 && bb[2] == 1) ? 3 : 4;
                int ppslen = pps.capacity() - offset;
                if (ppsData == null || ppsData.length != ppslen) {
                    ppsData = new byte[ppslen];
                }
                pps.position(offset);
                pps.get(ppsData);
                android.util.Log.e("JBaseEncoder", new StringBuilder("Live outputData pps: ").append(Arrays.toString(ppsData))
                    .append("  isDirect:").append(pps.isDirect())
                    .append("     liveBroadcastOrientation: ").append(orientation).toString());
            }

            // The dump file is reopened on each format change, at the root of external storage.
            String fPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/testH264.264";
            h264Dumper.open(fPath);
        }
    };
}
