/*
 * Records with the presenter forced to 1920x1080 and high speed, then drives the host's state and
 * output parameters from session results. On a successful prepare the output path is published and
 * the state is set to 1. start sets the state to 2 before starting the session, and stop sets 5 on
 * success. A failed prepare or stop sets 6. Decibel readings are not supported and always read 0.
 */
package recording.strategy;

import android.util.Size;

import logging.RecordingLog;

import recorder.RecordingHost;

import session.RecordingSession;

import presenter.ChoosenPresenter;

import state.OutputParameter;
import state.StateParameter;

public class DelayRecordingStrategy implements RecordingStrategy {

    public final RecordingHost host;
    public final RecordingSession session;

    public DelayRecordingStrategy(RecordingHost host) {
        this.host = host;
        session = new RecordingSession(host.getCameraConfig());
    }

    @Override
    public boolean supportsDecibel() {
        return false;
    }

    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public void prepare(ChoosenPresenter presenter) {
        RecordingLog.log("prepare delay");
        // The presenter is changed in place before session.prepare reads it, so the caller's
        // object keeps these values.
        presenter.videoSize = new Size(1920, 1080);
        presenter.highSpeed = true;
        if (session.prepare(presenter)) {
            getOutputParam().set(session.getOutputPath());
            getStateParam().set(1);
        } else {
            getStateParam().set(6);
        }
    }

    @Override
    public void start() {
        // The state changes before session.start runs, so listeners see 2 even if starting then
        // fails.
        getStateParam().set(2);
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
