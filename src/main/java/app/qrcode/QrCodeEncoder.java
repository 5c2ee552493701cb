/*
 * Renders text as a square QR code bitmap with ZXing, painting set modules black and leaving every
 * other pixel transparent.
 */
package app.qrcode;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Hashtable;

/**
 * 二维码编码类
 */
public final class QrCodeEncoder {

    /**
     * 黑色
     */
    public final static int BLACK = 0xff000000;

    /**
     * 创建二维码
     *
     * @param content 二维码内容
     * @param width   二维码的宽度
     * @return bitmap二维码
     * @throws WriterException 写异常
     */
    public static Bitmap createQrCode(String content, int width) throws WriterException {
        Hashtable<EncodeHintType, String> hints = new Hashtable<>();
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");// 设置编码
        // The request is width by width; the matrix size is read back below so that the pixel
        // array matches what the writer produced.
        BitMatrix matrix = new MultiFormatWriter().encode(content,
                BarcodeFormat.QR_CODE, width, width, hints);
        int bWidth = matrix.getWidth();
        int bHeight = matrix.getHeight();
        // Entries start at 0, which in ARGB is fully transparent, so only set modules get a
        // colour.
        int[] pixels = new int[bWidth * bHeight];
        for (int y = 0; y < bHeight; y++) {
            for (int x = 0; x < bWidth; x++) {
                if (matrix.get(x, y)) {
                    // The index is row-major: in a 200-wide matrix, module (3,1) lands at 1*200+3
                    // = 203.
                    pixels[y * bWidth + x] = BLACK;
                }
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(bWidth, bHeight,
                Bitmap.Config.ARGB_8888);
        // The stride equals the width, which matches the row-major layout of pixels.
        bitmap.setPixels(pixels, 0, bWidth, 0, 0, bWidth, bHeight);

        return bitmap;
    }

}
