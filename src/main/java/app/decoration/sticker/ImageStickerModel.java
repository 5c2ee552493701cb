/*
 * Holds an image or GIF sticker's source path, GIF flag and scale2 on top of the shared Decoration
 * fields, and its setters return this so calls can be chained.
 */
package app.decoration.sticker;

import com.zy.gpunodeslib.ZYImageSticker;

public class ImageStickerModel extends Decoration {

    public String path;
    public boolean gif;

    /**
     * ImageStickerManager treats a value of zero or less here as 1.
     */
    public float scale2;//单独缩放系数


    @Override
    public ZYImageSticker getSticker() {
        // Casts the stored sticker, so a sticker of any other type throws ClassCastException here.
        return (ZYImageSticker) sticker;
    }

    public ImageStickerModel(Anchor anchor, String path, boolean gif, float scale2, Float attachTime, float angle) {
        // Defaults period to 0 and scale to 1.
        this(anchor, path, gif, scale2, attachTime, angle, 0, 1);
    }


    public ImageStickerModel(Anchor anchor, String path, boolean gif, float scale2, Float attachTime, float angle, float period, float scale) {
        super(anchor, attachTime, angle, period, scale, null);
        this.path = path;
        this.gif = gif;
        this.scale2 = scale2;
    }

    public float getScale2() {
        return scale2;
    }

    public String getPath() {
        return path;
    }

    public boolean isGif() {
        return gif;
    }


    public ImageStickerModel setGif(boolean gif) {
        this.gif = gif;
        return this;
    }

    public ImageStickerModel setScale2(float scale2) {
        this.scale2 = scale2;
        return this;
    }

    public ImageStickerModel setPath(String path) {
        this.path = path;
        return this;
    }

}
