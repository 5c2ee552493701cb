/*
 * Records in delay mode without audio, sharing the host's status and frame surface values. prepare
 * overwrites the caller's config with 1920x1080 and muted audio before preparing the recorder,
 * then publishes the recorder surface and status 1 on success, or status 6 on failure. start sets
 * status 2 first; stop sets 5 or 6 by the recorder's result.
 */
package recording;

import android.util.Size;

import camera.CameraHandler;
import debug.DebugLog;
import media.AudioRecorderEngine;
import options.RecordConfig;
import values.FrameSurface;
import values.StatusValue;

// 延时模式
public class DelayRecordStrategy implements RecordStrategy {

    public final CameraHandler host;
    public final AudioRecorderEngine recorder;


    public DelayRecordStrategy(CameraHandler host) {
        this.host = host;
        this.recorder = new AudioRecorderEngine(host.getContext());
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare delay");
        Size base = new Size(1920, 1080);
        config.size = base;
        config.muteAudio = true;
        if (recorder.prepare(config)) {
            getSize().set(recorder.getSurface());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public void start() {
        getStatus().set(2);
        recorder.start();
    }

    @Override
    public void stop() {
        if (recorder.stop()) {
            getStatus().set(5);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public boolean usesAudio() {
        return false;
    }

    public StatusValue getStatus() {
        return host.getStatusValue();
    }

    public FrameSurface getSize() {
        return host.getFrameSurface();
    }
}
