/*
 * Holds the font list parsed from JSON; setFont returns this so calls can be chained.
 */
package com.dorratec.editor.text.font;

import java.util.List;

public class TextFontFactory {

    private List<TextFontBean> font;

    public List<TextFontBean> getFont() {
        return font;
    }

    public TextFontFactory setFont(List<TextFontBean> font) {
        this.font = font;
        return this;
    }
}
