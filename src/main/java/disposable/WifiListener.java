package disposable;

/**
 * A connection listener that registered itself somewhere on construction; dispose() unregisters it.
 */
public interface WifiListener {
    void dispose();
}
