package routing;

import ble.device.ByteAccumulator;

import messages.Frames;

/**
 * Cuts the notification stream into whole frames: notifications may split a frame or carry more
 * than one, so bytes are gathered until a frame is complete (by its length byte), and each frame
 * goes to the listener. Bytes before a start mark are skipped.
 */
public class CommandRouter {
    public final ByteAccumulator buffer = new ByteAccumulator();
    public CommandRouterListener listener;

    public void setListener(CommandRouterListener listener) {
        this.listener = listener;
    }

    public synchronized void receive(byte[] data) {
        buffer.append(data);
        while (true) {
            byte[] pending = buffer.drain(buffer.size());
            int start = 0;
            while (start < pending.length && pending[start] != Frames.START) {
                start++;
            }
            if (pending.length - start < 3) {
                buffer.append(java.util.Arrays.copyOfRange(pending, start, pending.length));
                return;
            }
            int frameLength = (pending[start + 2] & 0xff) + Frames.OVERHEAD;
            if (pending.length - start < frameLength) {
                buffer.append(java.util.Arrays.copyOfRange(pending, start, pending.length));
                return;
            }
            byte[] frame = java.util.Arrays.copyOfRange(pending, start, start + frameLength);
            buffer.append(java.util.Arrays.copyOfRange(pending, start + frameLength, pending.length));
            CommandRouterListener current = listener;
            if (current != null) {
                current.onDataReceived(frame);
            }
        }
    }

    public interface CommandRouterListener {
        /** One whole frame from the device. */
        void onDataReceived(byte[] data);
    }
}
