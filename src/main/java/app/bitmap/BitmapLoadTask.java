package app.bitmap;

/**
 * Abstract Runnable whose only state is a BitmapDecoder.Holder.
 */
public abstract class BitmapLoadTask implements Runnable {

    public BitmapDecoder.Holder holder;

}
