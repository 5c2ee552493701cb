package bottomlist;

import android.content.res.ColorStateList;
import android.graphics.Color;

/**
 * One row of a BottomListDialog: its text and the colour of that text. A ColorStateList, when
 * given, is used instead of the single colour.
 */
public class BottomListItem {
    public String text;
    public int textColor = Color.WHITE;
    public ColorStateList textColors;

    public BottomListItem(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public BottomListItem(String text, ColorStateList textColors) {
        this.text = text;
        this.textColors = textColors;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }

    public ColorStateList getTextColors() {
        return textColors;
    }
}
