/*
 * Holds a menu entry's text with either an icon resource or a color state list; each two-argument
 * constructor sets one of them and leaves the other 0 or null.
 */
package app.ui2;

import android.content.res.ColorStateList;

public class MenuItem2 {

    public int iconRes;
    public String text;

    public ColorStateList colorStateList;

    public MenuItem2() {
    }

    public MenuItem2(String text, int iconRes) {
        this.text = text;
        this.iconRes = iconRes;
    }

    public MenuItem2(String text, ColorStateList colorStateList) {
        this.text = text;
        this.colorStateList = colorStateList;
    }

    public int getIconRes() {
        return iconRes;
    }

    public ColorStateList getColorStateList() {
        return colorStateList;
    }

    public String getText() {
        return text;
    }

    /**
     * withIconRes and withText return this so calls can be chained, unlike setColorStateList,
     * which returns nothing.
     */
    public MenuItem2 withIconRes(int iconRes) {
        this.iconRes = iconRes;
        return this;
    }

    public void setColorStateList(ColorStateList colorStateList) {
        this.colorStateList = colorStateList;
    }

    public MenuItem2 withText(String text) {
        this.text = text;
        return this;
    }
}
