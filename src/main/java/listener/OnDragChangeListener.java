package listener;

import com.dorratec.editor.music.MusicModel;

/**
 * Told how the user drags the crop handles of a music clip. The view reports the start handle's
 * moves ({@link #onStartChanged}), the end handle's moves ({@link #onEndChanged}) and the finger's
 * release ({@link #onDragEnd}); a listener may take them under the names onDragMove,
 * onDragRelease and onDragStart instead. direction is true for a finger move and false for a step
 * that the view makes by itself at the edge.
 */
public interface OnDragChangeListener {

    default void onStartChanged(MusicModel model, float deltaX, boolean direction) {
        onDragMove(model, deltaX, direction);
    }

    default void onEndChanged(MusicModel model, float deltaX, boolean direction) {
        onDragRelease(model, deltaX, direction);
    }

    default void onDragEnd() {
        onDragStart();
    }

    default void onDragMove(MusicModel model, float deltaX, boolean direction) {
    }

    default void onDragRelease(MusicModel model, float deltaX, boolean direction) {
    }

    default void onDragStart() {
    }
}
