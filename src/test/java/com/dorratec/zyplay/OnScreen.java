package com.dorratec.zyplay;

import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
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

    /**
     * A user's tap on a view that is on show inside its window, once the main thread has done its work: a finger's down
     * and up at its centre, sent to its window, which must reach the view (not another view drawn over it).
     */
    public static void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertOnScreen(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        View.OnTouchListener own = touchListener(view);
        boolean[] reached = new boolean[1];
        view.setOnTouchListener((v, event) -> {
            reached[0] |= event.getActionMasked() == MotionEvent.ACTION_DOWN;
            return own != null && own.onTouch(v, event);
        });
        long t = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.setOnTouchListener(own);
        assertTrue("covered, the finger's touch went to another view: " + view, reached[0] || !view.isEnabled());
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    /**
     * Every button shown inside the view's window answers a tap: it, or a parent, has a click or touch listener, or it sits in
     * a list (whose items the list handles). A button that nothing sets up is a tap lost.
     */
    public static void assertNoDeadButton(View view) {
        View window = view.getRootView();
        java.util.List<String> dead = new java.util.ArrayList<>();
        deadButtons(window, dead);
        assertTrue("buttons that do nothing: " + dead, dead.isEmpty());
    }

    private static void deadButtons(View view, java.util.List<String> dead) {
        if (view.getVisibility() != View.VISIBLE || view.hasOnClickListeners() || touchListener(view) != null
                || view instanceof android.widget.AdapterView || view instanceof androidx.recyclerview.widget.RecyclerView) {
            return;
        }
        if ((view instanceof android.widget.Button && !(view instanceof android.widget.CompoundButton)
                || view instanceof android.widget.ImageButton) && view.getWidth() > 0 && view.getHeight() > 0) {
            Rect at = new Rect();
            if (view.getGlobalVisibleRect(at)) {
                dead.add(view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId()));
            }
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                deadButtons(((android.view.ViewGroup) view).getChildAt(i), dead);
            }
        }
    }

    private static View.OnTouchListener touchListener(View view) {
        try {
            java.lang.reflect.Field info = View.class.getDeclaredField("mListenerInfo");
            info.setAccessible(true);
            Object listeners = info.get(view);
            if (listeners == null) {
                return null;
            }
            java.lang.reflect.Field touch = listeners.getClass().getDeclaredField("mOnTouchListener");
            touch.setAccessible(true);
            return (View.OnTouchListener) touch.get(listeners);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** How long a test waits for a background result: enough for a loaded machine (CI beside other builds). */
    public static final long WAIT_MS = 60_000;

    /** Idles the main looper until the condition holds; fails once {@link #WAIT_MS} have passed without it. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + WAIT_MS; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
    }
}
