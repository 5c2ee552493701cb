package texture;

/**
 * The size of the camera preview's texture, in pixels.
 */
public class TextureSize {
    private final int width;
    private final int height;

    public TextureSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
