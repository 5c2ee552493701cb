/*
 * Mutable data for one entry in the sticker picker, filled from the sticker JSON and then adjusted
 * by the presenter. Both type and pathType are compared against the two constants below. The
 * setters for path, thumbnail, scale and selection return the object for chaining, while the
 * setters for type and pathType return nothing.
 */
package com.dorratec.editor.text.sticker;

/**
 * 贴纸数据修饰类
 */
public class Sticker {

    /**
     * The same values serve pathType, where STICKER_TYPE_IMAGE marks a bundled asset path, as
     * createAdapter sets it.
     */
    public static final String STICKER_TYPE_IMAGE = "1";
    public static final String STICKER_TYPE_GIF = "2";

    private String type;
    private String stickerPath;
    private String thumbnailPath;
    private String pathType;
    private float scale;

    /**
     * The presenter recomputes this on each tab switch from whether a matching sticker covers the
     * current time.
     */
    private boolean isSelected;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStickerPath() {
        return stickerPath;
    }

    public Sticker setStickerPath(String stickerPath) {
        this.stickerPath = stickerPath;
        return this;
    }

    public String getPathType() {
        return pathType;
    }

    public void setPathType(String pathType) {
        this.pathType = pathType;
    }

    public String getThumbnailPath() {
        return thumbnailPath;
    }

    public Sticker setThumbnailPath(String thumbnailPath) {
        this.thumbnailPath = thumbnailPath;
        return this;
    }

    public float getScale() {
        return scale;
    }

    public Sticker setScale(float scale) {
        this.scale = scale;
        return this;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public Sticker setSelected(boolean selected) {
        isSelected = selected;
        return this;
    }

}
