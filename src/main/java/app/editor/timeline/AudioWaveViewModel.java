/*
 * Decodes the editor's first audio track into waveform packets and publishes them through
 * LiveData. There are two pipelines: loadAllWaveData and startAllLoad fill allWaveList for the
 * track up to its trim end, while loadWaveData and startWaveLoad fill waveList sized to the
 * project's total duration. In each pipeline the decoder's onFirstData runs first and posts a
 * main-thread fill that pads the list with zeroed packets and sets filled. After that, onData
 * overwrites slots by index instead of appending. Both pipelines share player, filled and
 * tailBytes, and starting either load releases the previous player and clears filled.
 */
package app.editor.timeline;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.editor.module.UiState;

import app.util.TimeFormatter;
import app.videoeditor.MediaSource;
import app.videoeditor.VideoEditManager;
import editor.music.WaveData;
import editor.template.EditorConstants;
import editor.template.MathUtils2;
import wave.AudioWaveManager;

import java.util.ArrayList;
import java.util.List;

public class AudioWaveViewModel extends ViewModel {

    public static final String TAG = "AudioManagerModel";

    /**
     * Two dp in pixels, used as the on-screen width factor of one packet's bytes in every
     * frame-count formula.
     */
    public static final float dpScale = DensityUtil.dpToPx(2);

    public MutableLiveData<List<WaveData>> waveList = new MutableLiveData<>();
    public MutableLiveData<List<WaveData>> allWaveList = new MutableLiveData<>();
    public MutableLiveData<UiState> uiState = new MutableLiveData<>();

    /**
     * The only active decoder: each start*Load replaces it, and each load, reset or cancel
     * releases the one before.
     */
    public AudioWaveManager player;

    /**
     * The fractional part of the desired packet count, turned into bytes of one packet; when
     * nonzero, one extra short packet ends the list.
     */
    public int tailBytes;
    /**
     * The next waveList slot that onData writes, reset to 0 by loadWaveData.
     */
    public int waveIndex;
    public int allWaveIndex;
    /**
     * False until a fill pads the list: before that onData appends, after it onData replaces the
     * slot at the running index.
     */
    public boolean filled = false;
    /**
     * How many packets cover one pass of the track in waveList; onEnd uses it to repeat the track
     * across a longer project.
     */
    public int frameStep;
    /**
     * Set by reset and cleared by fillWaveData; while it is true, onData stores packets but does
     * not repost waveList.
     */
    public boolean stopped;

    @Nullable
    public List<WaveData> getWaveListValue() {
        return waveList.getValue();
    }

    public MutableLiveData<List<WaveData>> getWaveListData() {
        return waveList;
    }

    /**
     * Does nothing without an editor or audio track, and only ever decodes the first track. Must
     * run on the main thread, because it calls setValue.
     */
    public void loadAllWaveData() {
        if (getEditor() == null) {
            return;
        }
        final List<MediaSource> audios = getEditor().getAudioTrackList();
        if (audios == null || audios.size() <= 0) {
            return;
        }
        // The old player is released before its list is emptied, so the new load starts from an
        // empty list.
        if (player != null) {
            player.release();
            if (getAllWaveListValue() != null) {
                getAllWaveListValue().clear();
            }
        }
        allWaveIndex = 0;
        filled = false;
        List<WaveData> waves = new ArrayList<>();
        // The new list is set at once, so the callbacks' getAllWaveListValue finds a list to write
        // into.
        allWaveList.setValue(waves);
        MediaSource audioInfo = audios.get(0);
        startAllLoad(audioInfo);
    }

    /**
     * Same flow as loadAllWaveData, but the old waveList is dropped by setting null, and the
     * decode follows the clip's start and end times.
     */
    public void loadWaveData() {
        if (getEditor() == null) {
            return;
        }
        final List<MediaSource> audios = getEditor().getAudioTrackList();
        if (audios == null || audios.size() <= 0) {
            return;
        }
        if (player != null) {
            player.release();
            if (getWaveListValue() != null) {
                waveList.setValue(null);
            }
        }
        waveIndex = 0;
        filled = false;
        List<WaveData> waves = new ArrayList<>();
        waveList.setValue(waves);
        MediaSource audioInfo = audios.get(0);
        startWaveLoad(audioInfo);
    }

    public boolean hasAudioTracks() {
        // Unlike the loads, this does not check getEditor for null.
        final List<MediaSource> audios = getEditor().getAudioTrackList();
        return audios != null && audios.size() > 0;
    }

    /**
     * Decodes from 0 to the track's trim end, so allWaveList covers the whole trimmed track.
     */
    public final void startAllLoad(MediaSource audioInfo) {
        player = new AudioWaveManager();
        player.init(audioInfo.getPath(), audioInfo.getDescriptor());
        player.setCallback(new AudioWaveManager.WaveCallback() {
            @Override
            public void onError(String message) {
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA_FAIL);
            }

            @Override
            public void onData(byte[] data, int size, long duration) {
                WaveData waveData = new WaveData(data, duration);
                List<WaveData> waves = getAllWaveListValue();
                // Locks the same monitor as the synchronized fill methods, so an append or
                // overwrite never interleaves with the padding step. Once filled, packets beyond
                // the padded size are dropped.
                synchronized (AudioWaveViewModel.this) {
                    if (filled) {
                        if (allWaveIndex < waves.size()) {
                            waves.set(allWaveIndex, waveData);
                        }
                    } else {
                        waves.add(waveData);
                    }
                    ++allWaveIndex;
                }
                allWaveList.postValue(getAllWaveListValue());
            }

            @Override
            public void onFirstData(byte[] data, int size, long packetDuration, int totalFrameCount) {
                // For example, if seconds times TRACK_HEIGHT is 1000 and (int)(data.length *
                // dpScale) is 64, frameCount is 15.625. That gives 15 desired packets and, with
                // size 128, tailBytes of 0.625 * 128 = 80.
                float frameCount = TimeFormatter.toSeconds(audioInfo.getTrimEnd(), 6) * EditorConstants.TRACK_HEIGHT / (int) (data.length * dpScale);
                int frameDesiredCount = (int) frameCount;
                tailBytes = (int) ((frameCount - frameDesiredCount) * size);
                // The count is capped at the decoder's reported total frames.
                if (frameDesiredCount > totalFrameCount) {
                    frameDesiredCount = totalFrameCount;
                }
                player.setTotalFrameCount(frameDesiredCount);
                final int desiredCount = frameDesiredCount;
                // Posted to the main looper because fillAllWaveData calls setValue.
                new Handler(Looper.getMainLooper()).post(()
                        -> fillAllWaveData(desiredCount, size));
            }

            @Override
            public void onEnd() {
                // Skips the final publish if the audio tracks were removed while decoding.
                if (getEditor().getAudioTrackList().size() == 0) {
                    return;
                }
                allWaveList.postValue(getAllWaveListValue());
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA_SUCCESS);
            }
        });
        player.addDecoder(0, audioInfo.getTrimEnd());
        player.start();
    }

    public final void startWaveLoad(MediaSource audioInfo) {
        player = new AudioWaveManager();
        player.init(audioInfo.getPath(), audioInfo.getDescriptor());
        player.setCallback(new AudioWaveManager.WaveCallback() {
            @Override
            public void onError(String message) {
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA_FAIL);
            }

            @Override
            public void onData(byte[] data, int size, long duration) {
                WaveData waveData = new WaveData(data, duration);
                List<WaveData> waves = getWaveListValue();
                synchronized (AudioWaveViewModel.this) {
                    if (filled) {
                        if (waveIndex < waves.size()) {
                            waves.set(waveIndex, waveData);
                        }
                    } else {
                        waves.add(waveData);
                    }
                    ++waveIndex;
                }
                if (!stopped) {
                    waveList.postValue(getWaveListValue());
                }
            }

            @Override
            public void onFirstData(byte[] data, int size, long packetDuration, int totalFrameCount) {
                // frameStep comes from the shorter of the project duration and the track's trim
                // end, so it is one pass of the track. frameCount always uses the project
                // duration, so the padded list spans the whole project. For example, with a 20 s
                // project and an 8 s track, frameStep covers 8 s and the list covers 20 s.
                float sourcePlayDuration = TimeFormatter.toSeconds(getDuration(), 6);
                float sourceMaxDuration = TimeFormatter.toSeconds(audioInfo.getTrimEnd(), 6);
                if (sourcePlayDuration < sourceMaxDuration) {
                    frameStep = (int) (sourcePlayDuration * EditorConstants.TRACK_HEIGHT / (int) (data.length * dpScale));
                } else {
                    frameStep = (int) (sourceMaxDuration * EditorConstants.TRACK_HEIGHT / (int) (data.length * dpScale));
                }
                frameStep = Math.min(frameStep, totalFrameCount);
                float frameCount = sourcePlayDuration * EditorConstants.TRACK_HEIGHT / (int) (data.length * dpScale);
                int frameDesiredCount = (int) frameCount;
                tailBytes = (int) ((frameCount - frameDesiredCount) * size);
                // The decoder is told to produce only one pass; onEnd fills the rest by copying.
                player.setTotalFrameCount(frameStep);
                final int desiredCount = frameDesiredCount;
                new Handler(Looper.getMainLooper()).post(()
                        -> fillWaveData(desiredCount, size));
            }

            @Override
            public void onEnd() {
                // Success is posted before the repeat and tail steps finish; the final list
                // follows in the postValue at the end.
                uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA_SUCCESS);
                float sourcePlayDuration = TimeFormatter.toSeconds(getDuration(), 6);
                float sourceMaxDuration = TimeFormatter.toSeconds(audioInfo.getTrimEnd(), 6);
                // Repeat the decoded frames until the play duration is covered
                if (sourcePlayDuration > sourceMaxDuration) {
                    // frameScale is the project-to-track ratio. For example, 20 s over 8 s gives
                    // 2.5: passes 0 and 1 copy slots 0..frameStep-1 forward (pass 0 onto itself),
                    // then the fraction copies half a pass more.
                    double frameScale = MathUtils2.divide(sourcePlayDuration, sourceMaxDuration, 2);
                    int frameScaleInt = (int) frameScale;
                    if (frameScale == frameScaleInt) {
                        for (int i = 0; i < frameScaleInt; ++i) {
                            for (int j = 0; j < frameStep; ++j) {
                                getWaveListValue().set((i * frameStep) + j, getWaveListValue().get(j));
                            }
                        }
                    } else {
                        for (int i = 0; i < frameScaleInt; ++i) {
                            for (int j = 0; j < frameStep; ++j) {
                                getWaveListValue().set((i * frameStep) + j, getWaveListValue().get(j));
                            }
                        }
                        // For example, a fraction of 0.5 with frameStep 40 gives fillIndex 20, so
                        // slots 80..100 take the packets at 0..20.
                        int fillIndex = (int) ((frameScale - frameScaleInt) * frameStep);
                        for (int i = 0; i <= fillIndex; ++i) {
                            int index = frameScaleInt * frameStep + i;
                            if (index >= getWaveListValue().size()) {
                                // Pulls an index that falls past the end back onto the last
                                // slot.
                                index = getWaveListValue().size() - 1;
                            }
                            getWaveListValue().set(index, getWaveListValue().get(i));
                        }
                    }
                }

                // Replaces the last slot with the first tailBytes bytes of the packet at index
                // frameStep, so the list ends on a partial packet.
                if (tailBytes != 0) {
                    byte[] data = new byte[tailBytes];
                    WaveData lastWaveData = getWaveListValue().get(frameStep);
                    System.arraycopy(lastWaveData.waveData, 0, data, 0, tailBytes);
                    WaveData waveData = new WaveData(data, 0);
                    getWaveListValue().set(getWaveListValue().size() - 1, waveData);
                }
                waveList.postValue(getWaveListValue());
            }
        });
        // Decodes the clip's start-to-end span, where the all-track load decodes from 0 to the
        // trim end.
        player.addDecoder(audioInfo.getStartTime(), audioInfo.getEndTime());
        player.start();
    }

    /**
     * Releases only the decoder; the lists, indexes and flags keep their values.
     */
    public void cancelLoad() {
        if (player != null) {
            player.release();
        }
    }

    /**
     * Acts only when a player exists. It sets stopped so late onData calls don't republish, and it
     * uses setValue or postValue depending on whether it runs on the main thread.
     */
    public void reset() {
        if (player != null) {
            player.release();
            stopped = true;
            if (getWaveListValue() != null) {
                getWaveListValue().clear();
            }
            if (Looper.myLooper() == Looper.getMainLooper()) {
                waveList.setValue(null);
            } else {
                waveList.postValue(null);
            }
        }
    }

    /**
     * Adds count minus the current size in zeroed packets of the given size; the list only grows
     * at addAll, so the loop bound stays fixed. Nothing is added when the list already has count
     * packets. The tail packet is still added, and then filled switches onData to overwriting.
     */
    public final synchronized void fillAllWaveData(int count, int size) {
        List<WaveData> waves = new ArrayList<>();
        for (int i = 0; i < (count - getAllWaveListValue().size()); ++i) {
            byte[] data = new byte[size];
            waves.add(new WaveData(data, 0));
        }
        if (tailBytes != 0) {
            byte[] data = new byte[tailBytes];
            waves.add(new WaveData(data, 0));
        }
        getAllWaveListValue().addAll(waves);
        allWaveList.setValue(getAllWaveListValue());
        filled = true;
        uiState.postValue(UiState.UI_STATE_FETCH_MUSIC_ALL_WAVE_DATA);
    }

    /**
     * Same padding as fillAllWaveData for waveList. It also clears stopped so onData resumes
     * publishing, and it sets uiState directly, since it always runs on the main thread.
     */
    public final synchronized void fillWaveData(int count, int size) {
        stopped = false;
        List<WaveData> waves = new ArrayList<>();
        int sizeCurrent = getWaveListValue() == null ? 0 : getWaveListValue().size();
        for (int i = 0; i < (count - sizeCurrent); ++i) {
            byte[] data = new byte[size];
            waves.add(new WaveData(data, 0));
        }
        if (tailBytes != 0) {
            byte[] data = new byte[tailBytes];
            waves.add(new WaveData(data, 0));
        }
        getWaveListValue().addAll(waves);
        waveList.setValue(getWaveListValue());
        filled = true;
        uiState.setValue(UiState.UI_STATE_FETCH_MUSIC_WAVE_DATA);
    }

    public MutableLiveData<UiState> getUiStateData() {
        return uiState;
    }

    /**
     * The project's total duration, used as the play duration that waveList must cover.
     */
    public long getDuration() {
        return getEditor().getTotalDuration();
    }

    public VideoEditManager getEditor() {
        return VideoEditManager.getInstance();
    }

    @Nullable
    public List<WaveData> getAllWaveListValue() {
        return allWaveList.getValue();
    }

    public MutableLiveData<List<WaveData>> getAllWaveListData() {
        return allWaveList;
    }
}
