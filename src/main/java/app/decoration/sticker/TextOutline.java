package app.decoration.sticker;

/** Outline of a text sticker: its kind, colour (ARGB int), width and blur. */
public class TextOutline {
    public int type;
    public int color;
    public float width;
    public float blur;
}
