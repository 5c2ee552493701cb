package com.dorratec.zyplay.app.camera;

import recording.Recorder;

/**
 * Supplies the recorder's output path from BitRateCalculator each time it is asked.
 */
public final class RecordPathProvider implements Recorder.RecordPathCallback {
    public RecordPathProvider() {
    }

    /** The screens build it with a 0; both constructors build the same provider. */
    public RecordPathProvider(int i) {
    }

    @Override public final String getRecordPath() {
        return BitRateCalculator.getRecordPath();
    }
}
