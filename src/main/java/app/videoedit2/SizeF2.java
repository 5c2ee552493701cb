/*
 * A mutable pair of floats; the constructor takes width first.
 */
package app.videoedit2;

public class SizeF2 {
    public float height;
    public float width;

    public SizeF2(float w, float h) {
        width = w;
        height = h;
    }
}
