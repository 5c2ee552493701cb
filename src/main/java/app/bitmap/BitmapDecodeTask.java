package app.bitmap;

/**
 * Abstract Runnable carrying a decode job's holder, bytes, callback, position, values and a
 * stopped flag.
 */
public abstract class BitmapDecodeTask implements Runnable {

    public BitmapDecoder.Holder holder;
    public byte[] data;
    public DecodeCallback callback;
    public int position;
    public float[] values;

    public boolean stopped = false;

}
