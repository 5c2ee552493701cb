/*
 * Decodes the first audio track of the shared edit manager into waveform frames and publishes them
 * through LiveData, either into the right list (the clip once) or the left list (the clip repeated
 * across the timeline). A start method releases any current decoder, resets that side's index and
 * overwriteMode, installs a fresh empty list and calls the matching decodeTo method, which builds
 * an AudioWaveManager with a listener. On the first chunk the listener works out the expected
 * frame count and posts a fill to the main thread; the fill pads the list with empty frames and
 * turns on overwriteMode, so later chunks replace placeholders at the running index. Both sides
 * share the one decoder field, overwriteMode and tailBytes, so starting either side releases
 * whatever decoder is current.
 */
package ui.editor;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.editor.util.Constants;
import app.editor.util.MathUtil;
import app.music.edit.WaveData;
import app.util.TimeFormatter;
import app.videoedit2.ClipInfo;
import app.videoeditor.VideoEditManager;

import audiowave.AudioWaveManager;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.module.UiState;

import java.util.ArrayList;
import java.util.List;

public class AudioWaveViewModel extends ViewModel {
    public static final String TAG = "AudioManagerModel";
    public static final float TWO_DP = DensityUtil.dpToPx(2.0F);

    /**
     * Published as null by reset, so readers of this list must handle null as well as empty.
     */
    public MutableLiveData<List<WaveData>> leftFrames = new MutableLiveData<>();
    public MutableLiveData<List<WaveData>> rightFrames = new MutableLiveData<>();
    public MutableLiveData<UiState> uiState = new MutableLiveData<>();

    /**
     * Slot for the next decoded left chunk; in overwrite mode it is the slot replaced, otherwise
     * it only counts appends.
     */
    public int leftIndex;
    public int rightIndex;
    /**
     * Frames decoded for one pass of the clip on the left side, capped by the decoder's frame
     * count; onEnd copies this many frames repeatedly.
     */
    public int framesPerStep;
    public AudioWaveManager decoder;
    /**
     * False while chunks are appended; the fill methods set it once the list is padded, after
     * which chunks replace slots and chunks past the list end are dropped.
     */
    public boolean overwriteMode = false;
    /**
     * Byte length of the final partial frame, taken from the fractional part of the frame count;
     * zero means no tail frame is added.
     */
    public int tailBytes;
    /**
     * Set by reset so late left chunks are not posted; cleared again by fillLeftBuffer.
     */
    public boolean stopped;

    /**
     * Does nothing when there is no manager or no audio track; only the first track is ever
     * decoded.
     */
    public void startRightDecode() {

        if (getMediaManager() == null) {
            return;
        }
        List<ClipInfo>preAudios = getMediaManager().getAudioTracks();
        if (preAudios == null || preAudios.size() <= 0) {
            return;
        }

        if(decoder != null) {
            decoder.release();
            if(getRightFrames() != null)
                getRightFrames().clear();
        }
        // Index and mode reset together so the new decode starts appending at slot 0.
        rightIndex = 0;
        overwriteMode = false;

        // setValue is main-thread only in LiveData, so this method must be called on the main
        // thread.
        List<WaveData> list = new ArrayList<>();
        rightFrames.setValue(list);

        decodeToRight(preAudios.get(0));
    }

    public void startLeftDecode() {

        if (getMediaManager() == null) {
            return;
        }

        List<ClipInfo>preAudios = getMediaManager().getAudioTracks();
        if (preAudios == null || preAudios.size() <= 0) {
            return;
        }

        if(decoder != null) {
            decoder.release();
            // The left side drops the old list by publishing null rather than clearing it; a new
            // empty list follows.
            if(getLeftFrames() != null)
                leftFrames.setValue(null);
        }

        leftIndex = 0;
        overwriteMode = false;

        List<WaveData> list = new ArrayList<>();
        leftFrames.setValue(list);

        decodeToLeft(preAudios.get(0));
    }

    public boolean hasTracks() {
        List<ClipInfo>preAudios = getMediaManager().getAudioTracks();
        // A null track list counts as no tracks.
        return !(preAudios == null || preAudios.size() <= 0);
    }
    public final void decodeToRight(ClipInfo audioTrackInfo) {

        decoder = new AudioWaveManager();
        decoder.setSource(audioTrackInfo.getPath(), audioTrackInfo.getDescriptor());
        // Callbacks publish with postValue and hop to the main looper for the fill, because the
        // fill methods call setValue.
        AudioWaveManager.WaveListener listener = new AudioWaveManager.WaveListener() {
            @Override
            public void onWaveData(byte[] waveData, int length, long pts) {
                WaveData data = new WaveData(waveData, pts);
                List<WaveData> frames = getRightFrames();
                // Same monitor as the synchronized fill methods, so padding and chunk writes
                // cannot interleave.
                synchronized (AudioWaveViewModel.this) {
                    if(overwriteMode) {
                        // Past the padded end the chunk is discarded, but the index still
                        // advances.
                        if(rightIndex < frames.size())
                            frames.set(rightIndex, data);
                    }else{
                        frames.add(data);
                    }
                    rightIndex++;
                }

                // Posts the same list instance each time so observers re-read it.
                rightFrames.postValue(getRightFrames());
            }

            @Override
            public void onFirstWaveData(byte[] waveData, int length, long pts, int frameCount) {

                // Frames needed to cover the clip; the fractional part becomes a shorter tail frame
                float framesF = (TimeFormatter.format(audioTrackInfo.getClipOffset(), 6) * Constants.DEFAULT_DP_32) / (int) (waveData.length * TWO_DP);
                // E.g. framesF 10.5 with length 200 gives 10 frames and tailBytes 0.5 × 200 = 100.
                int frames = Integer.valueOf((int)framesF);
                tailBytes = (int) ((framesF - frames) * length);
                // Capped by the frame count the decoder reported: 12 needed but 9 available gives
                // 9.
                int num = frames <= frameCount ? frames : frameCount;
                decoder.setFrameCount(num);

                int finalNum = num;
                new Handler(Looper.getMainLooper()).post(() -> fillRight(finalNum, length));
            }

            @Override
            public void onEnd() {
                // No end state is posted if the track list became empty while decoding.
                if (getMediaManager().getAudioTracks().size() == 0) {
                    return;
                }
                rightFrames.postValue(getRightFrames());
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA_SUCCESS);
            }

            @Override
            public void onError(String error) {
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA_FAIL);
            }

            private void fillRight(int frames, int length) {
                fillRightBuffer(frames, length);
            }
        };

        decoder.setListener(listener);
        decoder.addDecoder(0, audioTrackInfo.getClipOffset());
        decoder.startDecoders();
    }

    public final void decodeToLeft(ClipInfo audioTrackInfo) {

        decoder = new AudioWaveManager();
        decoder.setSource(audioTrackInfo.getPath(), audioTrackInfo.getDescriptor());
        AudioWaveManager.WaveListener listener = new AudioWaveManager.WaveListener() {
            @Override
            public void onWaveData(byte[] waveData, int length, long pts) {
                WaveData data = new WaveData(waveData, pts);
                List<WaveData> frames = getLeftFrames();
                synchronized (AudioWaveViewModel.this) {
                    if(overwriteMode) {
                        if(leftIndex < frames.size())
                            frames.set(leftIndex, data);
                    }else{
                        frames.add(data);
                    }
                    leftIndex++;
                }
                // After reset, chunks are not posted until fillLeftBuffer clears stopped.
                if(!stopped) {
                    leftFrames.postValue(getLeftFrames());
                }
            }

            @Override
            public void onFirstWaveData(byte[] waveData, int length, long pts, int frameCount) {

                // Unlike the right side, sizing here uses the whole timeline duration from the
                // manager.
                float totalDuration = TimeFormatter.format(getDuration(), 6);
                float selectedTime = TimeFormatter.format(audioTrackInfo.getClipOffset(), 6);
                // Decode only as many frames as the shorter of timeline and clip needs
                if (totalDuration < selectedTime) {
                    framesPerStep = (int) ((totalDuration * Constants.DEFAULT_DP_32) / (int) (waveData.length * TWO_DP));
                } else {
                    framesPerStep = (int) ((selectedTime * Constants.DEFAULT_DP_32) / (int) (waveData.length * TWO_DP));
                }
                framesPerStep = framesPerStep <= frameCount ? framesPerStep : frameCount;

                // The padding target follows the full timeline, not the clip, so the list covers
                // the timeline: framesF 25.5 gives 25 placeholders plus a half-length tail.
                float framesF = (totalDuration * Constants.DEFAULT_DP_32) / (int) (waveData.length * TWO_DP);
                int frames = Integer.valueOf((int)framesF);
                tailBytes = (int) ((framesF - frames) * length);

                // The decoder itself produces only one clip pass; onEnd fills the rest by copying.
                decoder.setFrameCount(framesPerStep);
                new Handler(Looper.getMainLooper()).post(() -> fillLeft(frames, length));
            }

            @Override
            public void onEnd() {

                // Success is posted before the copying; the final postValue carries the filled
                // list.
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA_SUCCESS);

                float totalDuration = TimeFormatter.format(getDuration(), 6);
                float selectedTime = TimeFormatter.format(audioTrackInfo.getClipOffset(), 6);
                // Timeline longer than the clip: repeat the decoded frames to fill it
                if (totalDuration > selectedTime) {
                    // E.g. if divide gives 2.5 with framesPerStep 5: slots 0–9 take frames 0–4
                    // twice, remain is 2, and slots 10–12 take frames 0–2 because the loop runs to
                    // remain inclusive.
                    double framesTemp = MathUtil.divide(totalDuration , selectedTime, 2);
                    int count = Integer.valueOf((int) framesTemp);
                    int num = framesPerStep;

                    // Exact multiple: only whole passes are copied; the pass with i 0 copies
                    // frames onto themselves.
                    if(framesTemp == count) {
                        for(int i = 0; i < Integer.valueOf(count); i++) {
                            for (int j = 0; j < num; j++) {
                                getLeftFrames().set(i * num + j, getLeftFrames().get(j));
                            }
                        }
                    }else {
                        for (int i = 0; i < count; i++) {
                            for (int j = 0; j < num; j++) {
                                getLeftFrames().set(i * num + j, getLeftFrames().get(j));
                            }
                        }
                        int remain = (int) ((framesTemp - count) * num);

                        for (int i = 0; i <= remain; i++) {
                            int index = count * num + i;
                            if (index >= getLeftFrames().size()) {
                                // An index past the end is pulled back to the last slot.
                                index = index - 1;
                            }
                            getLeftFrames().set(index, getLeftFrames().get(i));
                        }
                    }
                }

                // The tail is cut from the first tailBytes bytes of the frame at framesPerStep, so
                // it shows decoded data rather than zeros, and replaces the last slot.
                if(tailBytes != 0){
                    byte[]tailData = new byte[tailBytes];
                    WaveData highLast = getLeftFrames().get(framesPerStep);
                    for (int i = 0; i < tailBytes; i++) {
                        tailData[i] = highLast.waveData[i];
                    }

                    WaveData lowLast = new WaveData(tailData, 0);
                    getLeftFrames().set(getLeftFrames().size() - 1, lowLast);
                }
                leftFrames.postValue(getLeftFrames());
            }

            @Override
            public void onError(String error) {
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA_FAIL);
            }

            private void fillLeft(int frames, int length) {
                fillLeftBuffer(frames, length);
            }
        };

        decoder.setListener(listener);
        decoder.addDecoder(audioTrackInfo.getDuration(), audioTrackInfo.getEndTime());
        decoder.startDecoders();
    }

    /**
     * Releases the decoder but keeps both lists and leaves stopped unchanged; reset does those
     * too.
     */
    public void stopDecode(){
        if(decoder != null) {
            decoder.release();
        }
    }

    /**
     * Does nothing when no decoder was ever created.
     */
    public void reset() {
        if (decoder != null) {
            decoder.release();
            stopped = true;
            if (getLeftFrames() != null) {
                getLeftFrames().clear();
            }
            // setValue only on the main thread; postValue from any other thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                leftFrames.setValue(null);
            } else {
                leftFrames.postValue(null);
            }
        }
    }

    // Pads with empty frames up to the expected count; decoded frames then overwrite them
    public final synchronized void fillRightBuffer(int frames, int chunkLength) {
        List<WaveData> buffer = new ArrayList<>();
        // E.g. 10 frames with 3 already decoded adds 7 zero-filled placeholders of chunkLength
        // bytes with pts 0.
        for (int i = 0; i < frames - getRightFrames().size(); i++) {
            byte[] data = new byte[chunkLength];
            WaveData gap = new WaveData(data, 0);
            buffer.add(gap);
        }
        // With a tail the list ends up one longer than frames.
        if (tailBytes != 0) {
            byte[] tailData = new byte[tailBytes];
            WaveData tail = new WaveData(tailData, 0);
            buffer.add(tail);
        }

        getRightFrames().addAll(buffer);
        rightFrames.setValue(getRightFrames());
        // Chunks decoded before this point were appended at the front; from here they overwrite
        // slots from rightIndex on.
        overwriteMode = true;
        uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA);
    }

    /**
     * Clears stopped and sets uiState with setValue, so it must run on the main thread.
     */
    public final synchronized void fillLeftBuffer(int frames, int length) {
        stopped = false;
        List<WaveData> buffer = new ArrayList<>();
        int size = getLeftFrames() == null ? 0 : getLeftFrames().size();
        for (int i = 0; i < frames - size; i++) {
            byte[] data = new byte[length];
            WaveData gap = new WaveData(data, 0);
            buffer.add(gap);
        }

        if (tailBytes != 0) {
            byte[] tailData = new byte[tailBytes];
            WaveData tail = new WaveData(tailData, 0);
            buffer.add(tail);
        }

        getLeftFrames().addAll(buffer);
        leftFrames.setValue(getLeftFrames());

        overwriteMode = true;
        uiState.setValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA);
    }

    public MutableLiveData<List<WaveData>> getRightLiveData() {
        return rightFrames;
    }

    /**
     * Null after reset publishes null, and before any start method runs.
     */
    @Nullable
    public List<WaveData> getLeftFrames() {
        return leftFrames.getValue();
    }

    public MutableLiveData<List<WaveData>> getLeftLiveData() {
        return leftFrames;
    }


    public MutableLiveData<UiState> getUiStateLiveData() {
        return uiState;
    }

    public long getDuration() {
        return getMediaManager().getTotalDuration();
    }

    /**
     * Fetched from the singleton on every call; no reference is held.
     */
    public VideoEditManager getMediaManager() {
        return VideoEditManager.getInstance();
    }

    @Nullable
    public List<WaveData> getRightFrames() {
        return rightFrames.getValue();
    }
}
