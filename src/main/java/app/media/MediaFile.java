/*
 * Pairs a File with a float scale in public fields; create builds a new instance and fills both
 * fields.
 */
package app.media;

import java.io.File;

/**
 * 文件类型的media
 */
public class MediaFile extends MediaBase {

    /**
     * 文件
     */
    public File file;

    /**
     * 缩放
     */
    public float scale;

    public MediaFile() {
        super(0);
    }

    public static MediaFile create(File file, float scale) {
        MediaFile media = new MediaFile(0);
        media.file = file;
        media.scale = scale;
        return media;
    }

    /**
     * The int argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public MediaFile(int i) {
        super(0);
    }

}
