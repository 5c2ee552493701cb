/*
 * Renders text as a square QR code bitmap with ZXing, encoding the text as UTF-8 and painting set
 * modules opaque black.
 */
package qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

public final class QrCodes {

    // 二维码颜色
    public final static int black = 0xFF000000;

    // 生成二维码
    public static Bitmap createQrCode(String content, int widthAndHeight) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        // A failure to encode surfaces as WriterException, and the bitmap size below is read back
        // from the matrix rather than taken from widthAndHeight.
        BitMatrix matrix = new MultiFormatWriter().encode(content,  BarcodeFormat.QR_CODE, widthAndHeight, widthAndHeight, hints);
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        // Unset entries stay 0, which in ARGB_8888 is fully transparent, so only dark modules are
        // drawn and whatever is behind the bitmap shows through.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (matrix.get(x, y)) {
                    pixels[y * width + x] = black;  //#ff000000
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
