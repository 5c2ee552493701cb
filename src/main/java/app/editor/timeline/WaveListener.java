/*
 * A callback interface with one no-argument method, onWaveUpdate.
 */
package app.editor.timeline;

public interface WaveListener {
    void onWaveUpdate();
}
