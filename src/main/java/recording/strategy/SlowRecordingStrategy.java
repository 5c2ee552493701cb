/*
 * Records at high speed and 1920x1080, with capture set to 120 fps and output to 30 fps on the
 * presenter before session.prepare. Success publishes the output path and sets the state to 1, and
 * a failure sets 6. start sets 2 before starting the session, and stop sets 5 on success or 6 on
 * failure. No decibel readings are given.
 */
package recording.strategy;

import android.util.Size;

import logging.RecordingLog;

import recorder.RecordingHost;

import session.RecordingSession;

import presenter.ChoosenPresenter;

import state.OutputParameter;
import state.StateParameter;

public class SlowRecordingStrategy implements RecordingStrategy {

    public final RecordingHost host;
    public final RecordingSession session;

    public SlowRecordingStrategy(RecordingHost host) {
        this.host = host;
        session = new RecordingSession(host.getCameraConfig());
    }


    @Override
    public int getDecibel() {
        return 0;
    }

    @Override
    public boolean supportsDecibel() {
        return false;
    }

    @Override
    public void prepare(ChoosenPresenter presenter) {
        RecordingLog.log("prepare slow");
        // The capture rate is four times the output rate. These presenter fields are overwritten
        // on every prepare.
        presenter.captureFps = 120.0;
        presenter.outputFps = 30;
        presenter.highSpeed = true;
        presenter.videoSize = new Size(1920, 1080);
        if (session.prepare(presenter)) {
            getOutputParam().set(session.getOutputPath());
            getStateParam().set(1);
        } else {
            getStateParam().set(6);
        }
    }

    @Override
    public void start() {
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
