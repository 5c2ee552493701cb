package com.dorratec.zyplay.app.camera;

import recording.Recorder;

/**
 * Supplies the recorder's output path from BitRateCalculator each time it is asked.
 */
public final class RecordPathProvider implements Recorder.RecordPathCallback {
    @Override public final String getRecordPath() {
        return BitRateCalculator.getRecordPath();
    }
}
