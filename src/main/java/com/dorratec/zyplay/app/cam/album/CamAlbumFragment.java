/*
 * Runs the album screen. Two list fragments, one for the camera's network album and one for local
 * files, share one container and are switched by a two-tab bar, while dialogs and a round loading
 * view report device state. Once a presenter is attached, afterViewCreated reads the device view
 * models, seeds the presenter, builds the lists, wires the tab and list listeners, then observes
 * the connection LiveData. Those changes go to the presenter and come back as calls to show or
 * dismiss dialogs. Confirming a dialog starts a 10-second reconnect timer that onReconnectSuccess
 * cancels, and closing with the storage card open waits for the network to drop before finishing.
 */
package com.dorratec.zyplay.app.cam.album;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.ui.binding.CamAlbumFragmentBinding;
import app.media.ui.OnTabSelectedAdapter;
import app.muxer.Logger;
import app.storage.TimerHelper;
import app.viewmodel.util.CamViewModelUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListFragment;
import com.dorratec.zyplay.app.cam.album.albumlist.CamAlbumListPresenterImpl;
import com.dorratec.zyplay.app.cam.album.data.CamAlbumData;
import com.dorratec.zyplay.app.cam.dialog.CamAlbumLoadingDialog;
import com.dorratec.zyplay.app.cam.logic.connect.WifiConnectedUseCase;
import com.dorratec.zyplay.app.cam.player.dialog.AlbumStateDialog;
import com.dorratec.zyplay.app.cam.viewmodel.ConnectionStatusViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;
import com.dorratec.zyplay.app.camera.CameraUtils;

import java.lang.ref.Reference;

import viewmodel.ViewModelLocator;

import util.BoolUtil;

import ui.Playable;

public class CamAlbumFragment extends BaseFragment implements CamAlbumContract.View2 {
    public static final String TAG = "CamAlbumFragment";
    public TabLayout tabLayout;
    public AppBarLayout appBarLayout;
    /**
     * Full-screen spinner shown while a reconnect is pending; the current list's own loading
     * indicator is hidden while it is up.
     */
    public LoadRoundView loadRoundView;
    public CamAlbumContract.Presenter presenter;
    public CameraStateViewModel deviceViewModel;
    public ConnectionStatusViewModel albumViewModel;
    /**
     * Both lists live in the same container; after initListLists, currentListFragment points at
     * the one shown, chosen by tab 0 (network) or tab 1 (local).
     */
    public CamAlbumListFragment networkListFragment;
    public CamAlbumListFragment localListFragment;
    public CamAlbumListFragment currentListFragment;
    /**
     * loadTimeout ends a reconnect attempt after 10 s and is also set by ReconnectListener;
     * closeTimeout finishes the activity if the close handshake stalls. Both are cancelled on
     * destroy.
     */
    public TimerHelper.TimerTask2 loadTimeout, closeTimeout;
    /**
     * cameraStateDialog is shared by the Wi-Fi disconnect and camera connect prompts, so only one
     * of them is on screen at a time; albumStateDialog is the storage card prompt.
     */
    public AlbumStateDialog cameraStateDialog;
    public AlbumStateDialog albumStateDialog;
    public CamAlbumLoadingDialog loadingDialog;

    public static CamAlbumFragment newInstance() {
        return new CamAlbumFragment();
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup
            container, Bundle savedInstanceState) {
        View view = super.createContentView(inflater, container, savedInstanceState);
        CamAlbumFragmentBinding binding = CamAlbumFragmentBinding.bind(view);
        tabLayout = binding.albumTabs;
        appBarLayout = binding.appBar;
        loadRoundView = binding.connectLoading;
        // The return button goes through closeAlbum, so leaving with the card open first waits for
        // the camera to close it.
        binding.returnButton.setOnClickListener((v) -> closeAlbum());
        return view;

    }
    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // Without a presenter none of the setup runs, since each step below calls into it.
        if(null==presenter){
            return;
        }
        // From API 35, top padding equal to the status bar height keeps content from being drawn
        // under it.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.VANILLA_ICE_CREAM){
            int statusBarHeight = StatusBarUtil.getStatusBarHeight(requireContext());
            view.setPadding(0,statusBarHeight,0,0);
        }
        // Order matters: the view models must be read before the lists, which pick a tab from
        // storage card state, and the lists must exist before listeners are attached to them.
        presenter.start();
        initViewModels();
        initListLists();
        initTabListeners();

        observeViewModel();
    }

    @Override
    public void setPresenter(@NonNull CamAlbumContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initViewModels() {
        deviceViewModel = CamViewModelUtil.getViewModel(requireActivity(), CameraStateViewModel.class);
        albumViewModel = ViewModelLocator.get(requireActivity(), ConnectionStatusViewModel.class);
        // Seeds cameraConnected from the USB state, wifiConnected from CameraUtils and sdCardOpen
        // from the network state. It also clears the presenter's pending flag, so starting values
        // that are false never count as a lost connection.
        presenter.setDeviceState(deviceViewModel.cameraState.isCameraUsb(),
                CameraUtils.isWifiLinked(),deviceViewModel.networkState.isSdcardOpened());
    }


    private void initListLists() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        // List type 1 backs tab 0 and type 2 backs tab 1; both go into the same container and are
        // later hidden or shown rather than replaced.
        networkListFragment = CamAlbumListFragment.newInstance(1);
        new CamAlbumListPresenterImpl(networkListFragment);
        transaction.add(R.id.fl_album_list, networkListFragment, "NetWorkFragment");

        localListFragment = CamAlbumListFragment.newInstance(2);
        new CamAlbumListPresenterImpl(localListFragment);

        transaction.add(R.id.fl_album_list, localListFragment, "LocalFragment");
        // commitAllowingStateLoss lets the transaction run even after state is saved, at the cost
        // of it not being restored.
        transaction.commitAllowingStateLoss();

        // Tab listeners are not attached yet, so selectTab does not fire onTabSelected here and
        // the current list is set and shown by hand. The network tab opens only when the card is
        // both supported and open; a supported but closed card opens on the local tab.
        if (deviceViewModel.networkState.isSdcardSupported() &&
                deviceViewModel.networkState.isSdcardOpened()) {
            selectTab(0);
            currentListFragment = networkListFragment;
        } else {
            selectTab(1);
            currentListFragment = localListFragment;
        }
        showCurrentListFragment();
    }

    private void initTabListeners() {
        tabLayout.addOnTabSelectedListener(new OnTabSelectedAdapter(0) {
            /**
             * 重新选中 tab 时滑动到列表顶部
             */
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                currentListFragment.scrollToTop();
            }

            /**
             * 当前选中的 Tab
             */
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // An unsupported card blocks the network tab. Selecting tab 1 re-enters this
                // listener with position 1, which switches to and shows the local list, and the
                // toast then explains why.
                if (position == 0 &&
                        !deviceViewModel.networkState.isSdcardSupported()) {
                    selectTab(1);
                    ToastUtil.show(getString(R.string.cam_album_no_access));
                    return;
                }

                if (position == 0) {
                    currentListFragment = networkListFragment;
                } else if (position == 1) {
                    currentListFragment = localListFragment;
                }
                // Each switch reloads the chosen list before showing it.
                currentListFragment.refreshList();
                showCurrentListFragment();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }
        });

        // Only the network list is checked against device state: a picked album goes to the
        // presenter, which plays it or shows the dialogs for whatever is missing.
        networkListFragment.setOnCheckDeviceStateListener((model) ->
                presenter.onAlbumSelected(model));
        // The network list's reconnect and load-failure events drive the same loading view and
        // timer as the dialogs.
        networkListFragment.setOnReconnectDeviceListener(new ReconnectListener(this));
    }

    public final void selectTab(int position) {
        TabLayout.Tab tab = tabLayout.getTabAt(position);
        // position must exist in the tab bar; only 0 and 1 are used.
        tab.select();
    }

    public final void showCurrentListFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both and then showing the current one in a single transaction leaves exactly one
        // list visible, because the later show applies to that fragment.
        hideListFragments(transaction);
        transaction.show(currentListFragment);
        transaction.commitAllowingStateLoss();
    }

    public final void hideListFragments(FragmentTransaction transaction) {
        transaction.hide(networkListFragment);
        transaction.hide(localListFragment);
    }

    private void observeViewModel() {
        // Each LiveData feeds one presenter flag: Wi-Fi goes to wifiConnected through
        // onCameraConnectChanged, the USB camera to cameraConnected through onWifiConnectChanged,
        // and the card to sdCardOpen. A value already held is delivered once the fragment is
        // active, and updates stop when it is destroyed.
        albumViewModel.getWifiConnected()
                .observe(this, connected -> presenter.onCameraConnectChanged(connected));
        albumViewModel.getUsbCameraConnected()
                .observe(this, connected -> presenter.onWifiConnectChanged(connected));
        albumViewModel.getSdcardOpened()
                .observe(this, opened -> presenter.onSdCardChanged(opened));
    }

    @Override
    public void showMessage(int msgId) { }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_cam_album;
    }

    private void placeholder() {
    }

    @Override
    public void afterResume() {

    }

    @Override
    public void afterStop() {

    }

    @Override
    public void afterDestroy() {
        // Timers are cancelled so their callbacks cannot run after the view is gone. Releasing the
        // presenter clears the cached file list and turns the card off if it was open.
        TimerHelper.cancelQuietly(loadTimeout);
        TimerHelper.cancelQuietly(closeTimeout);
        Playable timer= presenter;
        if(null!=timer){
            timer.release();
        }

    }


    @Override
    public void showAlbumStateDialog() {
        // The prompt is shown only when the card is supported and only when none is already on
        // screen; each new instance replaces the field.
        if (deviceViewModel.networkState.isSdcardSupported()) {
            if (albumStateDialog == null ||
                    albumStateDialog.getDialog() == null ||
                    !albumStateDialog.getDialog().isShowing()) {

                albumStateDialog = AlbumStateDialog.newInstance(2);
                albumStateDialog.showDialog(getFragmentManager());
                albumStateDialog.setConfirmListener(() -> {
                    // Confirm asks the camera to open the storage card and waits up to 10 s for
                    // onReconnectSuccess; cancel only refreshes the network list's empty state.
                    CameraUtils.setStorageCardState(true);
                    startLoadTimeout();
                });
                albumStateDialog.setCancelListener(this::refreshNetworkList);
            }
        }
    }

    public final void startLoadTimeout() {
        // loadTimeout is replaced on each call, and onReconnectSuccess cancels it while it is
        // still pending.
        showLoadingView();
        // 超时仍未重连成功时提示失败并隐藏加载视图
        loadTimeout = TimerHelper.startDelay(10000L, () -> {
            // The timer can fire after the screen has started closing, so it does nothing then.
            if (isActivityGone()) {
                return;
            }
            ToastUtil.show(ResourceUtil.getString(getResources(), R.string.cam_album_reconnect_fail));
            hideLoadingView();
        });

    }

    public final void refreshNetworkList() {
        if (networkListFragment != null) {
            networkListFragment.updateEmptyState();
        }
    }

    @Override
    public void dismissAlbumStateDialog() {
        DialogFragment dialogFragment = albumStateDialog;
        if (dialogFragment != null &&
                dialogFragment.getDialog() != null &&
                dialogFragment.getDialog().isShowing()) {

            dialogFragment.dismiss();
        }
    }

    @Override
    public void showAlbumList(CamAlbumData data) {
        // Plays only when the network tab is showing; on the local tab the request is dropped.
        if (networkListFragment != null && currentListFragment == networkListFragment) {
            networkListFragment.playAlbum(data);
        }
    }

    @Override
    public void showCameraDisconnectDialog() {
        // The disconnect and connect prompts share cameraStateDialog, so whichever shows first
        // blocks the other. With both Wi-Fi and camera down, refreshViewState shows this one and
        // showCameraConnectDialog returns early.
        DialogFragment cameraStateFragment = this.cameraStateDialog;
        if (cameraStateFragment != null &&
                cameraStateFragment.getDialog() != null &&
                cameraStateFragment.getDialog().isShowing()) {

            return;
        }

        cameraStateDialog = AlbumStateDialog.newInstance(1);
        cameraStateDialog.showDialog(getFragmentManager());
        cameraStateDialog.setConfirmListener(() -> {
            // The use case is held behind a Reference; if that is null or has been cleared,
            // confirm does nothing and no timer starts.
            Reference reference = WifiConnectedUseCase.instance;
            Object useCase = null == reference ? null : reference.get();
            if(null==useCase){
                return;
            }
            ((WifiConnectedUseCase) useCase).connectWifi();
            startLoadTimeout();
        });
        cameraStateDialog.setCancelListener(this::refreshNetworkList);
    }

    @Override
    public void showCameraConnectDialog() {
        DialogFragment cameraStateFragment = this.cameraStateDialog;
        if (cameraStateFragment != null &&
                cameraStateFragment.getDialog() != null &&
                cameraStateFragment.getDialog().isShowing()) {

            return;
        }

        cameraStateDialog = AlbumStateDialog.newInstance(1);
        cameraStateDialog.showDialog(getFragmentManager());
        // Here confirm only starts the loading view and the 10 s timer; no connect request is
        // sent.
        cameraStateDialog.setConfirmListener(this::startLoadTimeout);
        cameraStateDialog.setCancelListener(this::refreshNetworkList);
    }

    @Override
    public void closeCameraStateDialog() {
        // Dismisses the shared camera prompt, whichever of the two it is; the field keeps the
        // instance, so later show checks see it as not showing.
        DialogFragment cameraStateFragment = this.cameraStateDialog;
        if (cameraStateFragment != null &&
                cameraStateFragment.getDialog() != null &&
                cameraStateFragment.getDialog().isShowing()) {

            cameraStateFragment.dismiss();
        }
    }

    @Override
    public void dismissCameraStateDialog() {
        // Called when the camera returns, and acts on the same shared dialog as
        // closeCameraStateDialog.
        DialogFragment cameraStateFragment = this.cameraStateDialog;
        if (cameraStateFragment != null &&
                cameraStateFragment.getDialog() != null &&
                cameraStateFragment.getDialog().isShowing()) {

            cameraStateFragment.dismiss();
        }
    }

    @Override
    public void onReconnectSuccess() {
        // Loading is hidden only while the timer is pending; if the timer already fired, its
        // callback has hidden the view.
        if (loadTimeout != null && !loadTimeout.isCancelled()) {
            hideLoadingView();
            loadTimeout.cancel();
        }

        DialogFragment cameraStateFragment = this.cameraStateDialog;
        if (cameraStateFragment != null &&
                cameraStateFragment.getDialog() != null &&
                cameraStateFragment.getDialog().isShowing()) {

            cameraStateFragment.dismiss();
        }

        DialogFragment dialogFragment = albumStateDialog;
        if (dialogFragment != null &&
                dialogFragment.getDialog() != null &&
                dialogFragment.getDialog().isShowing()) {

            dialogFragment.dismiss();
        }

        // An empty network list is reloaded behind its loading indicator; a list that already has
        // items is left as it is.
        if (networkListFragment != null) {
            boolean listEmpty = networkListFragment.isListEmpty();
            if (listEmpty) {
                networkListFragment.showLoading();
                networkListFragment.refreshList();
            }
        }

        showToast(ResourceUtil.getString(
                getResources(),
                R.string.cam_album_reconnect_success));
    }

    public void closeAlbum() {
        // With the card open, the view model's card state is set to closed and the activity
        // finishes once networkConnected turns not true, or after 10 s at the latest. With the
        // card closed, the activity finishes at once.
        if (presenter.isSdCardOpen()) {
            deviceViewModel.networkState.setSdcardOpenState(false);

            loadingDialog = CamAlbumLoadingDialog.newInstance(ResourceUtil.getString(getResources(), R.string.cam_album_closing));
            loadingDialog.showDialog(getChildFragmentManager());
            closeTimeout = TimerHelper.startDelay(10000L, () -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
            LiveData<Boolean> networkConnected=deviceViewModel.networkConnected;
            // If networkConnected already holds a value that is not true, it is delivered as soon
            // as the fragment is active and the screen closes right away. The observer removes
            // itself and cancels closeTimeout so the timer does not also finish the activity.
            networkConnected.observe(this, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean connected) {
                    if (!BoolUtil.isTrue(connected)) {
                        networkConnected.removeObserver(this);
                        TimerHelper.cancelQuietly(closeTimeout);
                        loadingDialog.dismiss();

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                }
            });
        } else {
            if (getActivity() != null) {
                getActivity().finish();
            }
        }
    }

    void hideLoadingView() {
        loadRoundView.setVisibility(View.GONE);
    }

    void showLoadingView() {
        if (currentListFragment != null) {
            // The list's own spinner is hidden so that only loadRoundView shows while waiting.
            currentListFragment.hideLoading();
        }

        loadRoundView.setVisibility(View.VISIBLE);
    }

    public final boolean isActivityGone() {
        // True once the fragment is detached or its activity is finishing; the timer callbacks
        // check this because they can run after either happens.
        return getActivity() == null || getActivity().isFinishing();
    }

    public final void showToast(String msg) {
        if (isActivityGone()) {
            return;
        }

        // Builds a centered short toast from a custom layout holding one text view, and is skipped
        // when the activity is gone.
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View toastView = inflater.inflate(R.layout.album_customize_toast, null);
        TextView textView = toastView.findViewById(R.id.tv_toast_msg);
        textView.setText(msg);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    public final void logError(Object message) {
        // Null messages are skipped; the rest are logged through toString under TAG.
        if (message != null) {
            Logger.log(TAG, message.toString());
        }
    }
}
