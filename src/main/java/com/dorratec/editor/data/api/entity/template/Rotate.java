/*
 * Pairs an on/off switch with an integer rotation value; equality and hashing use both, so a
 * disabled object still differs from another by its value.
 */
package com.dorratec.editor.data.api.entity.template;

public class Rotate {

    private boolean enable;
    private int rotate;

    public Rotate(boolean enable, int rotate) {
        this.enable = enable;
        this.rotate = rotate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Rotate)) return false;

        Rotate rotate1 = (Rotate) o;

        if (enable != rotate1.enable) return false;
        return rotate == rotate1.rotate;

    }

    public int getRotate() {
        return rotate;
    }

    @Override
    public int hashCode() {
        // The flag becomes 1 or 0 before mixing: enable true with rotate 90 hashes to 31 * 1 + 90
        // = 121, while false with 90 gives 90.
        int result = (enable ? 1 : 0);
        result = 31 * result + rotate;
        return result;
    }

    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setRotate(int rotate) {
        this.rotate = rotate;
    }

    @Override
    public String toString() {
        return "Rotate{" +
                "enable=" + enable +
                ", rotate=" + rotate +
                '}';
    }
}
