/*
 * Reports drags on a VideoFrame with a float ratio and the leftOrRight flag, plus dismissal.
 */
package editor.frame;

import androidx.annotation.NonNull;

import app.editor.VideoFrame;

public interface FrameDragListener {

    void onDragStart(@NonNull VideoFrame frame, float ratio, boolean leftOrRight);

    void onDragEnd(@NonNull VideoFrame frame, float ratio, boolean leftOrRight);

    void onDismiss();

}
