/*
 * Records in normal mode with audio, passing the caller's config to the recorder unchanged.
 * prepare publishes the recorder surface and status 1, or status 6 on failure; stop sets 5 or 6 by
 * the recorder's result, while start leaves the status as it is.
 */
package recording;

import camera.CameraHandler;
import camera.ErrorLogger;
import errors.ErrorMessages;
import debug.DebugLog;
import media.AudioRecorderEngine;
import options.RecordConfig;
import values.FrameSurface;
import values.StatusValue;

public class NormalRecordStrategy implements RecordStrategy {


    public final CameraHandler host;
    public final AudioRecorderEngine recorder;

    public NormalRecordStrategy(CameraHandler host) {
        this.host = host;
        recorder = new AudioRecorderEngine(host.getContext());
    }

    @Override
    public void prepare(RecordConfig config) {
        DebugLog.log("prepare normal");
        if (recorder.prepare(config)) {
            getSize().set(recorder.getSurface());
            getStatus().set(1);
        } else {
            getStatus().set(6);
        }
    }

    @Override
    public void start() {
        recorder.start();
    }

    @Override
    public int getDecibel() {
        try {
            if (recorder.getMediaRecorder() == null) {
                return 0;
            }
            // MediaRecorder.getMaxAmplitude returns the peak since the previous call, so each poll
            // covers only the time since the last one.
            int amplitude = recorder.getMediaRecorder().getMaxAmplitude();
            if (amplitude == 0) {
                return 0;
            }
            // Decibels relative to 0.1: an amplitude of 100 gives 20 × log10(1000) = 60.
            int decibel = (int) (20 * Math.log10(amplitude / 0.1F));
            return decibel;
        } catch (Exception e) {
            ErrorLogger.log(e, ErrorMessages.printStackAndBuild(e, "getCurrentDecibel failed e="));
        }
        return 0;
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
    public boolean usesAudio() {
        return true;
    }

    public StatusValue getStatus() {
        return host.getStatusValue();
    }

    public FrameSurface getSize() {
        return host.getFrameSurface();
    }

}
