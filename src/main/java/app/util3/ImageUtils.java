/*
 * Static helpers that convert a Bitmap to an NV21 byte array and read or write whole files as byte
 * arrays. The readers return null on an empty name or on any exception, which they log. writeFile
 * replaces any existing file and only prints errors.
 */
package app.util3;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;


import app.log.AppLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    /**
     * The bitmap is recycled before returning, so callers must not use it afterwards. The output
     * holds width*height luma bytes plus half as many chroma bytes; 4x2 pixels gives 12 bytes.
     */
    public static byte[] bitmapToYuv(int width, int height, Bitmap bitmap) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        byte[] yuv = new byte[width * height * 3 / 2];
        convertArgbToYuv(yuv, argb, width, height);
        bitmap.recycle();
        return yuv;
    }

    /**
     * yuv must hold at least width*height*3/2 bytes and argb at least width*height pixels. The
     * alpha byte is ignored.
     */
    public static void convertArgbToYuv(byte[] yuv, int[] argb, int width, int height) {
        int r, g, b, y, u, v;
        int index = 0;
        int uvIndex = width * height;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                r = (argb[index] & 0xff0000) >> 16;
                g = (argb[index] & 0xff00) >> 8;
                b = (argb[index] & 0x0000ff) >> 0;

                // Fixed-point coefficients scaled by 256, with +128 for rounding. For white
                // (255,255,255), y = (56228 >> 8) + 16 = 235 and u = v = 128. The clamping below
                // keeps each value within a byte.
                y = ((b * 25 + g * 129 + r * 66 + 128) >> 8) + 16;
                u = ((b * 112 + r * -38 - g * 74 + 128) >> 8) + 128;
                v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;

                y = y < 0 ? 0 : (y > 255 ? 255 : y);
                u = u < 0 ? 0 : (u > 255 ? 255 : u);
                v = v < 0 ? 0 : (v > 255 ? 255 : v);

                yuv[index] = (byte) y;
                // Y plane first, then interleaved V/U samples (NV21 order)
                if (j % 2 == 0 && index % 2 == 0) {
                    yuv[uvIndex++] = (byte) v;
                    yuv[uvIndex++] = (byte) u;
                }
                index++;
            }
        }
    }

    public static byte[] readAssetFile2(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        byte[] buf = null;
        int size = 0;
        try {
            InputStream input = context.getAssets().open(name);
            if (input != null) {
                try {
                    // The buffer is sized from available() and filled by a single read() call.
                    size = input.available();
                    buf = new byte[size];
                    input.read(buf);
                } finally {
                    input.close();
                }
            }
        } catch (Exception e) {
            AppLog.error("Utils , readAssetFile(" + name + ") exception: " + e.toString());
            return null;
        }
        return buf;
    }

    public static byte[] readFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        byte[] buf;
        try {
            InputStream input = new FileInputStream(path);

            try {
                int size = input.available();
                buf = new byte[size];
                input.read(buf);
            } finally {
                input.close();
            }
            return buf;
        } catch (Exception e) {
            AppLog.error("Utils , readFileFromPath(" + path + ") exception: " + e.toString());
        }
        return null;
    }


    /**
     * Errors, including a missing parent directory, are printed rather than thrown, and the stream
     * is closed in finally even when writing fails.
     */
    public static void writeFile(byte[] buf,String path){

        FileOutputStream fos =null;

        try {
            File file=new File(path);

            if (file.exists()){
                file.delete();
            }file.createNewFile();
            fos = new FileOutputStream(file);
            fos.write(buf);
            fos.flush();

        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            if (fos!=null){
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }


    }



}
