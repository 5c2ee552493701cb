package app.camera2;

import android.graphics.Bitmap;

import com.google.zxing.LuminanceSource;

public class BitmapLuminanceSource extends LuminanceSource {

    public byte[] lumData;

    // uses only the low byte of each pixel
    public BitmapLuminanceSource(Bitmap bitmap) {
        super(bitmap.getWidth(), bitmap.getHeight());

        // Pixels are stored row after row, with a stride equal to the width.
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        lumData = new byte[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, getWidth(), 0, 0, getWidth(), getHeight());

        // keep the low byte (the blue channel) of each ARGB pixel
        for (int i = 0; i < pixels.length; i++) {
            lumData[i] = (byte) pixels[i];
        }
    }

    @Override
    public byte[] getRow(int y, byte[] row) {
        // y must lie inside the image, and row must hold at least getWidth() bytes.
        System.arraycopy(lumData, y * getWidth(), row, 0, getWidth());
        return row;
    }

    @Override
    public byte[] getMatrix() {
        // This returns the backing array itself, so a caller that writes to it changes this
        // source.
        return lumData;
    }

}
