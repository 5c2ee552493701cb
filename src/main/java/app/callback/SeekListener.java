/*
 * Single-method callback reporting a seek to the given time value.
 */
package app.callback;

public interface SeekListener {

    void onSeek(int time);
}
