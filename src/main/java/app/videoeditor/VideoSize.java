package app.videoeditor;

/** Width and height of a video or of the render target, in pixels. */
public class VideoSize {
    public float width;
    public float height;

    public VideoSize(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
