/*
 * Docks a menu dialog against one side of the screen and turns its content view according to the
 * inherited orientation value, so the menu reads upright while the window itself stays in place.
 * onViewCreated stores the content view and sets the window's gravity. onResume sizes the window
 * from calculateContentSize and then calls applyOrientation, which posts layoutDialog onto the
 * content view. layoutDialog applies gravity again, swaps the window's width and height for
 * orientations 0 and 2, resizes the content to that, and animates its rotation and translation.
 * The first layout runs with zero duration; later ones animate over 200 ms once firstShow has been
 * cleared.
 */
package com.dorratec.zyplay.app.camera.menus;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.util.Size;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Nullable;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;

import app.camera.data.SettingsPreferences;

import ui.BaseActivity;

public abstract class BaseMenuDialogFragment extends BaseDialogFragment {

    public View contentView;
    public int contentOffset; // translation offset used when rotating contentView
    /**
     * Distance of the window from its docking edge; 0 means not yet set, so onViewCreated loads it
     * from SettingsPreferences.
     */
    public int sideMargin;
    /**
     * True until the first rotate animation ends; applyOrientation reads it to choose a zero
     * duration for the first layout.
     */
    public boolean firstShow = true;
    /**
     * Stays 0 unless onActivityCreated finds a BaseActivity host with notch state 1; it is added
     * to the window offset only for orientations 0 and 1.
     */
    public int statusBarHeight;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is what gets resized and turned, so it is kept for setContentSize and
        // animateContent.
        contentView = view;
        if (sideMargin == 0)
            sideMargin = SettingsPreferences.Holder.INSTANCE.getMenuDialogMarginScreen();

        // onViewCreated runs before onActivityCreated, so statusBarHeight is still 0 at this
        // point; layoutDialog applies gravity again once the height is known.
        applyWindowGravity(getDialog().getWindow(), sideMargin);
    }

    @Override
    public void onResume() {
        super.onResume();

        final Size screenSize = Windows.getScreenSize(requireContext());
        // The window size is set here, before applyOrientation, so getWindowSizeForRotation later
        // reads these layout values. For example, a phone screen of 2400 by 1080 gives a window of
        // 720 by 1080.
        final Size windowSize = calculateContentSize(screenSize.getWidth(), screenSize.getHeight());
        getDialog().getWindow().setLayout(windowSize.getWidth(), windowSize.getHeight());

        applyOrientation(orientation);
    }

    public Size calculateContentSize(int screenWidth, int screenHeight) {
        final int contentWidth;
        final int contentHeight;
        // A tablet gets nearly full width and 38% of the height, while a phone gets 30% of the
        // width and the full height.
        if (Windows.isTablet(getContext())) {
            contentWidth = (int) (screenWidth * 0.96);
            contentHeight = (int) (screenHeight * 0.38);
        } else {
            contentWidth = (int) (screenWidth * 0.3);
            contentHeight = screenHeight;
        }
        return new Size(contentWidth, contentHeight);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if(getActivity() instanceof BaseActivity && SettingsPreferences.Holder.INSTANCE.getNotchState() == 1)
            statusBarHeight = StatusBarUtil.getStatusBarHeight(requireActivity());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public int getStyleRes() {
        // Orientations 0 and 1 dock at the start edge in applyWindowGravity, so they use the
        // left-slide animation; every other value uses the right-slide one.
        if (orientation == 0 || orientation == 1)
            return R.style.DialogAnimationsSlideLeft;
        else
            return R.style.DialogAnimationsSlideRight;
    }

    public void applyWindowGravity(Window window, int margin) {
        final WindowManager.LayoutParams layoutParams = window.getAttributes();
        if (orientation == 0) {
            window.setGravity(Gravity.START);
            layoutParams.x = margin + statusBarHeight;
        } else if (orientation == 1) {
            window.setGravity(Gravity.START);
            layoutParams.x = margin + statusBarHeight;
        } else if (orientation == 2) {
            window.setGravity(Gravity.END);
            layoutParams.x = margin;
        } else {
            window.setGravity(Gravity.END);
            layoutParams.x = margin;
        }
        // The window animation follows the side chosen above; setAttributes applies gravity, x and
        // animation together.
        layoutParams.windowAnimations = getStyleRes();
        window.setAttributes(layoutParams);
    }

    /**
     * When rotate orientation, also need to relayout all items
     *
     * @param margin sideMargin
     */
    public final void layoutDialog(int margin, int animDuration) {
        // This can be reached from the runnable that applyOrientation posts, and the dialog or its
        // window may be gone by then.
        if (getDialog() == null || getDialog().getWindow() == null) return;

        applyWindowGravity(getDialog().getWindow(), margin);

        // For orientations 0 and 2 the content is laid out with the window's width and height
        // swapped, so that after a quarter turn it fills the window.
        Size windowSize = getWindowSizeForRotation(orientation);
        setContentSize(windowSize.getWidth(), windowSize.getHeight());

        animateContent(contentView, animDuration);
    }

    public void animateContent(View view, int animDuration) {
        // Orientation 0 gives 270 degrees, 1 gives 180, 2 gives 90 and 3 gives 0.
        final int rotation = 90 * (3 - orientation);

        final int offsetX, offsetY;
        // A view rotates about its centre by default, so a quarter turn shifts its bounds. For
        // content 1080 wide and 720 tall, contentOffset is 180, and moving by -180 and +180 brings
        // the turned 720 by 1080 box back to the window's origin.
        if (orientation == 0 || orientation == 2) {
            offsetX = -contentOffset;
            offsetY = contentOffset;
        } else {
            offsetX = 0;
            offsetY = 0;
        }

        view.animate()
                .rotation(rotation)
                .translationX(offsetX)
                .translationY(offsetY)
                .setInterpolator(new DecelerateInterpolator())
                .setDuration(animDuration)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Cleared whenever an animation ends; after that, applyOrientation asks
                        // for 200 ms.
                        firstShow = false;
                    }
                });
    }

    public final void setContentSize(int width, int height) {
        contentView.getLayoutParams().width = width;
        contentView.getLayoutParams().height = height;
        contentView.setLayoutParams(contentView.getLayoutParams());
        // This is the shift needed after a quarter turn. It is negative when the content is taller
        // than wide: 720 by 1080 gives -180.
        contentOffset = width / 2 - height / 2;
    }

    public final Size getWindowSizeForRotation(int orientation) {
        final WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        final int windowWidth;
        final int windowHeight;

        if (orientation == 0 || orientation == 2) {
            windowWidth = params.height;
            windowHeight = params.width;
        } else {
            windowWidth = params.width;
            windowHeight = params.height;
        }
        return new Size(windowWidth, windowHeight);
    }

    @Override
    public void applyOrientation(int orientation) {
        // Posting runs the layout later on the UI thread, after the current work such as
        // onResume's setLayout has finished.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int duration = firstShow ? 0 : 200;
                layoutDialog(sideMargin, duration);
            }
        });
    }
}
