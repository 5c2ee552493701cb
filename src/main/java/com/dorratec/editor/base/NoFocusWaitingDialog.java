/*
 * Full-screen, frameless waiting dialog with an animated image, held as one static instance. show
 * creates and shows it only when no instance exists, and dismissWaiting dismisses it and clears
 * the slot. The animation starts in initView and stops in dismiss.
 */
package com.dorratec.editor.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.dorratec.editor.R;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;

import editor.binding.DialogLoadingBinding;

public class NoFocusWaitingDialog extends SpcBaseDialogFragment {
    public static NoFocusWaitingDialog instance;
    public ImageView loadingImage;

    public static void show(FragmentManager fragmentManager) {
        // While an instance is held, further show calls do nothing; only dismissWaiting clears it.
        if (instance == null) {
            instance = new NoFocusWaitingDialog();
            instance.showDialog(fragmentManager);
        }
    }

    public static void dismissWaiting() {
        if (instance != null) {
            instance.dismiss();
            instance = null;
        }
    }

    @Override
    public void setWindowSize(Window window) {
        // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the window fills the screen in both
        // directions.
        window.setLayout(-1, -1);
    }

    @Override
    public void dismiss() {
        // Runs only once the image is bound. The image's drawable must be an AnimationDrawable, or
        // the cast throws.
        if(loadingImage != null) {
            ((AnimationDrawable) loadingImage.getDrawable()).stop();
        }
        super.dismiss();
    }

    @Override
    public boolean isOutsideTouchable() {
        return false;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        setFocusable(false);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public int getMode() {
        return DialogFragment.STYLE_NO_FRAME;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading;
    }

    /**
     * Needs loadingImage to be bound already by onContentViewCreated, with an AnimationDrawable as
     * its image.
     */
    @Override
    public void initView() {
        ((AnimationDrawable)(loadingImage.getDrawable())).start();
    }

    @Override
    public void onContentViewCreated(View contentView) {
        DialogLoadingBinding binding = DialogLoadingBinding.bind(contentView);
        this.loadingImage = binding.image;
    }
}
