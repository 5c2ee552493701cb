/*
 * Mutable holder that pairs a Bitmap with a position and a size. The public fields and the getters
 * and setters read and write the same state, so a change made through either one is seen by the
 * other.
 */
package frame;

import android.graphics.Bitmap;

public class FrameData {
    public Bitmap bitmap;
    /**
     * The position starts at 0,0. The width and height default to 0, and the bitmap to null, until
     * a setter or direct assignment changes them.
     */
    public double x = 0;
    public double y = 0;
    public int width;
    public int height;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getHeight() {
        return height;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setX(double x) {
        this.x = x;
    }

    public void setY(double y) {
        this.y = y;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
