/*
 * Mutable width and height pair, both starting at 0; the int constructor ignores its argument and
 * sets neither.
 */
package media3;

public class Size2 {
    public int height;
    public int width;

    public Size2() {
    }

    public Size2(int i) {
    }

    public int getHeight() {
        return this.height;
    }

    public int getWidth() {
        return this.width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
