package decoration;

/**
 * The outline of a text label: its kind (the renderer's outline type), its colour (ARGB), its
 * width and its offset (blur) as the label's renderer takes them.
 */
public class OutlineStyle {
    public int type;
    public int color;
    public float width;
    public float offset;

    public OutlineStyle(int type, int color, float width, float offset) {
        this.type = type;
        this.color = color;
        this.width = width;
        this.offset = offset;
    }
}
