/*
 * Adds a separate onChange notification to the wave-update callback.
 */
package app.editor.timeline;

public interface WaveChangeListener extends WaveListener{
    void onChange();
}
