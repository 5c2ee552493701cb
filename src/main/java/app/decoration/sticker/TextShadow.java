package app.decoration.sticker;

/** Shadow of a text sticker: its kind, offset, radius, colour (RGB of an int; alpha unused), blur and spread. */
public class TextShadow {
    public int type;
    public float offsetX;
    public float offsetY;
    public float radius;
    public int color;
    public float blur;
    public float spread;
}
