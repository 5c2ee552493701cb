/*
 * Round-trips a QR code: QrCodeUtils draws text into a bitmap and ScanUtils.decode reads the same
 * text back, while a white or null picture decodes to null. A DecodeCallback used through the
 * ScanCallback type receives the scan results.
 */
package com.dorratec.zxing.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** The scanner reads back the codes the app draws, and a scan result reaches a decode callback. */
// the code is drawn and read back pixel by pixel, which takes real bitmaps
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class QrCodeScanTest {

    @Test
    public void readsTheCodeItDrew() {
        Bitmap code = QrCodeUtils.createImage("https://example.test/c/7", 300, 300, null);
        assertEquals("https://example.test/c/7", ScanUtils.decode(code));
    }

    @Test
    public void blankPictureHasNoCode() {
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        // Every pixel is opaque white, so there is nothing for the decoder to find.
        blank.eraseColor(0xFFFFFFFF);
        assertNull(ScanUtils.decode(blank));
        // A null bitmap also gives null rather than an exception.
        assertNull(ScanUtils.decode((Bitmap) null));
    }

    @Test
    public void scanResultsReachTheDecodeCallback() {
        List<String> seen = new ArrayList<>();
        ScanUtils.ScanCallback callback = new QrCodeDecoder.DecodeCallback() {
            @Override
            public void onDecodeSuccess(Bitmap mBitmap, String result) {
                seen.add(result);
            }

            @Override
            public void onDecodeFailed() {
                seen.add("failed");
            }
        };
        // onScanSuccess reaches onDecodeSuccess with its text and onScanFailed reaches
        // onDecodeFailed, recorded in call order.
        callback.onScanSuccess(null, "sid-1");
        callback.onScanFailed();
        assertEquals(2, seen.size());
        assertEquals("sid-1", seen.get(0));
        assertEquals("failed", seen.get(1));
    }
}
