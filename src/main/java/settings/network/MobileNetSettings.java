/*
 * Read and write access to the two mobile-network permission flags.
 */
package settings.network;

public interface MobileNetSettings {
    boolean isUseMobileNetWhenPlaying();

    void setUseMobileNetWhenPlaying(boolean use);

    boolean isUseMobileNet();

    void setUseMobileNet(boolean use);
}
