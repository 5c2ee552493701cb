/*
 * Runs the dialog that starts a live broadcast, in two stages. In a platform mode it shows the
 * weibo or facebook icon, and Start asks LivePresenter to log in. Once the user is authorized, the
 * presenter calls setLiveType with the matching input mode, which redraws the dialog and rebinds
 * Start. In an input mode Start reads a title, capped at MAX_LENGTH with a live counter, passes it
 * to CameraActivity2.showLiveStarted and dismisses. The first mode is read from the arguments in
 * initData.
 */
package com.dorratec.zyplay.app.camera.menus.live;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Size;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.Windows;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.live.data.LivePlatform;
import com.dorratec.playcommon.base.BaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;

import databinding.LiveStartBinding;

public class LiveStartDialog extends BaseDialogFragment implements LiveContract.View2 {

    public LiveStartBinding binding;
    public LiveContract.Presenter presenter;

    /**
     * The input modes must stay 3 and 4, the numbers LivePresenter.notifyAuthorized passes to
     * setLiveType.
     */
    public static final String TYPE_KEY = "type";
    public static final int TYPE_WEIBO = 1;
    public static final int TYPE_FACEBOOK = 2;
    public static final int TYPE_WEIBO_WITH_INPUT = 3;
    public static final int TYPE_FACEBOOK_WITH_INPUT = 4;
    public static final int MAX_LENGTH = 255;

    public int liveType;

    /**
     * LivePresenter's constructor registers itself through setPresenter, which fills the presenter
     * field.
     */
    public LiveStartDialog() {
        new LivePresenter(this);
    }

    public static LiveStartDialog newInstance(int type) {
        LiveStartDialog dialog = new LiveStartDialog();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE_KEY, type);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Each call replaces Start's click listener, so calling it again after liveType changes swaps
     * what Start does. A liveType outside the four constants installs no Start handler.
     */
    private void setupButtons() {
        binding.buttonClose.setOnClickListener(v -> dismiss());
        switch (liveType) {
            case TYPE_FACEBOOK: {
                binding.buttonStart.setOnClickListener(v -> {
                    presenter.login(LivePlatform.FACEBOOK.getPlatformName());
                });
                break;
            }
            case TYPE_WEIBO: {
                binding.buttonStart.setOnClickListener(v -> {
                    presenter.login(LivePlatform.WEIBO.getPlatformName());
                });
                break;
            }
            case TYPE_WEIBO_WITH_INPUT: {
                binding.buttonStart.setOnClickListener(v -> {
                    final String input = binding.editTitle.getText().toString();
                    ((CameraActivity2) requireActivity()).showLiveStarted(LivePlatform.WEIBO.getPlatformName(), null, input);
                    dismiss();
                });
                // Only the input modes install the length filter and the counter.
                setupInputLimit();
                break;
            }
            case TYPE_FACEBOOK_WITH_INPUT: {
                binding.buttonStart.setOnClickListener(v -> {
                    final String input = binding.editTitle.getText().toString();
                    ((CameraActivity2) requireActivity()).showLiveStarted(LivePlatform.FACEBOOK.getPlatformName(), null, input);
                    dismiss();
                });
                setupInputLimit();
                break;
            }
        }
    }

    private void updateUiForType() {
        // With cancelable set to false, back presses and outside touches do not close the dialog;
        // it closes only through dismiss calls such as the close button's.
        setCancelable(false);
        switch (liveType) {
            case TYPE_FACEBOOK:
                binding.layoutInput.setVisibility(View.GONE);
                binding.textPlatform.setVisibility(View.VISIBLE);
                binding.textPlatform.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceUtil.getDrawable(requireContext(), R.drawable.icon_facebook_big), null, null);
                break;
            case TYPE_WEIBO:
                binding.layoutInput.setVisibility(View.GONE);
                binding.textPlatform.setVisibility(View.VISIBLE);
                binding.textPlatform.setCompoundDrawablesWithIntrinsicBounds(null,
                        ResourceUtil.getDrawable(requireContext(), R.drawable.icon_weibo_big), null, null);
                break;
            // Both input modes share one layout; the platform is carried only by liveType, which
            // setupButtons reads.
            case TYPE_WEIBO_WITH_INPUT:
            case TYPE_FACEBOOK_WITH_INPUT:
                binding.layoutInput.setVisibility(View.VISIBLE);
                binding.textPlatform.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sizes the window as a square of 80% of the shorter screen side, so a 1080 by 2340 screen
     * gives 864 by 864. It does nothing when there is no dialog or window.
     */
    private void adjustWindowSize() {
        if (getDialog() == null) return;
        Window window = getDialog().getWindow();
        if (window == null) return;
        Size screenSize = Windows.getScreenSize(requireContext());
        final int s = Math.min(screenSize.getWidth(), screenSize.getHeight());
        final int dialogSize = (int) (s * 0.80);
        window.setLayout(dialogSize, dialogSize);
    }

    public final void setupInputLimit() {
        // setFilters replaces any filters already on the field with the length limiter.
        binding.editTitle.setFilters(new InputFilter[]{LiveStartDialog::limitInputLength});
        binding.editTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the current length over the cap, such as "12/255", and updates
                // only after an edit.
                final String content = s.toString();
                final String info = content.length() + "/" + MAX_LENGTH;
                binding.textCount.setText(info);
            }
        });
    }

    /**
     * Serves as an InputFilter: null accepts the edit as is, an empty string rejects it, and any
     * other value replaces the inserted text.
     */
    public static CharSequence limitInputLength(CharSequence source, int start, int end,
                                          Spanned dest, int dstart, int dend) {
        // The room left is the cap minus the text that survives the edit, since the span dend -
        // dstart is replaced. Example: with 250 chars in the field, nothing selected and 10 chars
        // pasted, keep is 5, so only the first 5 pasted chars go in.
        int keep = MAX_LENGTH - (dest.length() - (dend - dstart));
        if (keep <= 0) {
            return "";
        } else if (keep >= end - start) {
            return null; // keep original
        } else {
            // Turns the count into an end index inside source, which may start past 0.
            keep += start;
            return source.subSequence(start, keep);
        }
    }

    @Override
    public void setPresenter(@NonNull LiveContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CameraView getCameraView() {
        return ((CameraActivity2) requireActivity()).getCameraView();
    }

    @Override
    public void showError(String error) {
        // Null or empty messages are dropped, so no toast appears.
        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showTextToast(error, orientation);
        }
    }

    @Override
    public void showMessage(int strId) {
        // Returns when the fragment is not attached, since a toast needs a context.
        if (getContext() == null) {
            return;
        }
        ToastUtil.showToast(getContext(), strId, orientation);
    }

    /**
     * Called by the presenter after authorization; redraws the layout for the new mode, then
     * rebinds Start.
     */
    @Override
    public void setLiveType(int liveType) {
        this.liveType = liveType;
        updateUiForType();
        setupButtons();
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_live_start;
    }

    @Override
    public void initView(View rootView) {
        binding = LiveStartBinding.bind(rootView);
    }

    @Override
    public void initData() {
        // requireArguments throws if the dialog was built without arguments, so create it through
        // newInstance.
        liveType = requireArguments().getInt(TYPE_KEY);
    }

    @Override
    public void onResume() {
        super.onResume();
        adjustWindowSize();
    }

    @Override
    public void initExtras(View view) {
        setupButtons();
    }

    @Override
    public void initListeners(View view) {
        updateUiForType();
    }

    @Override
    public void applyOrientation(int rotation) {
        // Cancels any running rotation, then snaps the content into place with a zero-duration
        // animation: rotation 0 turns it 270 degrees, 1 turns it 180, 2 turns it 90 and 3 leaves
        // it at 0.
        binding.root.animate().cancel();
        binding.root.animate().rotation(90 * (3 - rotation)).setDuration(0);
    }
}
