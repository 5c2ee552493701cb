/*
 * Steps one of two popup windows: index 0 is a zoom popup ranging from 1 to maxWt and index 1 is
 * an AF popup ranging from 0 to maxAf. show calls stepDown and hide calls stepUp on the popup
 * picked by selectedIndex. The state field records which direction is active and blocks the other
 * direction until resetStateRunnable sets it back to idle. That runnable is posted 300 ms later on
 * the popup's seek bar. If the context is a destroyed FragmentActivity, construction stops early,
 * popups stays null and both step paths do nothing.
 */
package com.dorratec.zyplay.app.pro.ui.af_wt;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.dorratec.zyplay.R;

import app.popup.AfPopupWindow;
import app.popup.ProPopupWindow;
import app.popup.ZoomPopupWindow;

import com.dorratec.common.util.ToastUtil;

public class ProAfAndWtManager implements DefaultLifecycleObserver {
    public static final int STATE_IDLE = 0;
    public static final int STATE_SHOWING_WT = 1;
    public static final int STATE_SHOWING_AF = 2;
    /**
     * showSelected sets this to STATE_SHOWING_AF and hideSelected sets it to STATE_SHOWING_WT.
     * Each of them acts only when state is idle or already its own value, so a step in the other
     * direction is ignored until the reset fires.
     */
    public int state = STATE_IDLE;
    // 1: af
    // 0: wt
    public int selectedIndex;
    /**
     * Index 0 is the zoom popup and index 1 the AF popup, matching selectedIndex; stays null when
     * the constructor returns early.
     */
    public ProPopupWindow[] popups;
    /**
     * Posted by scheduleReset; returning to idle lets either direction step again.
     */
    public Runnable resetStateRunnable = new Runnable() {
        @Override
        public void run() {
            state = STATE_IDLE;
        }
    };

    public ProAfAndWtManager(LifecycleOwner lifecycleOwner, Context context, float maxAf, float maxWt) {
        if (context instanceof FragmentActivity
                && ((FragmentActivity) context).isDestroyed()) {
            return;
        }
        lifecycleOwner.getLifecycle().addObserver(this);
        AfPopupWindow afPopupWindow = new AfPopupWindow(context, 0.0f, maxAf);
        popups = new ProPopupWindow[]{new ZoomPopupWindow(context, 1.0f, maxWt), afPopupWindow};
    }

    public final void show(boolean isAf) {
        selectedIndex = isAf ? 1 : 0;
        showSelected();
    }

    public void showSelected() {
        if (popups != null) {
            // Repeated show calls keep stepping while the state is held, and each call pushes the
            // reset back by another 300 ms.
            if (state == STATE_IDLE || state == STATE_SHOWING_AF) {
                popups[selectedIndex].stepDown();
                state = STATE_SHOWING_AF;
                scheduleReset(popups[selectedIndex]);
            }
        }
    }


    public void showWt() {
        show(false);
    }

    public void showAf() {
        show(true);
    }

    /**
     * Removes pending resets from every popup's seek bar before posting a fresh one on this
     * window's seek bar. A burst of steps therefore keeps the state held until 300 ms after the
     * last step; for example, steps at 0 ms and 200 ms hold it until about 500 ms.
     */
    public final void scheduleReset(ProPopupWindow window) {
        if (window != null) {
            if (popups != null) {
                for (ProPopupWindow popup : popups) {
                    popup.seekBar.removeCallbacks(resetStateRunnable);
                }
            }
            window.seekBar.removeCallbacks(resetStateRunnable);
            window.seekBar.postDelayed(resetStateRunnable, 300);
        }
    }

    public void hideWt() {
        hide(false);
    }

    public void hideAf() {
        hide(true);
    }

    public final void hide(boolean isAf) {
        selectedIndex = isAf ? 1 : 0;
        hideSelected();
    }

    public void hideSelected() {
        if (popups != null) {
            // Mirrors showSelected, but only for idle or an ongoing stepUp sequence.
            if (state == STATE_IDLE || state == STATE_SHOWING_WT) {
                popups[selectedIndex].stepUp();
                state = STATE_SHOWING_WT;
                scheduleReset(popups[selectedIndex]);
            }
        }
    }

    public boolean isAf() {
        return selectedIndex == 1;
    }

    /**
     * Only changes which popup the next show or hide targets and toasts the new mode; nothing is
     * stepped here.
     */
    public void setModeWithToast(@NonNull Context context, boolean isAf) {
        if (popups == null) return;
        if (isAf) {
            selectedIndex = 1;
            ToastUtil.show(context, R.string.changed_to_af);
        } else {
            selectedIndex = 0;
            ToastUtil.show(context, R.string.changed_to_wt);
        }
    }


    /**
     * Dismisses both popups when the observed owner stops.
     */
    @Override
    public void onStop(@NonNull LifecycleOwner owner) {
        for (ProPopupWindow popupWindow : popups) {
            popupWindow.dismiss();
        }
    }
}
