/*
 * Guards an Android MediaMuxer with a fixed sequence of states. A constructor sets initialized,
 * addTrack and setOrientationHint work only in that state, finishAddTrack moves to tracks-added,
 * start moves to started, and the first accepted writeSampleData moves to written. stopAndRelease
 * picks a full stop when data was written and a bare release otherwise. Every method that touches
 * the muxer or state holds lock, so encoder threads calling concurrently are serialized.
 */
package media.codec;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.ByteBuffer;

import app.muxer.Logger;

public class Muxer {
    public static final String LOG_TAG = "JMediaMuxer";
    public final int stateInitialized = 0;
    public final int stateTracksAdded = 1;
    public final int stateStarted = 2;
    public final int stateWritten = 3;
    public final int stateReleased = 4;

    /**
     * Starts released; a constructor that rejects its file leaves it there, so every later call
     * only logs.
     */
    public int state = stateReleased;
    public MediaMuxer muxer = null;
    public Object lock = new Object();


    /**
     * Set per kind when addTrack succeeds or a sample is written; read only by the failure log in
     * stopAndRelease.
     */
    public volatile boolean hasAudioTrack = false;
    public volatile boolean hasVideoTrack = false;
    public volatile boolean receivedAudio = false;
    public volatile boolean receivedVideo = false;
    public String fileName = "";
    /**
     * Number and total bytes of video samples written since start, logged at stop.
     */
    public int videoCount = 0;
    public int videoSize = 0;

    /**
     * MediaMuxer accepts a file descriptor only from API 26. Below that, muxer stays null while
     * state still becomes initialized, so later calls log instead of acting.
     */
    public Muxer(FileDescriptor fd, int format) throws IOException {
        synchronized (lock) {
            if (null == muxer ) {
                if (Build.VERSION.SDK_INT >= 26) {
                    muxer = new MediaMuxer(fd, format);
                }
                state = stateInitialized;
            } else {
                Log.e(LOG_TAG, "file is invaild or previous muxer not release.");
            }
        }
    }

    public Muxer(File file, int format) throws IOException {
        synchronized (lock) {
            // The file must already exist as a regular file; otherwise no muxer is created and
            // state stays released.
            if (file.exists() && file.isFile() && muxer == null) {
                muxer = new MediaMuxer(file.getAbsolutePath(), format);
                fileName = file.getName();
                state = stateInitialized;
            } else {
                Log.e(LOG_TAG, "file is invaild or previous muxer not release.");
            }
        }
    }

    /**
     * Returns the muxer's track index, or -1 when called out of order; that index is what
     * writeSampleData expects as atIndex.
     */
    public int addTrack(MediaFormat mediaFormat, boolean isVideo) {
        int index = -1;
        synchronized (lock) {
            if (null != muxer && state == stateInitialized) {
                index = muxer.addTrack(mediaFormat);
                if (isVideo) {//视频轨
                    if (index >= 0) {
                        hasVideoTrack = true;
                    }
                } else {//音频轨
                    if (index >= 0) {
                        hasAudioTrack = true;
                    }
                }
            } else {
                Log.e(LOG_TAG, "addTrack, muxer can not be null or MUXER_STATE!=MUXER_STATE_INITIALIZATION, MUXER_STATE: " + state);
            }
        }

        return index;
    }

    /**
     * Closes track registration, which start requires; a second call does nothing because it acts
     * only from initialized.
     */
    public void finishAddTrack() {
        synchronized (lock) {
            if (state == stateInitialized) {
                state = stateTracksAdded;
            }
        }
    }

    /**
     * Works only before finishAddTrack, while still initialized.
     */
    public void setOrientationHint(int degrees) {
        synchronized (lock) {
            if (null != muxer && state == stateInitialized) {
                muxer.setOrientationHint(degrees);
            } else {
                Log.e(LOG_TAG, "setOrientationHint, muxer can not be null or MUXER_STATE != MUXER_STATE_INITIALIZATION , MUXER_STATE: " + state);
            }
        }
    }

    /**
     * Resets the video counters so they cover only this run.
     */
    public void start() {
        synchronized (lock) {
            if (null != muxer && state == stateTracksAdded) {
                muxer.start();
                state = stateStarted;
                videoCount = 0;
                videoSize = 0;
            } else {
                Log.e(LOG_TAG, "startMuxer, muxer can not be null or MUXER_STATE!=MUXER_STATE_FINISH_ADD_TRACK , MUXER_STATE: " + state);
            }
        }
    }

    public void stopAndRelease() {
        synchronized (lock) {
            // Stops only after at least one sample was written. A muxer that got no data is only
            // released, without producing a finished file.
            if (null != muxer && state == stateWritten) {
                // If stop throws, release is still attempted and state is set to released, so a
                // second call takes the final branch instead of retrying.
                try {
                    muxer.stop();
                    muxer.release();
                    state = stateReleased;
                    Log.i(LOG_TAG, "muxer stop and release.");
                    Logger.log("=================> videoCount:" + videoCount + "  videoSize:" + videoSize);
                } catch (Exception e) {
                    // Logs which tracks were added versus which actually received data.
                    Log.e(LOG_TAG, "stopAndRelease, hasAudioIndex:" + hasAudioTrack + "   receiveAudioData:" + receivedAudio + "   hasVideoIndex:" + hasVideoTrack + "    receiveVideoData:" + receivedVideo);
                    try {
                        muxer.release();
                    } catch (Exception releaseError) {
                        Log.e(LOG_TAG, "stopAndRelease, release failed: " + releaseError);
                    }
                    state = stateReleased;
                }
            } else if (null != muxer && state != stateReleased) {
                try {
                    if (state == stateStarted) {
                        muxer.stop();
                    }
                } catch (Exception e) {
                    Log.e(LOG_TAG, "stopAndRelease, stop without data failed: " + e);
                }
                try {
                    muxer.release();
                } catch (Exception e) {
                    Log.e(LOG_TAG, "stopAndRelease, release failed: " + e);
                }
                state = stateReleased;
                Log.i(LOG_TAG, "muxer released without data.");
            } else {
                Log.i(LOG_TAG, "stopAndRelease, muxer muxer can not be null or MUXER_STATE != MUXER_STATE_WRITED_DATA, MUXER_STATE: " + state);
            }
        }
    }

    // bufferInfo.size 和  bufferInfo.presentationTimeUs 需要注意
    public void writeSampleData(int atIndex, ByteBuffer buffer, MediaCodec.BufferInfo bufferInfo, boolean isVideo) {
        // Accepted in the started or written state. The first accepted write moves started to
        // written, which lets stopAndRelease take the full stop path.
        synchronized (lock) {
            if (null != muxer && (state == stateStarted || state == stateWritten)) {
                // Empty buffers and negative indices, such as the -1 from a failed addTrack, are
                // dropped with a log.
                if (bufferInfo.size > 0 && atIndex >= 0) {
                    if (isVideo) {
                        Log.i(LOG_TAG, "isVideo: " + isVideo + "   fileName:" + fileName);
                    }

                    Log.i(LOG_TAG, "isVideo: " + isVideo + "   writeData data size:" + bufferInfo.size + "  pts:" + bufferInfo.presentationTimeUs);
                    // The muxer reads bufferInfo.size bytes from bufferInfo.offset and uses
                    // presentationTimeUs as the sample time, which is why the comment above points
                    // at those fields.
                    muxer.writeSampleData(atIndex, buffer, bufferInfo);
                    if (isVideo) {
                        videoCount++;
                        // For example, video samples of 1200, 800 and 900 bytes give videoCount 3
                        // and videoSize 2900 at stop.
                        videoSize +=  bufferInfo.size;
                    }
                    state = stateWritten;
                    if (isVideo) {
                        receivedVideo = true;
                    } else {
                        receivedAudio = true;
                    }
                } else {
                    Log.e(LOG_TAG, "writeData , data size must > 0.   trackIndex >0 ");
                }

            } else {
                Log.e(LOG_TAG, "writeData, muxer can not be null or MUXER_STATE!=MUXER_STATE_STARTED or MUXER_STATE != MUXER_STATE_WRITED_DATA, MUXER_STATE: " + state);
            }
        }
    }
}
