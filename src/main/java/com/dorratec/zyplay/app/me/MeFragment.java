package com.dorratec.zyplay.app.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dorratec.common.util.AppUtils;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.collect.CollectActivity;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.me.edit.EditProfileActivity;
import com.dorratec.community.me.help.HelpActivity;
import com.dorratec.community.me.scan.CaptureActivity;
import com.dorratec.community.message.MessageActivity;
import com.dorratec.community.school.SchoolActivity;
import com.dorratec.community.server.ServerActivity;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.WaitingDialog;
import com.dorratec.playcommon.web.SimpleWebViewActivity;
import com.dorratec.playcommon.widget.view.BadgeView;
import com.dorratec.playcommon.widget.view.QBadgeView;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.me.mydevice.MyDeviceActivity;
import com.dorratec.zyplay.app.me.set.SettingActivity;

import app.databinding.MeBindingBase;

import app.muxer.ImageLoader;

import account.AccountRepository;

import agreement.AgreementUrls;

import me.MeFragmentTask;

import viewmodel.ViewModelLocator;

import community.message.MessageViewModel;

import permission.PermissionRequest;

/**
 * Screen for the signed-in user's profile and menu. It keeps `viewReady` and `presenterStarted` so
 * that the first user refresh happens once, and only after the view exists. A presenter must be
 * attached through setPresenter before the fragment is shown or destroyed, because `presenter` is
 * used without a null check.
 */
public class MeFragment extends BaseFragment implements MeContract.View2 {
    public static final String TAG = "MeFragment";
    public static final int REQUEST_CODE_SCAN = 813;
    public Button actionButton;
    public ImageButton scanButton;
    public AvatarImageView avatarView;
    public LinearLayout statsLayout;
    public TextView nameView;
    public TextView versionView;
    public TextView followView;
    public OptionView messageOption;
    public TextView fansView;
    public TextView worksView;
    public MeContract.Presenter presenter;
    public BadgeView badgeView;
    public MessageViewModel viewModel;
    public boolean viewReady = false;
    /**
     * Set by the first visible onHiddenChanged, so refreshUser and its LiveData observer run only
     * once per fragment instance.
     */
    public boolean presenterStarted = false;

    public MeFragment() {
    }

    public static MeFragment newInstance() {
        return new MeFragment();
    }

    @Override
    public void setPresenter(@NonNull MeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void loadAvatar(String imgUrl) {
        ImageLoader.loadImage(avatarView, imgUrl, R.drawable.ic_avatar_normal);
    }

    @Override
    public void afterViewCreated(View view, @Nullable Bundle savedInstanceState) {
        //设置app的版本号
        String version = ResourceUtil.getFormattedString(view, R.string.me_version,
                AppUtils.getVersionName(getActivity()), AppUtils.getVersionCode(getActivity()));
        versionView.setText(version);
        // initBadge must run before observeUnreadCount. The LiveData may deliver its value as soon
        // as the observer is added, and the callback writes to badgeView.
        initBadge();
        observeUnreadCount();
        // onHiddenChanged ignores calls until this flag is set, so it must be set before the call
        // below.
        viewReady = true;
        // While hidden the guarded block is skipped, so the first user refresh waits for a later
        // onHiddenChanged(false).
        onHiddenChanged(isHidden());
    }

    @Override
    public void afterDestroy() {
        presenter.release();
    }

    /**
     * Observes with the activity as lifecycle owner, so the observer lives as long as the
     * activity, not this fragment's view. If there is no activity, viewModel stays null.
     */
    public final void observeUnreadCount() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            viewModel = ViewModelLocator.get(activity, MessageViewModel.class);
            viewModel.getUnreadCount().observe(activity, res -> {
                // Null results, null data, and counts of zero or less all take the second branch.
                if (res != null && res.data != null && res.data > 0) {
                    badgeView.setBadgeNumber(-1);
                } else {
                    badgeView.setBadgeNumber(0);
                }
            });
        }
    }

    public final void initBadge() {
        QBadgeView badge = new QBadgeView(getActivity(), null);
        badge.showShadow = false;
        badge.invalidate();
        badge.setBadgeNumber(0);
        badge.setBadgeGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        badge.setBadgePadding(5.0F, true);
        badge.setGravityOffset(50.0F, 0.0F, true);
        badge.bindTarget(messageOption);
        badgeView = badge;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container,
                savedInstanceState);
        MeBindingBase binding = MeBindingBase.bind(view);
        //设置区Button
        versionView = binding.versionText;
        avatarView = binding.avatarImage;
        nameView = binding.nameText;
        actionButton = binding.actionButton;
        statsLayout = binding.statsLayout;
        worksView = binding.worksText;
        followView = binding.followText;
        fansView = binding.fansText;
        messageOption = binding.messageOption;
        scanButton = binding.scanButton;
        binding.messageOption.setOnClickListener(this::onMessageClick);
        binding.collectOption.setOnClickListener(this::onCollectClick);
        binding.schoolOption.setOnClickListener(this::onSchoolClick);

        //关于区Button
        binding.faqOption.setOnClickListener(this::onFaqClick);
        binding.aboutOption.setOnClickListener(this::onAboutClick);
        binding.helpOption.setOnClickListener(this::onHelpClick);
        binding.settingOption.setOnClickListener(this::onSettingsClick);
        actionButton.setOnClickListener(this::onEditProfileClick);
        avatarView.setOnClickListener(this::onStatsClick);
        worksView.setOnClickListener(this::onStatsClick);
        followView.setOnClickListener(this::onFollowClick);
        fansView.setOnClickListener(this::onFansClick);
        scanButton.setOnClickListener(this::onScanClick);
        binding.longPressArea.setOnLongClickListener(this::onAvatarLongClick);
        binding.longPressArea.setOnClickListener(this::onAvatarClick);
        binding.userAgreementText.setOnClickListener(this::onUserAgreementClick);
        binding.privacyText.setOnClickListener(this::onPrivacyClick);
        binding.communityAgreementText.setOnClickListener(this::onCommunityAgreementClick);
        binding.deviceOption.setOnClickListener(this::onDeviceClick);
        binding.icpText.setOnClickListener(this::openIcpPageClick);
        // Header top padding is the larger of the status bar height and 32dp. For example, a 72px
        // status bar at 3x density against 96px for 32dp gives 96px.
        int statusBarH = StatusBarUtil.getStatusBarHeight(view.getContext());
        int defH = DensityUtil.dp2px(32.0F);
        binding.headerLayout.setPadding(0, Math.max(statusBarH, defH), 0, 0);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hide and show do not change the fragment lifecycle. This path refreshes the unread count
        // on every switch back to this tab, and afterResume covers resumes.
        if (viewReady && !hidden) {
            if (viewModel != null) {
                viewModel.triggerUnread();
            }
            // refreshUser adds a new user-info observer each time it runs, so it is guarded to run
            // once.
            if (!presenterStarted) {
                presenter.refreshUser();
                presenterStarted = true;
            }
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_me;
    }

    @Override
    public void showVerified(boolean verified) {
        avatarView.setVerified(verified);
    }

    /**
     * INVISIBLE keeps the name's layout space, unlike hideStats, which uses GONE.
     */
    @Override
    public void hideNameView() {
        nameView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void showName(String name) {
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(name);
    }

    @Override
    public void showEditProfileButton() {
        actionButton.setText(R.string.me_edit_profile);
    }

    @Override
    public void showLoginButton() {
        actionButton.setText(R.string.me_login_register);
    }

    /**
     * Each stat shows its label on the first line and the count on the second. The arguments
     * arrive as works, fans, follows, in that order.
     */
    @Override
    public void showStats(String works, String fans, String follows) {
        statsLayout.setVisibility(View.VISIBLE);
        worksView.setText(ResourceUtil.getContextString(requireContext(), R.string.comm_works) + '\n' + works);
        followView.setText(ResourceUtil.getContextString(requireContext(), R.string.comm_follow) + '\n' + follows);
        fansView.setText(ResourceUtil.getContextString(requireContext(), R.string.comm_fans) + '\n' + fans);
    }

    @Override
    public void hideStats() {
        statsLayout.setVisibility(View.GONE);
    }

    /**
     * Despite the name, this toggles the scan button; the unread badge is driven by
     * observeUnreadCount.
     */
    @Override
    public void showBadge() {
        scanButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideBadge() {
        scanButton.setVisibility(View.INVISIBLE);
    }

    @Override
    public void openEditProfile() {
        EditProfileActivity.start(getActivity());
    }

    @Override
    public void openCapture() {
        CaptureActivity.start(getActivity());
    }

    public void onCollectClick(View v) {
        if (viewModel.isCreatorMode()) {
            CollectActivity.start(getActivity());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    public void onMessageClick(View v) {
        MessageActivity.start(getActivity());
    }

    public void onSettingsClick(View v) {
        SettingActivity.start(getActivity());
    }

    public void onEditProfileClick(View v) {
        presenter.editProfile();
    }

    public void onScanClick(View v) {
        presenter.requestScan();
    }

    /**
     * Only the login started by onDeviceClick reports back here. If both codes match and the
     * account is logged in afterwards, the device page opens.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (5002 == resultCode && 5001 == requestCode && AccountRepository.getInstance().isAutoLoginEnabled()) {
            // 登录成功后跳转设备页面
            MyDeviceActivity.start(requireActivity());
        }
    }

    /**
     * Opens the scanner through the presenter.
     */
    public static void scanFromPresenter(MeFragment frag) {
        frag.presenter.openScan();
    }

    public void onAvatarClick(View v) {
        presenter.prepareServer();
    }

    /**
     * Returning false leaves the long press unconsumed, so releasing the finger also fires
     * onAvatarClick and prepareServer runs a second time.
     */
    public boolean onAvatarLongClick(View v) {
        presenter.prepareServer();
        return false;
    }

    /**
     * The page number is passed unchanged to UserPageActivity: 1 for avatar and works, 2 for
     * follows, 3 for fans. The presenter drops the click when not logged in.
     */
    public void onStatsClick(View v) {
        presenter.openUserPage(1);
    }

    public void onFollowClick(View v) {
        presenter.openUserPage(2);
    }

    public void onFansClick(View v) {
        presenter.openUserPage(3);
    }

    public void onHelpClick(View v) {
        if (viewModel.isCreatorMode()) {
            HelpActivity.start(getActivity());
        } else {
            LoginActivity.start(getActivity());
        }
    }

    public void onFaqClick(View v) {
        String title = ResourceUtil.getString(v, R.string.me_faq);
        String url = ResourceUtil.getContextString(v.getContext(), R.string.me_faq_link);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public void onAboutClick(View v) {
        String title = ResourceUtil.getString(v, R.string.me_about_us);
        String url = ResourceUtil.getContextString(v.getContext(), R.string.me_auboutus_link);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public void onUserAgreementClick(View v) {
        String title = ResourceUtil.getString(v, R.string.user_agreement);
        String url = AgreementUrls.url(false);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public void onPrivacyClick(View v) {
        String title = ResourceUtil.getString(v, R.string.privacy_policy);
        String url = AgreementUrls.url(true);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public void onCommunityAgreementClick(View v) {
        String title = ResourceUtil.getString(v, R.string.community_title);
        String url = ResourceUtil.getContextString(v.getContext(), R.string.community_agreement);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public final void openIcpPageClick(View v) {
        String title = ResourceUtil.getString(v, R.string.me_icp_page_title);
        String url = ResourceUtil.getContextString(v.getContext(), R.string.me_icp_page_url);
        SimpleWebViewActivity.start(getActivity(), title, url);
    }

    public void onSchoolClick(View v) {
        SchoolActivity.start(getActivity());
    }

    @Override
    public void openUserPage(int userId, int page) {
        UserPageActivity.startWithPage(getActivity(), userId, page);
    }

    /**
     * Unlike the other login prompts, this one is started for a result so that onActivityResult
     * can continue to the device page.
     */
    public void onDeviceClick(View view) {
        if (viewModel.isCreatorMode()) {
            MyDeviceActivity.start(requireActivity());
        } else {
            LoginActivity.startForResult(this);
        }
    }

    @Override
    public void openServer() {
        ServerActivity.start(getActivity());
    }

    @Override
    public void showLoading() {
        WaitingDialog.showWaiting(getActivity());
    }

    @Override
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * Scan flow: onScanClick, then presenter.requestScan, then this camera permission request,
     * which hands the outcome to a MeFragmentTask holding this fragment.
     */
    @Override
    public void requestCameraPermission() {
        new PermissionRequest(new Permission[]{Permission.CAMERA}).request(getChildFragmentManager(), new MeFragmentTask(this));
    }

    @Override
    public void showMessage(int msgRedId) {

    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void openLogin() {
        LoginActivity.start(getActivity());
    }

    /**
     * Refreshes the unread count whenever the host resumes. viewModel is null if no activity was
     * available when observing.
     */
    @Override
    public void afterResume() {
        if (null != viewModel) {
            viewModel.triggerUnread();
        }
    }
}
