/*
 * Records in slow mode without audio, sharing status and surface with the host. prepare overwrites
 * the config with a capture rate of 120 and a frame rate of 30, a ratio of 4, plus muted audio and
 * 1920x1080, then publishes the recorder surface and status 1, or status 6 on failure. start sets
 * status 2 before starting; stop sets 5 or 6 by the recorder's result.
 */
package recording;

import android.util.Size;

import camera.CameraHandler;
import debug.DebugLog;
import media.AudioRecorderEngine;
import options.RecordConfig;
import values.FrameSurface;
import values.StatusValue;

public class SlowRecordStrategy implements RecordStrategy {

    public final CameraHandler host;
    public final AudioRecorderEngine recorder;

    public SlowRecordStrategy(CameraHandler host) {
        this.host = host;
        this.recorder = new AudioRecorderEngine(host.getContext());
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare slow");
        config.captureRate = 120;
        config.frameRate = 30;
        config.muteAudio = true;
        config.size = new Size(1920, 1080);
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
