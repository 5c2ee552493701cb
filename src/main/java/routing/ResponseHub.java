package routing;

import io.reactivex.functions.Consumer;

/**
 * Takes the frames of the command characteristic, whole as the router cuts them, and hands each to
 * the output.
 */
public class ResponseHub {
    public final CommandRouter router = new CommandRouter();
    public Consumer<byte[]> output;

    public ResponseHub() {
        router.setListener(this::emit);
    }

    public void setOutput(Consumer<byte[]> output) {
        this.output = output;
    }

    public void receive(byte[] data) {
        router.receive(data);
    }

    private void emit(byte[] frame) {
        Consumer<byte[]> current = output;
        if (current == null) {
            return;
        }
        try {
            current.accept(frame);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
