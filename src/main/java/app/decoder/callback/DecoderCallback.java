/*
 * Callback contract through which a decoder reports playback progress, errors and informational
 * codes.
 */
package app.decoder.callback;

public interface DecoderCallback {

    void reportProgress(float progress, int second, long presentationTime, int duration);

    void reportError(int code, String msg);

    void reportInfo(int code, String msg);
}
