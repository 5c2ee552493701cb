package app.bitmap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Bitmap pool: a bitmap handed out for reuse belongs to its new user, not to the pool; data that
 * cannot be decoded gives no bitmap.
 */
@RunWith(RobolectricTestRunner.class)
public class BitmapPoolTest {

    @Test
    public void handedOutBitmapLeavesThePool() {
        BitmapPool pool = new BitmapPool();
        Bitmap pooled = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        pool.returnToPool(pooled);

        assertSame(pooled, pool.findReusable(4, 4, Bitmap.Config.ARGB_8888));
        // A second decode must not get the same bitmap, and clearing the pool must not recycle
        // the one in use.
        assertNull(pool.findReusable(4, 4, Bitmap.Config.ARGB_8888));
        pool.clearPool();
        assertFalse(pooled.isRecycled());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void undecodableDataGivesNoBitmap() {
        assertNull(new BitmapPool().decodeBytes(new byte[] {1, 2, 3}, 0, 3));
    }
}
