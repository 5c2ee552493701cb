/*
 * Mutable holder of a label's text with either an image resource id or a tint list.
 */
package app.ui.label;

import android.content.res.ColorStateList;

public class TintedLabel {
    public String text;
    public int resId;
    public ColorStateList tint;

    public int getResId() {
        return resId;
    }

    public ColorStateList getTint() {
        return tint;
    }

    public String getText() {
        return text;
    }

    public TintedLabel setResId(int resId) {
        this.resId = resId;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it cannot be chained.
     */
    public void setTint(ColorStateList tint) {
        this.tint = tint;
    }

    public TintedLabel setText(String text) {
        this.text = text;
        return this;
    }

    public TintedLabel(String text, int resId) {
        this.text = text;
        this.resId = resId;
    }

    /**
     * Leaves resId at 0, while the other constructor leaves tint null.
     */
    public TintedLabel(String text, ColorStateList tint) {
        this.text = text;
        this.tint = tint;
    }

    public TintedLabel() {
    }
}
