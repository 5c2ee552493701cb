/*
 * Joins RecorderListener and CodecCallback into one type without adding members.
 */
package app.codec3;

import recorder.codec.CodecCallback;
import recorder.listener.RecorderListener;

public interface MediaCodecSpec extends RecorderListener, CodecCallback {


}
