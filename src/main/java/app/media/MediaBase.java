/*
 * Empty base for media items; neither constructor does anything, and the int argument is ignored.
 */
package app.media;

/**
 * 媒体基类
 */
public class MediaBase {

    public MediaBase() {
    }

    public MediaBase(int i) {
    }
}
