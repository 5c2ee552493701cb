/*
 * Wraps a native demuxer behind one shared instance and turns its per-track stream info into
 * Android MediaFormat objects. Calls must run in order: initialize creates the native handle, then
 * setDataSource, then getMediaTracks, then getTrackFormat and selectTrack, and then repeated
 * readSampleData followed by the sample getters. Each step checks the handle and the State flags
 * and only logs and returns early if an earlier step is missing. All native calls and changes to
 * the handle and flags happen under one lock. One shared SampleInfo is filled by each read and
 * read back by the getters.
 */
package com.dorratec.format.demux;

import android.media.MediaFormat;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.dorratec.format.demux.util.AACUtil;
import com.dorratec.format.demux.util.H264Util;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class JMediaExtractor {
    private final String TAG = "JMediaExtractor";

    /**
     * Records which setup steps have finished; selectTrack needs hasSetDataSource and
     * readSampleData needs hasSelectTrack, and release clears both.
     */
    public class State {
        public boolean hasSetDataSource = false;
        public boolean hasSelectTrack = false;

        private State() {
        }

        private void reset() {
            hasSelectTrack = false;
            hasSetDataSource = false;
        }
    }

    /**
     * Holds open options that the native setDataSource receives unchanged; unset values keep the
     * defaults -1 for probeSize and maxDelay and 0 for the others.
     */
    public static class OpenParam {
        private int probeSize = -1;
        private int maxDelay = -1;
        private int analyzeDuration = 0;
        private long maxAnalyzeDuration = 0;
        private int openSourceTimeOut = 0;

        public static class Builder {
            private int probeSize = -1;
            private int maxDelay = -1;
            private int analyzeDuration = 0;
            private long maxAnalyzeDuration = 0;
            private int openSourceTimeOut = 0;

            public Builder probeSize(int probeSize) {
                this.probeSize = probeSize;
                return this;
            }

            public Builder maxDelay(int maxDelay) {
                this.maxDelay = maxDelay;
                return this;
            }

            public Builder analyzeDuration(int analyzeDuration) {
                this.analyzeDuration = analyzeDuration;
                return this;
            }

            public Builder maxAnalyzeDuration(long maxAnalyzeDuration) {
                this.maxAnalyzeDuration = maxAnalyzeDuration;
                return this;
            }

            public Builder openSourceTimeOut(int openSourceTimeOut) {
                this.openSourceTimeOut = openSourceTimeOut;
                return this;

            }

            /**
             * Copies the builder's current values into a new object, so the builder can be changed
             * and built again without affecting earlier results.
             */
            public OpenParam build() {
                OpenParam param = new OpenParam();
                param.probeSize = probeSize;
                param.maxDelay = maxDelay;
                param.analyzeDuration = analyzeDuration;
                param.maxAnalyzeDuration = maxAnalyzeDuration;
                param.openSourceTimeOut = openSourceTimeOut;

                return param;
            }
        }
    }

    /**
     * A single instance is filled in place by the native read; size stays -1 until the first
     * successful read.
     */
    public class SampleInfo {
        public int sampleType;
        public int streamIndex;
        public int size = -1;
        public int flag;
        public long pts;
        public long dts;
    }

    static {
        // Runs at class initialization, before the static instance field further down is created,
        // so the native methods can be linked before any use.
        System.loadLibrary("avcodec");
        System.loadLibrary("avformat");
        System.loadLibrary("avutil");
        System.loadLibrary("mediaExtractor");
    }

    /**
     * Turns the start-code bytes into Strings with the platform charset so that codec extra data
     * can be searched with String.contains.
     */
    private static String startCodeStr1 = new String(H264Util.startCode1);
    private static String startCodeStr2 = new String(H264Util.startCode2);

    /**
     * Guards the handle, the State flags and every native call that uses the handle.
     */
    private Object lock = new Object();

    /**
     * Native context from init; a negative value means not initialized, failed or already
     * released.
     */
    private long handle = -1;

    /**
     * Track indexes from the last successful getMediaTracks; while it is empty, selectTrack
     * rejects every non-empty index list.
     */
    private List<Integer> validIndexs = new ArrayList<>(8);

    private SampleInfo sampleInfo = new SampleInfo();

    private State state = new State();

    private static JMediaExtractor instance = new JMediaExtractor();

    /**
     * Maps the native media type code to a MediaFormat and fills the codec-specific data from
     * extraData; unknown type codes give null.
     */
    private MediaFormat generateMediaFormat(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return null;
        }

        Log.i(TAG, "mediaInfo: " + mediaInfo.toString());
        // media types: 1 video, 2 audio, 3 subtitle, 4 data
        if (mediaInfo.mediaType == 1) {

            MediaFormat mediaFormat = MediaFormat.createVideoFormat(mediaInfo.mine, mediaInfo.videoWidth, mediaInfo.videoHeight);

            if (mediaInfo.extraData != null) {
                // For AVC, extra data that contains a 3- or 4-byte start code is already Annex B
                // and is passed whole as csd-0; any other extra data is split into SPS and PPS.
                if (mediaInfo.mine.equalsIgnoreCase("video/avc")) {
                    String extraStr = new String(mediaInfo.extraData);
                    if (extraStr.contains(startCodeStr1) || extraStr.contains(startCodeStr2)) {
                        Log.i(TAG, "h264(annex-b).");

                        ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                        byteBuffer.put(mediaInfo.extraData);
                        byteBuffer.position(0);
                        mediaFormat.setByteBuffer("csd-0", byteBuffer);

                    } else {
                        H264Util.configureSPSAndPPS(mediaInfo.extraData, mediaFormat);
                    }

                } else {
                    // Video codecs other than AVC get their extra data copied unchanged into
                    // csd-0.
                    ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                    byteBuffer.put(mediaInfo.extraData);
                    byteBuffer.position(0);
                    mediaFormat.setByteBuffer("csd-0", byteBuffer);
                }
            }

            return mediaFormat;

        } else if (mediaInfo.mediaType == 2) {
            MediaFormat mediaFormat = MediaFormat.createAudioFormat(mediaInfo.mine, mediaInfo.sampleRate, mediaInfo.channelCount);
            if (mediaInfo.extraData != null) {
                ByteBuffer byteBuffer = ByteBuffer.allocate(mediaInfo.extraData.length);
                byteBuffer.put(mediaInfo.extraData);
                byteBuffer.position(0);
                mediaFormat.setByteBuffer("csd-0", byteBuffer);

            } else {
                // AAC with no extra data gets a built 2-byte config; for example 44100 Hz maps to
                // index 4, and a rate missing from the table maps to -1.
                if (mediaInfo.mine.equalsIgnoreCase("audio/mp4a-latm")) {
                    int sampleRateIndex = AACUtil.getIndexBySampleRate(mediaInfo.sampleRate);

                    ByteBuffer byteBuffer = ByteBuffer.allocate(2);
                    byteBuffer.put(AACUtil.generateSpecialDataForAac(mediaInfo.audioProfile, sampleRateIndex, mediaInfo.channelCount));
                    byteBuffer.position(0);
                    mediaFormat.setByteBuffer("csd-0", byteBuffer);
                    // Marks the AAC input as ADTS framed for the decoder.
                    mediaFormat.setInteger(MediaFormat.KEY_IS_ADTS, 1);
                }
            }
            return mediaFormat;

        } else if (mediaInfo.mediaType == 3) {
            return MediaFormat.createSubtitleFormat(mediaInfo.mine, "unkonow");

        } else if (mediaInfo.mediaType == 4) {
            // Data tracks get an empty MediaFormat with no keys.
            return new MediaFormat();
        }

        return null;
    }

    /**
     * A null array fails, an empty array passes, and every other index must appear in the list
     * from the last getMediaTracks.
     */
    private boolean isValidIndexs(int[] indexs) {
        if (indexs == null) {
            return false;
        }

        for (int index : indexs) {
            if (!validIndexs.contains(index)) {
                return false;
            }
        }

        return true;
    }

    @Nullable
    public int[] getMediaTracks() {
        int[] indexs = null;
        synchronized (lock) {
            if (handle < 0 || !state.hasSetDataSource) {
                if (!state.hasSetDataSource) {
                    Log.e(TAG, "getMediaTracks, please setDataSource ");
                }

                if (handle < 0) {
                    Log.e(TAG, "getMediaTracks, handle < 0 , please init ");
                }

            } else {
                indexs = getMediaTracks(handle);
            }
        }

        if (indexs != null) {
            validIndexs.clear();
            for (int index : indexs) {
                validIndexs.add(index);
            }
        }
        return indexs;
    }

    @Nullable
    public MediaFormat getTrackFormat(int index) {
        MediaInfo mediaInfo = null;

        synchronized (lock) {
            if (handle < 0 || !state.hasSetDataSource) {
                if (!state.hasSetDataSource) {
                    Log.e(TAG, "getTrackFormat, please setDataSource ");
                }

                if (handle < 0) {
                    Log.e(TAG, "getTrackFormat, handle < 0 , please init ");
                }

            } else {
                mediaInfo = getMediaInfo(handle, index);
            }

        }


        if (!isValid(mediaInfo)) {
            Log.e(TAG, "mediaInfo is valid. detect stream fail.  ");
            return null;
        }

        return generateMediaFormat(mediaInfo);
    }

    /**
     * Releases any earlier handle first, so calling it again starts over with cleared flags; a
     * negative handle from init is only logged.
     */
    public void initialize() {
        synchronized (lock) {
            if (handle >= 0) {
                release();
                Log.i(TAG, "initialize, release last handle.");
            }

            handle = init();
            Log.i(TAG, "initialize, handle: " + handle);


            if (handle < 0) {
                Log.e(TAG, "initialize, low memory in native.");
            }
        }
    }

    /**
     * Only video and audio need a non-empty MIME type; any other non-null info counts as valid.
     */
    public boolean isValid(MediaInfo mediaInfo) {
        if (mediaInfo == null) {
            return false;
        }

        if (mediaInfo.mediaType == 1) {
            if (TextUtils.isEmpty(mediaInfo.mine)) {
                return false;
            }
        } else if (mediaInfo.mediaType == 2) {
            if (TextUtils.isEmpty(mediaInfo.mine)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Needs a direct buffer; on success the native sample is read into the buffer and its position
     * and limit frame the sample, so a 1500-byte sample gives position 0 and limit 1500.
     */
    public int readSampleData(ByteBuffer byteBuf, int offset) {
        if (byteBuf == null || !byteBuf.isDirect()) {
            Log.e(TAG, "readSampleData , byteBuf is null or byteBuf is not direct.");
            return -1;
        }

        int position = 0;
        try {
            // A direct buffer with no backing array throws here, so the start position stays 0.
            position = byteBuf.arrayOffset();
        } catch (Exception e) {
        }

        synchronized (lock) {
            if (handle < 0 || !state.hasSelectTrack) {

                if (handle < 0) {
                    Log.e(TAG, "readSampleData , hanle <0 , init(native) fail. ");
                }

                if (!state.hasSelectTrack) {
                    Log.e(TAG, "readSampleData , please select ");
                }
                return -1;
            }

            // The native read fills the shared sampleInfo, which the getters below then report.
            if (readSampleData(handle, byteBuf, 0, sampleInfo)) {
                byteBuf.position(position);
                byteBuf.limit(position + sampleInfo.size);

                if (sampleInfo.size >= 0) {
                    return sampleInfo.size;
                } else {
                    return -1;
                }
            } else {
                Log.e(TAG, "readSampleData , native readSampleData fail.");
                return -1;
            }
        }
    }

    /**
     * Stops the native handle, then frees it under the lock and resets the flags, so the full
     * setup order is needed again after the next initialize.
     */
    public void release() {
        stop(handle);
        synchronized (lock) {
            if (handle >= 0) {
                long start = System.currentTimeMillis();
                release(handle);
                handle = -1;
                state.reset();
                Log.i(TAG, "release consume time: " + (System.currentTimeMillis() - start) + " ms");
            }
        }

    }

    public void selectTrack(int[] selectIndexs) {
        synchronized (lock) {

            // Rejects the request unless every index comes from the last getMediaTracks and a data
            // source is set.
            if (!isValidIndexs(selectIndexs) || handle < 0 || !state.hasSetDataSource) {
                Log.e(TAG, "selectTrack, please select valid indexs.");

                if (!state.hasSetDataSource) {
                    Log.e(TAG, "selectTrack, please setDataSource ");
                }

                if (handle < 0) {
                    Log.e(TAG, "selectTrack, handle < 0 , please init ");
                }

            } else {
                Log.i(TAG, "selectIndex count:" + selectIndexs.length);
                selectIndex(handle, selectIndexs, selectIndexs.length);
                // This flag is what lets readSampleData go ahead.
                state.hasSelectTrack = true;
            }
        }
    }

    /**
     * Empty paths are rejected before the lock is taken; the native call returns nothing, so the
     * flag is set as soon as it returns.
     */
    public final void setDataSource(String filePath, OpenParam openParam) {
        if (TextUtils.isEmpty(filePath)) {
            Log.e(TAG, "setDataSource , source can not be  null or empty str.");
            return;
        }

        long start = System.currentTimeMillis();

        synchronized (lock) {
            if (handle >= 0) {
                setDataSource(handle, filePath, openParam);
                state.hasSetDataSource = true;

            } else {
                Log.e(TAG, "setDataSource, handle < 0 , please init ");
            }
        }

        Log.i(TAG, "setDataSource  consume: " + (System.currentTimeMillis() - start) + " ms");
    }

    public static JMediaExtractor getInstance() {
        return instance;
    }

    private JMediaExtractor() {
    }

    /**
     * These getters report the last sample read and return the same values until the next read
     * replaces them.
     */
    public int getSampleType() {
        return sampleInfo.sampleType;
    }

    public int getStreamIndex() {
        return sampleInfo.streamIndex;
    }

    public long getSampleSize() {
        return sampleInfo.size;
    }

    public int getSampleFlags() {
        return sampleInfo.flag;
    }

    /**
     * Reports the presentation timestamp; the decode timestamp is kept in SampleInfo but has no
     * getter.
     */
    public long getSampleTime() {
        return sampleInfo.pts;
    }

    /**
     * Returns the new native context, negative when creation fails; the other natives take this
     * handle.
     */
    private native long init();

    private native int[] getMediaTracks(long handle);

    private native MediaInfo getMediaInfo(long handle, int index);

    private native void selectIndex(long handle, int[] indexes, int count);

    private native boolean readSampleData(long handle, ByteBuffer byteBuffer, int offset, SampleInfo sampleInfo);

    private native void setDataSource(long handle, String filePath, OpenParam openParam);

    private native void release(long handle);

    private native void stop(long handle);
}
