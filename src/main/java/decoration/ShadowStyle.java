package decoration;

/**
 * The shadow of a text label, in the order the label's renderer takes it: its kind ({@code alpha}
 * is handed over as the renderer's shadow type), blur radius, angle and distance of the offset, its
 * colour (RGB; the renderer draws it opaque) and its blur and spread ({@code width}, {@code height}).
 */
public class ShadowStyle {
    public int alpha;
    public float blurRadius;
    public float eulerAngle;
    public float distance;
    public int color;
    public float width;
    public float height;

    public ShadowStyle(int alpha, float blurRadius, float eulerAngle, float distance, int color,
                       float width, float height) {
        this.alpha = alpha;
        this.blurRadius = blurRadius;
        this.eulerAngle = eulerAngle;
        this.distance = distance;
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
