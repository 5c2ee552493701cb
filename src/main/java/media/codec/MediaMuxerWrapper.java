/*
 * Wraps one Android MediaMuxer in a state machine guarded by one lock, running through
 * initialization, tracks added, started, data written and released. A caller adds audio and video
 * tracks and an optional orientation while initializing, calls finishAddingTracks, starts the
 * muxer, writes encoded samples, then calls stopAndRelease. Each public method checks state under
 * the lock and logs instead of throwing when called out of order, so a misordered call does
 * nothing. Flags record which tracks were added and which received data, and video sample counts
 * and byte totals are logged at stop.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import app.log.AppLog;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

public class MediaMuxerWrapper {
    public static final String TAG = "JMediaMuxer";

    public MediaMuxer muxer = null;
    public final int stateInitialization = 0;
    public final int stateTrackAdded = 1;
    public final int stateStarted = 2;
    public final int stateDataWritten = 3;
    public final int stateReleased = 4;
    /**
     * Starts as released; each method also requires muxer to be non-null before touching it.
     */
    public int state = stateReleased;
    public Object lock = new Object();
    public volatile boolean hasAudioTrack = false;
    public volatile boolean hasVideoTrack = false;
    public volatile boolean receiveAudioData = false;
    public volatile boolean receiveVideoData = false;
    public String fileName = "";
    public int videoCount = 0;
    public int videoSize = 0;

    /****************************************************************************************************************
     *********************************************** muxer *******************************************************
     ****************************************************************************************************************/
    public MediaMuxerWrapper(File file, int format) throws IOException {
        synchronized (lock) {
            // Requires an existing regular file; otherwise no muxer is created, state stays
            // released and every later call only logs.
            if (file.exists() && file.isFile() && muxer == null) {
                muxer = new MediaMuxer(file.getAbsolutePath(), format);
                fileName = file.getName();
                state = stateInitialization;
            } else {
                Log.e(TAG, "file is invaild or previous muxer not release.");
            }
        }
    }

    public MediaMuxerWrapper(FileDescriptor fd, int format) throws IOException {
        synchronized (lock) {
            if (muxer == null) {
                // Below API 26 no muxer is created although state becomes initialization; since
                // every method also checks muxer for null, later calls only log.
                if (Build.VERSION.SDK_INT >= 26) {
                    muxer = new MediaMuxer(fd, format);
                }
                state = stateInitialization;
            } else {
                Log.e(TAG, "file is invaild or previous muxer not release.");
            }
        }
    }

    /**
     * Returns the muxer's track index, which the caller must pass to writeData for that stream, or
     * -1 when the muxer is missing or tracks are already finished. The video or audio flag is set
     * only for a non-negative index.
     */
    public int addTrack(MediaFormat mediaFormat, boolean isVideo) {
        synchronized (lock) {
            if (muxer != null && state == stateInitialization) {
                int trackIndex = muxer.addTrack(mediaFormat);
                if (trackIndex >= 0) {
                    if (isVideo) {
                        hasVideoTrack = true;
                    } else {
                        hasAudioTrack = true;
                    }
                }
                return trackIndex;
            } else {
                Log.e(TAG, "addTrack, muxer can not be null or MUXER_STATE!=MUXER_STATE_INITIALIZATION, MUXER_STATE: " + state);
                return -1;
            }
        }

    }

    public void finishAddingTracks() {
        synchronized (lock) {
            // Moving to track-added closes addTrack and setOrientation and enables startMuxer;
            // repeated calls do nothing.
            if (state == stateInitialization) {
                state = stateTrackAdded;
            }
        }
    }

    public void setOrientation(int degree) {
        synchronized (lock) {
            // Must be called before finishAddingTracks, while still initializing.
            if (muxer != null && state == stateInitialization) {
                muxer.setOrientationHint(degree);
            } else {
                Log.e(TAG, "setOrientationHint, muxer can not be null or MUXER_STATE != MUXER_STATE_INITIALIZATION , MUXER_STATE: " + state);
            }
        }
    }

    public void startMuxer() {
        synchronized (lock) {
            if (muxer != null && state == stateTrackAdded) {
                muxer.start();
                state = stateStarted;
                // Video totals count only from this start, for the log written at stop.
                videoCount = 0;
                videoSize = 0;
            } else {
                Log.e(TAG, "startMuxer, muxer can not be null or MUXER_STATE!=MUXER_STATE_FINISH_ADD_TRACK , MUXER_STATE: " + state);
            }
        }
    }

    public void stopAndRelease() {
        synchronized (lock) {
            // Stops only after at least one sample has been written; otherwise the muxer is only
            // released. If stop throws, the track flags are logged and the muxer is still released.
            if (muxer != null && state == stateDataWritten) {
                try {
                    muxer.stop();
                    Log.i(TAG, "muxer stop and release.");

                    AppLog.log("=================> videoCount:" + videoCount + "  videoSize:" + videoSize);
                } catch (Exception e) {
                    Log.e(TAG, "stopAndRelease, hasAudioIndex:" + hasAudioTrack + "   receiveAudioData:" + receiveAudioData + "   hasVideoIndex:" + hasVideoTrack + "    receiveVideoData:" + receiveVideoData, e);
                } finally {
                    releaseMuxer();
                }
            } else if (muxer != null && state != stateReleased) {
                releaseMuxer();
            } else {
                Log.i(TAG, "stopAndRelease, muxer muxer can not be null or MUXER_STATE != MUXER_STATE_WRITED_DATA, MUXER_STATE: " + state);
            }
        }
    }

    /**
     * Called only with the lock held and muxer non-null; state becomes released even if release
     * throws, so no later call reaches the muxer.
     */
    private void releaseMuxer() {
        try {
            muxer.release();
        } catch (Exception e) {
            Log.e(TAG, "muxer release failed.", e);
        }
        state = stateReleased;
    }

    /*****************************************************************************************
     ******************************************** Write **************************************
     *****************************************************************************************/
    public void writeData(int trackIndex, ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, boolean isVideo) {
        synchronized (lock) {
            if (muxer != null && (state == stateStarted || state == stateDataWritten)) {
                if (bufferInfo.size > 0 && trackIndex >= 0) {
                    if (isVideo) {
                        Log.i(TAG, "isVideo: " + isVideo + "   fileName:" + fileName);
                    }

                    Log.i(TAG, "isVideo: " + isVideo + "   writeData data size:" + bufferInfo.size + "  pts:" + bufferInfo.presentationTimeUs);
                    muxer.writeSampleData(trackIndex, byteBuffer, bufferInfo);

                    if (isVideo) {
                        // Totals cover video only: a 1200-byte video sample adds 1 to videoCount
                        // and 1200 to videoSize.
                        videoCount++;
                        videoSize += bufferInfo.size;
                    }

                    state = stateDataWritten;
                    if (isVideo) {
                        receiveVideoData = true;
                    } else {
                        receiveAudioData = true;
                    }
                } else {
                    Log.e(TAG, "writeData , data size must > 0.   trackIndex >0 ");
                }
            } else {
                Log.e(TAG, "writeData, muxer can not be null or MUXER_STATE!=MUXER_STATE_STARTED or MUXER_STATE != MUXER_STATE_WRITED_DATA, MUXER_STATE: " + state);
            }
        }
    }
}
