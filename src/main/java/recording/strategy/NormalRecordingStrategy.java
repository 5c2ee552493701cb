/*
 * Records with the presenter exactly as given and reports loudness from the session's recorder.
 * prepare publishes the output path and sets the state to 1 on success or 6 on failure. stop sets
 * 5 or 6 the same way, while start changes no state. The host supplies the shared state and output
 * parameters through the two getters.
 */
package recording.strategy;

import logging.RecordingLog;

import recorder.RecordingHost;
import recorder.RecordingLogger;

import session.RecordingSession;

import presenter.ChoosenPresenter;

import state.OutputParameter;
import state.StateParameter;

import util.ErrorMessages;

public class NormalRecordingStrategy implements RecordingStrategy {

    public final RecordingHost host;
    public final RecordingSession session;


    public NormalRecordingStrategy(RecordingHost host) {
        this.host = host;
        session = new RecordingSession(host.getCameraConfig());
    }

    @Override
    public boolean supportsDecibel() {
        return true;
    }

    @Override
    public int getDecibel() {
        // Returns 0 when there is no recorder, when the amplitude is 0, or when any exception is
        // logged.
        try {
            if (session.getRecorder() == null) {
                return 0;
            }
            int amplitude = session.getRecorder().getMaxAmplitude();
            // Amplitude 0 gives 0.
            if (amplitude == 0) {
                return 0;
            }
            // Divides by 0.1 and takes 20·log10, so amplitude 1000 gives 10000 and about 80. The
            // int cast truncates any fraction.
            double value = amplitude / 0.1f;
            return (int) (20.0 * Math.log10(value));
        } catch (Exception e) {
            RecordingLogger.logError(e, ErrorMessages.format(e, "getCurrentDecibel failed e="));
        }
        return 0;
    }

    @Override
    public void prepare(ChoosenPresenter presenter) {
        RecordingLog.log("prepare normal");
        if (session.prepare(presenter)) {
            getOutputParam().set(session.getOutputPath());
            getStateParam().set(1);
        } else {
            getStateParam().set(6);
        }
    }

    @Override
    public void start() {
        // No state is set here, so the state stays at whatever prepare left.
        session.start();
    }

    @Override
    public void stop() {
        if (session.stop()) {
            getStateParam().set(5);
        } else {
            getStateParam().set(6);
        }
    }

    public StateParameter getStateParam() {
        return host.getStateParam();
    }

    public OutputParameter getOutputParam() {
        return host.getOutputParam();
    }

}
