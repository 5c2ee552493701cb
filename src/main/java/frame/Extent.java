/*
 * Mutable width and height pair, reachable both as public fields and through matching getters and
 * setters.
 */
package frame;

public class Extent {
    public int width;
    public int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
