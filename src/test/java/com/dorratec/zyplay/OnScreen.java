package com.dorratec.zyplay;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.util.function.BooleanSupplier;

/** What a user's eye and finger need of a view: shown, whole and inside its own window (a screen's, dialog's or popup's). */
public final class OnScreen {

    private OnScreen() {
    }

    /** The view is on show, has a size and lies whole inside the window its root decor spans. */
    public static void assertOnScreen(View view) {
        View window = view.getRootView();
        Rect frame = new Rect(0, 0, window.getWidth(), window.getHeight());
        Rect at = new Rect();
        assertTrue("not shown: " + view, view.isShown() && view.getGlobalVisibleRect(at));
        assertTrue("no size: " + view, view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue("not whole inside the window: " + at + " in " + frame + ": " + view, frame.contains(at)
                && at.width() == view.getWidth() && at.height() == view.getHeight());
    }

    /** A user's tap on a view that is on show inside its window, once the main thread has done its work. */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertOnScreen(view);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Idles the main looper until the condition holds, for ten seconds at most. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }
}
