package app.bitmap;

/**
 * Decodes frames into bitmaps; its Holder is what the decode and load tasks carry.
 */
public class BitmapDecoder {

    /**
     * Per-task state shared between a decode or load task and the decoder.
     */
    public static class Holder {
    }

}
