package recording;

/**
 * A recorder of the capture screen. Where it writes each new recording is asked of a
 * RecordPathCallback just before it starts.
 */
public interface Recorder {

    /** Gives the path of the next recording. */
    interface RecordPathCallback {
        String getRecordPath();
    }
}
