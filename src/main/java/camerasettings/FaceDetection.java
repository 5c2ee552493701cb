package camerasettings;

import android.graphics.Rect;

/**
 * Faces that the camera detects in the preview; each has an id that stays while the face is
 * followed, and its box in view coordinates.
 */
public final class FaceDetection {

    private FaceDetection() {
    }

    public static final class Face {
        private final int id;
        private final Rect rect;

        public Face(int id, Rect rect) {
            this.id = id;
            this.rect = rect;
        }

        public int getId() {
            return id;
        }

        public Rect getRect() {
            return rect;
        }
    }
}
