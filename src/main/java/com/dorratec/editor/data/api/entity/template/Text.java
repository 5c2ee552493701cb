/*
 * Holds one text element of a template (font size, colour string, text and font name) on top of
 * the file-backed base entity. The font name is kept in this class's own name field, which Gson
 * reads and writes under the "fontName" key. getName and setName work on that field.
 */
package com.dorratec.editor.data.api.entity.template;

import com.google.gson.annotations.SerializedName;
import com.dorratec.editor.data.database.model.FileData;

public class Text extends FileDataBaseEntity {
    private float fontSize;

    @SerializedName("fontName")
    protected String name;

    private String textColor;
    private String text;

    public Text(String name, boolean isLocalSource, FileData file, float fontSize, String textColor, String text) {
        // The same name goes to the base constructor and into this class's field, but later
        // setName calls change only this class's field.
        super(name, isLocalSource, file);
        this.fontSize = fontSize;
        this.name = name;
        this.textColor = textColor;
        this.text = text;
    }

    public float getFontSize() {
        return fontSize;
    }

    @Override
    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setFontSize(float fontSize) {
        this.fontSize = fontSize;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    @Override
    public String toString() {
        // isLocalSource and file are read straight from the base class's fields.
        return "Text{" +
                "fontSize=" + fontSize +
                ", name='" + name + '\'' +
                ", textColor='" + textColor + '\'' +
                ", text='" + text + '\'' +
                ", isLocalSource=" + isLocalSource +
                ", file=" + file +
                '}';
    }
}
