/*
 * Main account screen. Behind its controls it plays either a looping background video or a static
 * image, as AccountConfig.isStaticBackground decides. It relays LoginViewModel events into the UI:
 * a waiting dialog, toasts, confirm and retry dialogs, navigation to the permission screen, and
 * finishing the activity. viewModel is fetched from the host activity in onAttach, so it must be
 * present before onViewCreated registers observers and sets the default country code. The playback
 * position is saved in onPause and restored in onResume, and the player is released in
 * onDestroyView. Clicks come through AccountClickHandler, which is attached to the binding in
 * onBindingCreated.
 */
package com.dorratec.accountui.account;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import bindings.MediaConstants;

import com.dorratec.accountcore.AccountConfig;
import com.dorratec.accountcore.data.MessageInfo;
import com.dorratec.accountcore.thirdlogin.ThirdPlatform;
import com.dorratec.accountui.R;
import com.dorratec.common.util.DisplayUtil;
import com.dorratec.common.util.ToastUtils;
import com.dorratec.component.fragment.BaseBindingFragment;
import com.dorratec.ui.WaitingDialog;

import account.viewmodel.LoginViewModel;

import app.login.ThirdLoginHandler;

import app.net.ApiCallback;

import user.UserManager;

import ui.dialog.DialogHelper;

import nav.ClickUtils;

import support.AccountDirections;
import viewmodel.ViewModelLocator;

public class AccountMainFragment extends BaseBindingFragment {

    public MediaConstants binding;
    public LoginViewModel viewModel;
    /**
     * Saved in onPause and sought to in onResume, so playback continues where it stopped; the
     * first resume seeks to 0.
     */
    public int videoPosition;

    @Override
    public int getLayoutId() {
        return R.layout.me_account_main_frag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Looked up against the host activity, which creates LoginViewModel in its onCreate, so
        // this fragment shares that instance.
        viewModel = ViewModelLocator.get(requireActivity(), LoginViewModel.class);
    }

    @Override
    public void onDestroyView() {
        // Every video call is guarded by the same flag; with a static background the video view is
        // hidden and never prepared.
        if (!AccountConfig.isStaticBackground()) {
            binding.videoView.release(true);
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (!AccountConfig.isStaticBackground()) {
            // The position is read before pausing, so onResume can seek back to it.
            videoPosition = binding.videoView.getCurrentPosition();
            binding.videoView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!AccountConfig.isStaticBackground()) {
            // Seek comes before start so playback resumes at the saved position, not at the
            // beginning.
            binding.videoView.seekTo(videoPosition);
            binding.videoView.start();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupVideo();
        initCountryCode();
        observeViewModel();
    }

    public final void observeViewModel() {
        viewModel.loginState.observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean ignored) {
            }
        });
        // Each observer is bound to the view lifecycle, so it is removed when the view is
        // destroyed and not added twice when the view is recreated.
        viewModel.loading.observe(getViewLifecycleOwner(), this::showLoading);
        viewModel.toastMessage.observe(getViewLifecycleOwner(), this::showToast);
        viewModel.confirmMessage.observe(getViewLifecycleOwner(), this::showConfirmDialog);
        viewModel.finishEvent.observe(getViewLifecycleOwner(), this::finishOnSuccess);
        viewModel.permissionEvent.observe(getViewLifecycleOwner(), this::requestPermission);
        viewModel.retryMessage.observe(getViewLifecycleOwner(), this::showRetryDialog);
    }

    private void requestPermission(Boolean requested) {
        // A false value does nothing, so the permission screen opens only when the event carries
        // true.
        if (requested) {
            ClickUtils.navigate(this, AccountDirections.permission());
        }
    }

    public final void setupVideo() {
        if (!AccountConfig.isStaticBackground()) {
            binding.staticBackground.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setMediaControllerDefault(false);
            binding.videoView.prepare();
            binding.videoView.setLoopPlay(true);
            // The listener returns true for every error, reporting each playback error as handled.
            binding.videoView.setOnErrorListener((player, what, extra) -> true);
            // With an empty video path the view is prepared but gets no source and is not started;
            // the cover is shown only when the cover id is not -1.
            if (!TextUtils.isEmpty(UserManager.getVideoPath())) {
                int coverId = UserManager.getCoverResId();
                if (coverId != -1) {
                    binding.videoView.setCoverScaleType(ImageView.ScaleType.FIT_XY);
                    binding.videoView.setCoverDrawableId(coverId);
                    binding.videoView.setShowCover(true);
                }
                binding.videoView.setVideoPath(UserManager.getVideoPath());
                binding.videoView.start();
            }
        } else {
            binding.staticBackground.setVisibility(View.VISIBLE);
            binding.videoView.setVisibility(View.GONE);
        }
        if (!AccountConfig.compactLayout) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.bottomLayout.getLayoutParams();
            if (null != params) {
                params.bottomMargin = DisplayUtil.dpToPx(AccountConfig.compactLayout ? 20.0F : 32.0F);
                binding.bottomLayout.setLayoutParams(params);
            }
        }
    }

    @Override
    public void onBindingCreated(ViewDataBinding binding) {
        // Stored as MediaConstants so the view methods can reach fields such as videoView,
        // staticBackground and bottomLayout.
        this.binding = (MediaConstants) binding;
        this.binding.setHandler(new AccountClickHandler());
    }

    private void showToast(MessageInfo info) {
        ToastUtils.show(ApiCallback.getMessageInfoText(getContext(), info));
    }

    private void showConfirmDialog(MessageInfo info) {
        // Has a title only, with no confirm or cancel action.
        DialogHelper.createBuilder(getContext())
                .setTitle(ApiCallback.getMessageInfoText(getContext(), info))
                .show(getChildFragmentManager());
    }

    private void showRetryDialog(MessageInfo info) {
        // Confirm calls retry, which asks the view model to log in again; cancel just closes the
        // dialog.
        DialogHelper.createBuilder(getContext())
                .setTitle(ApiCallback.getMessageInfoText(getContext(), info))
                .setConfirmAction(dialog -> this.retry())
                .setCancelAction(dialog -> {})
                .show(getChildFragmentManager());
    }

    public final void retry() {
        viewModel.retryLogin();
    }

    /**
     * true shows the shared WaitingDialog over the activity and false hides it.
     */
    private void showLoading(Boolean show) {
        if (show) {
            WaitingDialog.show(getActivity());
        } else {
            WaitingDialog.hide();
        }
    }

    private void finishOnSuccess(Boolean success) {
        // The activity check covers a detached fragment; finishAfterTransition lets any exit
        // transition run before the activity closes.
        if (success && (getActivity() != null)) {
            ActivityCompat.finishAfterTransition(getActivity());
        }
    }

    /**
     * Runs on every onViewCreated, so any code chosen earlier is reset to 86 when the view is
     * recreated.
     */
    public final void initCountryCode() {
        // 默认区号 86
        viewModel.countryCode.setValue("86");
    }

    /**
     * An inner class, so its methods use the enclosing fragment's viewModel.
     */
    public class AccountClickHandler {

        /**
         * 用户协议
         */
        public void onUserAgreementClick(View v) {
            ClickUtils.navigate(v, AccountDirections.userAgreement());
        }

        /**
         * 隐私政策
         */
        public void onPrivacyClick(View v) {
            ClickUtils.navigate(v, AccountDirections.privacy());
        }

        public void onCloseClick(View view) {
            // Closing goes through finishEvent, so the same finishOnSuccess observer finishes the
            // activity.
            viewModel.finishEvent.setValue(true);
        }

        public void onThirdPartyLogin(ThirdPlatform platform) {
            // A new ThirdLoginHandler is made for each click and passed with the chosen platform.
            viewModel.loginWithPlatform(platform, new ThirdLoginHandler());
        }
    }
}
