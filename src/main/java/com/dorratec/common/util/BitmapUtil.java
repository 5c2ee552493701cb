package com.dorratec.common.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Bitmaps from drawables, scaled, with rounded corners, and saved to files. */
public final class BitmapUtil {
    private BitmapUtil() {
    }

    /** The drawable drawn into a bitmap of its own size (1x1 when it has none); null gives null. */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static Bitmap toBitmap(Drawable drawable) {
        return drawableToBitmap(drawable);
    }

    /** The bitmap stretched to exactly {@code width} x {@code height}. */
    public static Bitmap resize(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height, true);
    }

    public static Bitmap scale(Bitmap bitmap, int width, int height) {
        return scaleBitmap(bitmap, width, height, true);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height, boolean filter) {
        return Bitmap.createScaledBitmap(bitmap, width, height, filter);
    }

    /**
     * The bitmap made smaller, keeping its shape, until its longer side is at most
     * {@code maxSide}; a smaller bitmap is returned as it is.
     */
    public static Bitmap scale(Bitmap bitmap, int maxSide) {
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer <= maxSide) {
            return bitmap;
        }
        float ratio = maxSide / (float) longer;
        int width = Math.max(1, Math.round(bitmap.getWidth() * ratio));
        int height = Math.max(1, Math.round(bitmap.getHeight() * ratio));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * The bitmap scaled to cover {@code width} x {@code height} (cropped at the centre) with
     * corners of the given radius; a radius of half the side gives a circle.
     */
    public static Bitmap getRoundedCornerBitmap(int width, int height, Bitmap bitmap, float radius) {
        Bitmap output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = Math.max(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - bitmap.getWidth() * scale) / 2f, (height - bitmap.getHeight() * scale) / 2f);
        shader.setLocalMatrix(matrix);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(shader);
        float r = Math.min(radius, Math.min(width, height) / 2f);
        canvas.drawRoundRect(new RectF(0, 0, width, height), r, r, paint);
        return output;
    }

    public static Bitmap createRoundedBitmap(int width, int height, Bitmap bitmap, int radius) {
        return getRoundedCornerBitmap(width, height, bitmap, radius);
    }

    public static Bitmap roundCorner(int width, int height, Bitmap bitmap, int radius) {
        return getRoundedCornerBitmap(width, height, bitmap, radius);
    }

    /** Writes the bitmap to the file (folders made as needed): 0 when done, -1 when not. */
    public static int saveBitmap(Bitmap bitmap, Bitmap.CompressFormat format, int quality, String path) {
        if (bitmap == null || path == null) {
            return -1;
        }
        File file = new File(path);
        if (file.getParentFile() != null) {
            FileUtils2.createDirs(file.getParentFile());
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, quality, out) ? 0 : -1;
        } catch (IOException e) {
            return -1;
        }
    }
}
