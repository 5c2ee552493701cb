/*
 * Image helpers for sharing: they encode a bitmap as PNG bytes, decode an image file at a reduced
 * sample size with an optional center-cropped thumbnail, and copy an input stream to a file.
 * decodeSampledBitmap keeps each decode under MAX_PIXELS to limit memory use.
 */
package app.share;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import log.Logger;

public class ShareBitmapUtil {

    /**
     * 最大数据处理量(尺寸)
     */
    public static final int MAX_PIXELS = 1920 * 1440;
    public static final String LOG_TAG = " SHARE_COMMON_UTIL";

    /**
     * 压缩图片为 PNG 字节数组
     */
    public static byte[] compressToPng(Bitmap bitmap, boolean recycle) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 80, baos);
        // Compression has already finished here. After recycle the caller's bitmap can no longer
        // be used, so pass true only when it is not needed again.
        if (recycle) {
            bitmap.recycle();
        }
        final byte[] content = baos.toByteArray();
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content;
    }

    /**
     * 读取指定大小的位图
     */
    public static Bitmap decodeSampledBitmap(String imagePath, int height, int width, boolean as_thumb) {
        Bitmap img = null;
        // 获取这个图片的宽和高
        final BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            // 只读取图片尺寸，不加载像素
            options.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no pixels, so img is normally null here.
            img = BitmapFactory.decodeFile(imagePath, options);
            if (img != null) {
                img.recycle();
            }
            // 计算原图与目标尺寸的比例
            double be1 = options.outHeight * 1d / height;
            double be2 = options.outWidth * 1d / width;

            // Example: a 4000x3000 file with a 1000x1000 target gives be1 3.0 and be2 4.0. A
            // thumbnail takes 3, so both sides stay at or above the target before cropping;
            // otherwise it takes 4, so the image fits inside the target. The cast truncates, so
            // 1.9 becomes 1, and the decoder may round a value that is not a power of two down.
            options.inSampleSize = (int) (as_thumb ? Math.min(be1, be2) : Math.max
                    (be1, be2));
            // 原来图片的高/缩放后想要的高   缩放比例
            if (options.inSampleSize <= 1) {
                options.inSampleSize = 1;
            }
            // 采样率控制最大尺寸(解决加载图片过大时导致OOM)
            while ((options.outHeight * options.outWidth / (options.inSampleSize * options.inSampleSize)) > MAX_PIXELS) {
                options.inSampleSize++;
            }
            if (!as_thumb) {
                int ratioOrder = be1 < be2 ? -1 : be1 == be2 ? 0 : 1;
            }
            options.inJustDecodeBounds = false;// 是真正的去加载到内存中
            //重新读入图片
            img = BitmapFactory.decodeFile(imagePath, options);
            // A failed decode and an OutOfMemoryError both end in a null return, so callers must
            // check for null.
            if (img == null) {
                Logger.e("%sbitmap decode failed", LOG_TAG);
            } else if (as_thumb) {
                // This center-crops to the target size by offsetting half the excess; for example,
                // an excess of 333 gives x = 166. A decoded side smaller than the target is kept
                // whole.
                int cropWidth = Math.min(width, img.getWidth());
                int cropHeight = Math.min(height, img.getHeight());
                int xd = img.getWidth() - cropWidth;
                int yd = img.getHeight() - cropHeight;
                if (xd != 0 || yd != 0) {
                    int x = xd >> 1;
                    int y = yd >> 1;
                    Bitmap bitmap = Bitmap.createBitmap(img, x, y, cropWidth, cropHeight);
                    if (bitmap != null) {
                        img.recycle();
                        img = bitmap;
                    }
                }
            }
        } catch (OutOfMemoryError e) {
            Logger.e(LOG_TAG + "decode bitmap failed: " + e.getMessage());
            img = null;
        }
        return img;
    }

    // 保存文件
    public static boolean saveStream(String filePath, InputStream inputStream) {
        if (inputStream == null) {
            return false;
        }
        final byte[] buffer = new byte[2048];
        int length;
        final File targetFile = new File(filePath);
        FileOutputStream outputStream = null;
        // Stays true unless opening, reading, writing or flushing throws IOException. A failure
        // while closing is only logged and does not change the result.
        boolean result = true;
        try {
            outputStream = new FileOutputStream(targetFile);
            while ((length = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, length);
            }
            outputStream.flush();
        } catch (IOException e) {
            result = false;
            e.printStackTrace();
        } finally {
            // inputStream is closed here even when copying failed, so the caller must not reuse
            // it.
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

}
