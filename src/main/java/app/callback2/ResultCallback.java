/*
 * Receives one result: whether it was canceled, the result text and decode info.
 */
package app.callback2;

public interface ResultCallback {
    void onResult(boolean canceled, String result, String decodeInfo);
}
