/*
 * Receives a byte array with an int index; BitmapDecodeTask keeps one as its callback.
 */
package app.bitmap;

public interface DecodeCallback {

    void onData(byte[] data, int index);

}
