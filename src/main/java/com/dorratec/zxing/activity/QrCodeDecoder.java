package com.dorratec.zxing.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

import appcontext.AppContext;

/**
 * Reads the QR code in a picture (a content:// or file URI string, or a file path) off the main
 * thread and reports on the main thread.
 */
public final class QrCodeDecoder {

    private QrCodeDecoder() {
    }

    /**
     * The scanner's callback in the decoder's terms; it is also a ScanUtils.ScanCallback, so the
     * camera scanner can report to it as well.
     */
    public interface DecodeCallback extends ScanUtils.ScanCallback {
        void onDecodeSuccess(Bitmap mBitmap, String result);

        void onDecodeFailed();

        @Override
        default void onScanSuccess(Bitmap mBitmap, String result) {
            onDecodeSuccess(mBitmap, result);
        }

        @Override
        default void onScanFailed() {
            onDecodeFailed();
        }
    }

    public static void decode(String uriOrPath, DecodeCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            Bitmap bitmap = load(uriOrPath);
            String result = ScanUtils.decode(bitmap);
            main.post(() -> {
                if (result == null) {
                    callback.onDecodeFailed();
                } else {
                    callback.onDecodeSuccess(bitmap, result);
                }
            });
        }, "qr-decode").start();
    }

    static Bitmap load(String uriOrPath) {
        if (uriOrPath == null) {
            return null;
        }
        Uri uri = Uri.parse(uriOrPath);
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            return BitmapFactory.decodeFile(scheme == null ? uriOrPath : uri.getPath());
        }
        Context context = AppContext.getInstance().getContext();
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in == null ? null : BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            return null;
        }
    }
}
