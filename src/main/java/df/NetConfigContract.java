package df;

/**
 * What a page that plays network video tells its NetDelegate about the connection, and how it is
 * told whether to buffer/play on its own.
 */
public interface NetConfigContract {
    boolean isWifiNetwork();

    boolean isMobileNetwork();

    boolean isNetDelegateActive();

    void setAutoBuffering(boolean isAutoBuffering);

    /** Told true when playback may start now, false when mobile data must be allowed first. */
    default void onAutoBufferingChanged(boolean bufferingOnly) {
        onBufferingChanged(bufferingOnly);
    }

    /** The same notice under the name some pages implement. */
    default void onBufferingChanged(boolean buffering) {
    }
}
