/*
 * Declares callbacks for changes in recording state and for a status value with an enabled flag.
 */
package ui.scan;

public interface RecordListener {

    /**
     * 录制状态改变。
     */
    void onRecordStateChanged(boolean on, int state,
                              String message, int time, boolean multi);

    void onStatusChanged(int status, boolean enabled);
}
