/*
 * Mutable holder for one preview image: a bitmap plus an index, a count and an X/Y offset, all
 * public and also reachable through plain getters and setters.
 */
package media3;

import android.graphics.Bitmap;

public class PreviewFrame {
    public Bitmap bitmap;
    public int count;
    public int index;
    /**
     * Both offsets start at 0.0; index and count start at 0 and the bitmap at null until set.
     */
    public double offsetX = 0.0d;
    public double offsetY = 0.0d;

    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public int getCount() {
        return this.count;
    }

    public double getOffsetY() {
        return this.offsetY;
    }

    public double getOffsetX() {
        return this.offsetX;
    }

    public int getIndex() {
        return this.index;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setOffsetY(double offsetY) {
        this.offsetY = offsetY;
    }

    public void setOffsetX(double offsetX) {
        this.offsetX = offsetX;
    }

    public void setIndex(int index) {
        this.index = index;
    }
}
