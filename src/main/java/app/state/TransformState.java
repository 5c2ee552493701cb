/*
 * Plain holder for recording settings, a volatile float transform array and an overlay callback.
 */
package app.state;

import record.RecordSurface;

public class TransformState {
    public RecordSurface settings;
    /**
     * volatile makes a newly assigned array visible to other threads; writes to elements of the
     * existing array are not covered.
     */
    public volatile float[] transform;
    public TransmissionCallback overlay;

    public TransformState() {
    }

    public TransformState(int i) {
    }
}
