/*
 * Frame consumer that forwards each decoded frame's bytes to BaseStreamPlayer.pushFrame.
 */
package player;

import media.codec2.FrameConsumer;

public final class StreamCallbackAdapter implements FrameConsumer {

    @Override
    public final void onFrame(byte[] bytes, long position, int type) {
        BaseStreamPlayer.pushFrame(bytes, position, type);
    }
}
