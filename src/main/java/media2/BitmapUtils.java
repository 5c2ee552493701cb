/*
 * Turns raw ARGB_8888 pixel buffers into rotated JPEG bytes or PNG files, and writes bitmaps or
 * byte arrays to disk. Each pixel path builds a Bitmap of the given size, fills it from the
 * buffer, rotates it with a Matrix, and then compresses the result. I/O failures are caught and
 * printed, not rethrown, and toJpegBytes returns null if rotation yields no bitmap.
 */
package media2;

import logger.AppLogger;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.Objects;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;

public class BitmapUtils {


    /**
     * The buffer must hold width*height*4 bytes in ARGB_8888 layout from its current position;
     * direction is in degrees, so 90 turns a 640x480 frame into a 480x640 JPEG at quality 90.
     */
    public static byte[] toJpegBytes(ByteBuffer buffer, int width, int height, int direction) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.copyPixelsFromBuffer(buffer);
        Matrix matrix = new Matrix();
        matrix.postRotate(direction);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (newBitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        newBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        byte[] bytes = out.toByteArray();
        try {
            out.close();
            if (!bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 保存图像到指定路径
     *
     * @param bmp      图像
     * @param filePath 路径
     */
    public static void saveBitmapToFile(Bitmap bmp, String filePath) {
        // Any existing file is deleted and recreated first; a createNewFile failure is only
        // printed, and opening the stream below then raises its own error.
        OutputStream os = null;
        File file = new File(filePath);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            // PNG is lossless, so the quality argument 90 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 90, os);
            // Once the stream has opened, bmp ends up recycled whether or not compress succeeded,
            // so the caller must not use it after this call.
            bmp.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                    if (!bmp.isRecycled()) {
                        bmp.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void writeBytes(String fileName, byte[] bufs) {
        BufferedOutputStream bos = null;
        // Both arguments must be non-null, or a NullPointerException is thrown before any file is
        // touched; an existing file of that name is overwritten.
        Objects.requireNonNull(bufs);
        Objects.requireNonNull(fileName);
        AppLogger.log("save file path=" + fileName);
        try {
            bos = new BufferedOutputStream(new FileOutputStream(fileName));
            bos.write(bufs);
            bos.flush();
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
            AppLogger.log("save file failed=" + e.toString());
        } finally {
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 保存图像到指定路径
     */
    public static void saveBufferAsPng(ByteBuffer buffer, int width, int height, int rotation, String fileName) {
        // The buffer is read as in toJpegBytes, but the unrotated source is recycled before
        // writing, and the rotated bitmap is written as PNG to fileName, replacing any existing
        // file.
        Bitmap src = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        src.copyPixelsFromBuffer(buffer);
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap bitmap = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        if (!src.isRecycled()) {
            src.recycle();
        }
        OutputStream os = null;
        File file = new File(fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            os = new BufferedOutputStream(new FileOutputStream(file));
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, os);
            bitmap.recycle();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (os != null) {
                try {
                    os.close();
                    if (!bitmap.isRecycled()) {
                        // As in saveBitmapToFile, the rotated bitmap is recycled once the stream
                        // has opened, even if compress threw.
                        bitmap.recycle();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
