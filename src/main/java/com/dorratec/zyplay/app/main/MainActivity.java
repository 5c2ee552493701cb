/*
 * Hosts four tab fragments in one container and leaves the decisions to a MainPresenter, which
 * calls back through the View2 methods. On init it sets up the window and views and lets the
 * presenter check privacy consent and the guide. It then adds or restores the fragments hidden,
 * wires the tab group to presenter.switchTab, binds an unread-message badge, and checks the tab
 * named in the intent. The lifecycle hooks forward to the presenter: start on start, the update
 * check on resume, and release on destroy. Static helpers start this activity with or without a
 * starting tab.
 */
package com.dorratec.zyplay.app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import databinding.ActivityMainBinding;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.NetworkUtils;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.community.CommunityFragment;
import com.dorratec.community.dialog.AgreePrivateDialog;
import com.dorratec.community.dialog.UserErrorDialog;
import com.dorratec.community.me.account.view.UserDeletedDialog;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.permission.EasyPermissionHelp;
import com.dorratec.permission.Permission;
import com.dorratec.playcommon.widget.view.QBadgeView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.VersionInfo;
import com.dorratec.zyplay.app.device.DeviceFragment;
import com.dorratec.zyplay.app.device.DevicePresenter;
import com.dorratec.zyplay.app.me.MeFragment;
import com.dorratec.zyplay.app.me.MePresenter;
import com.dorratec.zyplay.app.me.update.UpdateDialogFragment;
import com.dorratec.zyplay.app.media.MediaFragment;
import com.dorratec.zyplay.app.media.MediaPresenter;
import com.dorratec.zyplay.app.receiver.UserStateReceiver;

import navigation.ActivityNavigator;

import app.device.firmware.FirmwareRepository;

import data.resource.Resource;

import community.message.MessageViewModel;

import appstack.ActivityStack;

import publish.PublishTopicViewModel;

import ui.BaseActivity;

import app.stabilizer.connect.ServiceProviders;

import appcontext.AppContextHolder;

public class MainActivity extends BaseActivity implements MainContract.View2 {
    public ActivityMainBinding binding;
    public FrameLayout mainFrame;
    public RadioGroup tabGroup;

    public DeviceFragment deviceFragment;
    public MediaFragment mediaFragment;
    public CommunityFragment communityFragment;
    public MeFragment meFragment;

    /**
     * Constructing MainPresenter calls setPresenter on this activity, which stores the same
     * presenter before this initializer completes.
     */
    public MainContract.Presenter presenter = new MainPresenter(this);

    /**
     * Kept so onActivityResult can forward results to it; set to null once the user agrees.
     */
    public AgreePrivateDialog privacyDialog;


    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        // Order matters here. initViews assigns tabGroup before the tab listener, badge and tab
        // selection use it. initFragments creates all four fragments before selectTabFromIntent
        // can trigger switchTab, whose show and hide calls need them non-null.
        overridePendingTransition(R.anim.fade_in_1000, R.anim.fade_out_1000);
        binding = ActivityMainBinding.inflate(getLayoutInflater(), null, false);
        setContentViewWithStatusBar(binding.root, false, android.R.color.transparent);

        StatusBarUtil.setTransparent(getWindow());
        initViews();
        observePublishWorks();
        StatusBarUtil.setLightMode(this, true);
        initFragments();
        setupTabListener();
        setupBadge();
        selectTabFromIntent();

        // 请求通知权限
        requestNotificationPermission();
    }

    // 初始化视图
    private void initViews() {
        mainFrame = binding.mainFrame;
        tabGroup = binding.mainTabGroup;
        binding.publishButton.setOnClickListener(this::toPublish);
        // The flag is consumed once so the error dialog is not shown again on a later init, and
        // the dialog is skipped while the deleted-user dialog is on screen.
        if (UserStateReceiver.splashPending) {
            UserStateReceiver.splashPending = false;
            if (!UserDeletedDialog.isDialogShowing()) {
                UserErrorDialog.show(this);
            }
        }
        //Android15 edge to edge
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            // On API 35 and later the tab group's bottom margin is set to the system-bar bottom
            // inset, which keeps the tabs above the navigation bar; the insets are passed on
            // unchanged.
            tabGroup.setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsets onApplyWindowInsets(@NonNull View v, @NonNull WindowInsets insets) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
                    params.bottomMargin = insets.getInsets(WindowInsets.Type.systemBars()).bottom;
                    v.setLayoutParams(params);

                    return insets;
                }


            });
        }
    }

    private void observePublishWorks() {
        // Each change to the publish works goes to the presenter. It records the state for the
        // publish button and may switch to the community tab.
        PublishTopicViewModel viewModel = new ViewModelProvider(this).get(PublishTopicViewModel.class);
        viewModel.getPublishWorks().observe(this, presenter::onPublishStateChanged);

    }

    @Override
    public void showUserDeleted() {
        UserDeletedDialog.show(this);
    }

    public void toPublish(View view) {
        presenter.onPublishClick();
    }

    // 初始化Fragment
    private void initFragments() {
        // The consent or guide check runs before the fragment transaction is built, so a privacy
        // dialog or the guide can be requested while the tabs are still being added.
        presenter.checkLogin();
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();

        initDeviceFragment(fm, ft);
        initMediaFragment(fm, ft);
        initCommunityFragment(fm, ft);
        initMeFragment(fm, ft);

        // Every fragment was hidden in this transaction, so after the commit only the device tab
        // is visible.
        ft.show(deviceFragment).commit();
    }

    /**
     * Reuses a fragment that the fragment manager restored under its tag, or adds a new one. It
     * then hides the fragment and attaches a fresh presenter; the community fragment gets no
     * presenter here.
     */
    public final void initDeviceFragment(FragmentManager fm, FragmentTransaction ft) {
        deviceFragment = (DeviceFragment) fm.findFragmentByTag("DeviceFragment");
        if (deviceFragment == null) {
            deviceFragment = new DeviceFragment();
            ft.add(R.id.main_frame, deviceFragment, "DeviceFragment");
        }
        ft.hide(deviceFragment);
        new DevicePresenter(deviceFragment, ServiceProviders.provideDataSource());
    }

    public final void initMediaFragment(FragmentManager fm, FragmentTransaction ft) {
        mediaFragment = (MediaFragment) fm.findFragmentByTag("MediaFragment");
        if (mediaFragment == null) {
            mediaFragment = new MediaFragment();
            ft.add(R.id.main_frame, mediaFragment, "MediaFragment");
        }
        ft.hide(mediaFragment);
        new MediaPresenter(mediaFragment, ServiceProviders.provideAccountService(this), false);
    }

    public final void initCommunityFragment(FragmentManager fm, FragmentTransaction ft) {
        communityFragment = (CommunityFragment) fm.findFragmentByTag("CommunityFragment");
        if (communityFragment == null) {
            communityFragment = new CommunityFragment();
            ft.add(R.id.main_frame, communityFragment, "CommunityFragment");
        }
        ft.hide(communityFragment);
    }

    public final void initMeFragment(FragmentManager fm, FragmentTransaction ft) {
        meFragment = (MeFragment) fm.findFragmentByTag("MeFragment");
        if (meFragment == null) {
            meFragment = new MeFragment();
            ft.add(R.id.main_frame, meFragment, "MeFragment");
        }
        ft.hide(meFragment);

        new MePresenter(meFragment);
    }

    // 设置Tab监听
    private void setupTabListener() {
        tabGroup.setOnCheckedChangeListener((group, checkedId) -> {
            presenter.switchTab(getSupportFragmentManager(), checkedId);
        });
    }

    public final void setupBadge() {
        // The horizontal badge offset is a tenth of the screen width minus 20dp, for example 1080
        // / 10 - 60 = 48 px where 20dp is 60 px.
        int muchWidth = Windows.getScreenSize(this).getWidth() / 10 - DensityUtil.dp2px(20.0F);
        QBadgeView badgeView = new QBadgeView(this, null);
        badgeView.showShadow = false;
        badgeView.invalidate();
        badgeView.setBadgeBackgroundColor(Color.TRANSPARENT);
        badgeView.setBadgeGravity(Gravity.END | Gravity.TOP);
        badgeView.setBadgeTextSize(1.0F, true);
        badgeView.setGravityOffset(muchWidth, DensityUtil.dp2px(10.0F), false);

        badgeView.bindTarget(tabGroup);
        badgeView.setExactMode(true);

        // 初始化ViewModel
        MessageViewModel messageViewModel = new ViewModelProvider(this).get(MessageViewModel.class);
        // Asks the view model to load the unread count. The observer below sets a single-space
        // badge text when the count is above zero, and passes null when the count is missing, null
        // or zero.
        messageViewModel.triggerUnread();

        LiveData<Resource<Integer>> unreadCount = messageViewModel.getUnreadCount();

        unreadCount.observe(this, integerResource -> {
            if (integerResource != null && integerResource.data != null && integerResource.data > 0) {
                badgeView.setBadgeText(" ");
            } else {
                badgeView.setBadgeText(null);
            }
        });
    }

    // 从Intent选择Tab
    public final void selectTabFromIntent() {
        // A missing position extra selects tab 0, the device tab.
        selectTab(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void initPushService() {
        // Failures when starting the firmware sync are printed and ignored, so they cannot stop
        // the update check that calls this method.
        try {
            FirmwareRepository.SingletonHolder.getInstance().startFirmwareSync();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onStartHook() {
        presenter.start();
    }

    @Override
    public void onPauseHook() {

    }

    @Override
    public void onResumeHook() {
        // Runs on every resume. The presenter refreshes community data each time but registers the
        // update callback only once.
        presenter.checkUpdate();
    }

    @Override
    public void onDestroyHook() {
        presenter.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results go to the presenter, which watches request code 501 for publishing, then to the
        // device and community fragments, and to the privacy dialog only while it is held.
        presenter.onActivityResult(requestCode, resultCode, data);
        deviceFragment.onActivityResult(requestCode, resultCode, data);
        communityFragment.onActivityResult(requestCode, resultCode, data);

        if (privacyDialog != null) {
            privacyDialog.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void showDevice(FragmentTransaction ft) {
        ft.show(deviceFragment);
    }

    @Override
    public void showMedia(FragmentTransaction ft) {
        ft.show(mediaFragment);
    }

    @Override
    public void showCommunity(FragmentTransaction ft) {
        ft.show(communityFragment);
    }

    @Override
    public void showMe(FragmentTransaction ft) {
        ft.show(meFragment);
    }

    @Override
    public void showGuide() {
        // showIfNeeded may return a dialog that is already on screen. The dismiss listener is set
        // on whichever instance comes back, so dismissing it records the guide as shown.
        DeviceGuideDialog deviceGuideDialog = DeviceGuideDialog.showIfNeeded(this);
        deviceGuideDialog.setDismissListener(presenter::markGuideShown);
    }

    @Override
    public void hideDevice(FragmentTransaction ft) {
        ft.hide(deviceFragment);
    }

    @Override
    public void hideMedia(FragmentTransaction ft) {
        ft.hide(mediaFragment);
    }

    @Override
    public void hideCommunity(FragmentTransaction ft) {
        ft.hide(communityFragment);
    }

    @Override
    public void hideMe(FragmentTransaction ft) {
        ft.hide(meFragment);
    }

    @Override
    public void selectTab(int position) {

        // Positions 1 to 3 map to media, community and me. 0 and any other value, such as 5, fall
        // back to the device tab. Checking the radio button fires the tab listener, which switches
        // fragments through the presenter.
        int checkedId = R.id.main_tab_device_rb;
        switch (position) {
            case 1:
                checkedId = R.id.main_tab_media_rb;
                break;
            case 2:
                checkedId = R.id.main_tab_community_rb;
                break;
            case 3:
                checkedId = R.id.main_tab_me_rb;
                break;
        }

        tabGroup.check(checkedId);
    }

    @Override
    public void showUpdate(VersionInfo info) {
        // The update dialog is shown only when a MainActivity is on top of the stack and a network
        // is available, and it uses that top activity's fragment manager.
        FragmentActivity activity = ActivityStack.getInstance().getTopActivity();
        if (activity instanceof MainActivity && NetworkUtils.isNetworkAvailable(AppContextHolder.getInstance().getContext())) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("VersionInfo", info);
            UpdateDialogFragment.newInstance(bundle).showDialog(activity.getSupportFragmentManager());
        }
    }

    @Override
    public void openPublishEditor() {
        PublishWorksActivity.start(this, "");
    }

    @Override
    public void openPublishWorks() {
        PublishWorksActivity.startForResult(this);
    }

    @Override
    public void showPrivacyDialog() {
        // Reuses a dialog restored under its tag. Agreeing stores consent, dismisses the dialog
        // and drops the reference, while disagreeing finishes every activity in the task's
        // affinity. On dismissal the presenter moves on to the guide check.
        privacyDialog = (AgreePrivateDialog) getSupportFragmentManager().findFragmentByTag("AgreePrivateDialog");
        if (privacyDialog == null) {
            privacyDialog = AgreePrivateDialog.newInstance();
        }

        privacyDialog.setAgreeListener(v -> {
            presenter.setPrivacyAgreed(true);
            privacyDialog.dismissAllowingStateLoss();
            privacyDialog = null;
        });

        privacyDialog.setDisagreeListener(v -> finishAffinity());

        privacyDialog.setDismissListener(() -> presenter.checkGuide());

        privacyDialog.showDialog(getSupportFragmentManager());
    }

    @Override
    public void showMessage(int resource) {

    }

    @Override
    public void setPresenter(@NonNull MainContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * 设置状态栏
     */
    private void setStatusBar() {

        StatusBarUtil.setLightMode(this, true);
    }

    public static void launch(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // CLEAR_TOP finishes any activities above an existing MainActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    public static void launchAtPosition(Activity activity, int position) {
        Intent intent = new Intent(activity, MainActivity.class);
        // selectTabFromIntent reads this position when the new activity initializes.
        intent.putExtra("position", position);
        activity.startActivity(intent);
    }

    public static void launchWithAnimation(Activity activity) {
        ActivityNavigator.start(activity, MainActivity.class);
    }

    // 请求通知权限
    public final void requestNotificationPermission() {
        // Android 13 及以上版本请求通知权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Requested only on Android 13 and later, with the denied, rationale and tip dialogs
            // all turned off.
            EasyPermissionHelp.RequestBuilder builder = new EasyPermissionHelp.RequestBuilder(Permission.NOTIFICATION, null);
            builder.deniedDialogEnabled = false;
            builder.rationaleEnabled = false;
            builder.tipDialogEnabled = false;
            builder.show(getSupportFragmentManager());
        }
    }
}
