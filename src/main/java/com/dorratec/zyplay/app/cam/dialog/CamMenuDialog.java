/*
 * Shows a dialog anchored to the end edge that lists camera menu entries in a two-column grid, and
 * passes each tap to a registered listener as a MENU value. initView builds the entry list, wraps
 * it in the adapter, attaches the click handler and then subscribes to view-model LiveData. The
 * observers call the show, hide and clickable helpers, which scan menuAdapter, so they must come
 * after the adapter exists. Each observer maps one LiveData value onto the visibility or enabled
 * state of one entry, found by its MENU value.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.SpcBaseDialogFragment;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.data.WifiState;
import com.dorratec.zyplay.app.cam.dialog.adapter.CamMenuAdapter;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;
import com.dorratec.zyplay.app.camera.CameraUtils;

import app.databinding.CamMenuBinding;

import java.util.ArrayList;
import java.util.List;

import app.dialogs.CamMenuClickListener;

public class CamMenuDialog extends SpcBaseDialogFragment {
    public RecyclerView recyclerView;
    public CamMenuAdapter menuAdapter;
    public WifiConnectionViewModel wifiViewModel;
    /**
     * Filled by initMenuItems and passed to the adapter's constructor; addMenuItem appends here
     * and then notifies the adapter.
     */
    public List<CamMenuAdapter.CamMenuItem> menuItems;
    /**
     * May stay null, and dispatchMenuClick then drops the tap.
     */
    public OnMenuItemClickListener onMenuItemClickListener;
    public CameraStateViewModel controlViewModel;

    public static void onCloseClick(CamMenuDialog dialog, View v) {
        dialog.close();
    }

    /**
     * Resolves the tapped row from the adapter's current data by position and casts it to
     * CamMenuItem before dispatching.
     */
    public static void onMenuItemClick(CamMenuDialog dialog, BaseQuickAdapter adapter, View v, int position) {
        CamMenuAdapter.CamMenuItem menuItem = (CamMenuAdapter.CamMenuItem) adapter.getData().get(position);
        dialog.dispatchMenuClick(menuItem);
    }

    /**
     * Needs menuItems to be built first, because the adapter is constructed from it. The staggered
     * manager with a span count of 2 lays the entries out in two vertical columns.
     */
    private void setupRecyclerView() {
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        menuAdapter = new CamMenuAdapter(menuItems);
        recyclerView.setAdapter(menuAdapter);
    }

    /**
     * Adds ten entries in display order, each pairing an icon, a localized label and the MENU
     * value that the show, hide, clickable and click-dispatch code matches on.
     */
    private void initMenuItems() {
        menuItems = new ArrayList<>();
        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.setting,
                ResourceUtil.getString(getResources(), R.string.cam_device_set), CamMenuAdapter.MENU.DEVICE_SETTING));

        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.shutter_speed,
                ResourceUtil.getString(getResources(), R.string.cam_camera_set), CamMenuAdapter.MENU.CAMERA_SETTING));
        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.picture_menu_crane,
                ResourceUtil.getString(getResources(), R.string.cam_picture), CamMenuAdapter.MENU.PICTURE));

        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.lut_menu,
                ResourceUtil.getString(getResources(), R.string.cam_lut_add), CamMenuAdapter.MENU.LUT));

        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.follow_focus,
                ResourceUtil.getString(getResources(), R.string.cam_follow_focus), CamMenuAdapter.MENU.FOCUS));
        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.ic_cam_contro_mode,
                ResourceUtil.getString(getResources(), R.string.cam_ctrl_mode), CamMenuAdapter.MENU.CONTROL_MODE));

        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.mode,
                ResourceUtil.getString(getResources(), R.string.ptz_scene_mode), CamMenuAdapter.MENU.SCENE_MODE));
        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.calibration,
                ResourceUtil.getString(getResources(), R.string.cam_device_calibration), CamMenuAdapter.MENU.DEVICE_CALIBRATION));

        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.live_menu_crane,
                ResourceUtil.getString(getResources(), R.string.live),
                CamMenuAdapter.MENU.LIVE_VIDEO));
        menuItems.add(new CamMenuAdapter.CamMenuItem(R.drawable.info,
                ResourceUtil.getString(getResources(), R.string.info), CamMenuAdapter.MENU.DEVICE_INFO));
    }

    /**
     * Sends taps through the static onMenuItemClick, so the item is looked up in the adapter data
     * at tap time.
     */
    private void bindMenuClick() {
        menuAdapter.setOnItemClickListener((adapter, view, position) -> {
            onMenuItemClick(CamMenuDialog.this, adapter, view, position);
        });
    }

    /**
     * Must run after setupRecyclerView, since every callback ends in a loop over menuAdapter data.
     * The observers use this fragment as lifecycle owner. Several entries get visibility from one
     * LiveData and clickability from another, so two streams together set the state of one row.
     */
    private void observeViewModels() {
        //监听wifi网络变化
        wifiViewModel = ViewModelLocator.get(getActivity(),
                WifiConnectionViewModel.class);
        // onWifiStateChanged takes the link status from CameraUtils, not from the emitted state.
        wifiViewModel.connectUseCase.getWifiStateLiveData().observe(this,
                wifiState -> onWifiStateChanged(CamMenuDialog.this, wifiState));

        //监听视频传输是否打开
        VideoTransmissionViewModel videoTransmissionViewModel = ViewModelLocator.get(
                getActivity(),
                VideoTransmissionViewModel.class);
        // PICTURE is shown while vtOpen is true and hidden while it is false.
        videoTransmissionViewModel.vtOpen.observe(this, isOpen -> setMenuVisible(CamMenuAdapter.MENU.PICTURE, isOpen));

        controlViewModel = ViewModelLocator.get(requireActivity(),
                CameraStateViewModel.class);
        // DEVICE_SETTING takes its visibility from bleReady and its enabled state from
        // bleReadyInverted.
        controlViewModel.bleReady.observe(this, ready -> setMenuVisible(CamMenuAdapter.MENU.DEVICE_SETTING,
                ready));
        controlViewModel.bleReadyInverted.observe(this, clickable -> setMenuClickable(CamMenuAdapter.MENU.DEVICE_SETTING,
                clickable));


        controlViewModel.cameraReady.observe(this, ready -> setMenuVisible(CamMenuAdapter.MENU.SCENE_MODE,
                ready));
        controlViewModel.cameraReadyInverted.observe(this, clickable -> setMenuClickable(CamMenuAdapter.MENU.SCENE_MODE,
                clickable));

        controlViewModel.sensorReady.observe(this, ready -> setMenuVisible(CamMenuAdapter.MENU.DEVICE_CALIBRATION,
                ready));
        controlViewModel.sensorReadyInverted.observe(this, clickable -> setMenuClickable(CamMenuAdapter.MENU.DEVICE_CALIBRATION,
                clickable));

        // cameraReady gets a second observer here, so one change updates both SCENE_MODE and
        // CONTROL_MODE.
        controlViewModel.cameraReady.observe(this, ready -> setMenuVisible(CamMenuAdapter.MENU.CONTROL_MODE,
                ready));
        controlViewModel.wifiReadyInverted.observe(this, clickable -> setMenuClickable(CamMenuAdapter.MENU.CONTROL_MODE,
                clickable));

        controlViewModel.deviceReady.observe(this, ready -> setMenuVisible(CamMenuAdapter.MENU.FOCUS,
                ready));
        // CAMERA_SETTING visibility follows the emitted value directly: true shows it and false
        // hides it.
        controlViewModel.mediaAvailableChanged.observe(this, isMediaError -> setMenuVisible(CamMenuAdapter.MENU.CAMERA_SETTING,
                isMediaError));

    }


    /**
     * On every wifi update, DEVICE_INFO tracks CameraUtils.isWifiLinked(), LUT is shown and
     * LIVE_VIDEO is hidden.
     */
    public static void onWifiStateChanged(CamMenuDialog dialog, WifiState wifiState) {
        dialog.setMenuVisible(CamMenuAdapter.MENU.DEVICE_INFO,
                CameraUtils.isWifiLinked());
        dialog.showMenu(CamMenuAdapter.MENU.LUT);
        dialog.hideMenu(CamMenuAdapter.MENU.LIVE_VIDEO);
    }

    private boolean isCameraReady() {
        return CameraUtils.isWifiLinked();
    }

    /**
     * Wraps the width, fills the height and sets a slide-right animation style. setAttributes is
     * called again so the changed windowAnimations field is applied to the window.
     */
    @Override
    public void setWindowSize(Window window) {
        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.getAttributes().windowAnimations = R.style.DialogAnimationsSlideRight;
        window.setAttributes(window.getAttributes());
    }

    /**
     * Only valid after initView, because menuItems and menuAdapter are null before it runs.
     * notifyDataSetChanged rebinds every row.
     */
    public void addMenuItem(CamMenuAdapter.CamMenuItem item) {
        menuItems.add(item);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * Hands on only the item's MENU value, not the item itself.
     */
    public final void dispatchMenuClick(CamMenuAdapter.CamMenuItem item) {
        if (onMenuItemClickListener == null) {
            return;
        }
        onMenuItemClickListener.onMenuClick(item.getMenu());
    }

    /**
     * Checks every row and hides each one whose MENU matches, so duplicates are all hidden. A
     * value that is not in the list does nothing.
     */
    public void hideMenu(CamMenuAdapter.MENU menu) {
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getMenu() == menu) {
                menuAdapter.hideMenu(i);
            }
        }
    }

    public void hideMenus(List<CamMenuAdapter.MENU> menus) {
        for (CamMenuAdapter.MENU menu : menus) {
            hideMenu(menu);
        }
    }

    /**
     * Same scan as hideMenu, but it sets the enabled state of every matching row.
     */
    public void setMenuClickable(CamMenuAdapter.MENU menu, boolean clickable) {
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getMenu() == menu) {
                menuAdapter.setMenuEnabled(i, clickable);
            }
        }
    }

    public void setMenusClickable(List<CamMenuAdapter.MENU> menus, boolean clickable) {
        for (CamMenuAdapter.MENU menu : menus) {
            setMenuClickable(menu, clickable);
        }
    }

    public void close() {
        dismiss();
    }

    public void setOnMenuItemClickListener(
            OnMenuItemClickListener onMenuItemClickListener) {
        this.onMenuItemClickListener = onMenuItemClickListener;
    }

    /**
     * Shows every row whose MENU matches. setMenuVisible and onWifiStateChanged both reach the
     * adapter through here.
     */
    public void showMenu(CamMenuAdapter.MENU menu) {
        for (int i = 0; i < menuAdapter.getData().size(); i++) {
            if (menuAdapter.getData().get(i).getMenu() == menu) {
                menuAdapter.showMenu(i);
            }
        }
    }

    public void showMenus(List<CamMenuAdapter.MENU> menu) {
        for (CamMenuAdapter.MENU menuItem : menu) {
            showMenu(menuItem);
        }
    }

    /**
     * Inflates dialog_cam_menu into a new FrameLayout and binds to that wrapper's first child,
     * which is the inflated layout root. recyclerView is assigned here because setupRecyclerView
     * dereferences it.
     */
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        ViewGroup view = new FrameLayout(getContext());
        inflater.inflate(R.layout.dialog_cam_menu, view);
        CamMenuBinding binding = CamMenuBinding.bind(view.getChildAt(0));
        this.recyclerView = binding.recyclerView;
        binding.closeButton.setOnClickListener(new CamMenuClickListener(this));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets a tap outside the dialog cancel it.
        getDialog().setCanceledOnTouchOutside(true);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setFocusable(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_cam_menu;
    }

    @Override
    public int getGravity() {
        // Gravity.END puts the dialog against the trailing edge of the screen.
        return Gravity.END;
    }

    /**
     * The order matters: items first, then the adapter built from them, then the click binding and
     * the observers, both of which use menuAdapter.
     */
    @Override
    public void initView() {
        initMenuItems();
        setupRecyclerView();
        bindMenuClick();
        observeViewModels();
    }

    @Override
    public void onContentViewCreated(View view) {
    }

    /**
     * Chooses showMenu or hideMenu by the flag. The observers pass LiveData Boolean values here,
     * so a null value would fail when it is unboxed.
     */
    public final void setMenuVisible(CamMenuAdapter.MENU menu, boolean bShow) {
        if (bShow) {
            showMenu(menu);
        } else {
            hideMenu(menu);
        }
    }

    /**
     * Receives the MENU value of the tapped entry.
     */
    public interface OnMenuItemClickListener {
        void onMenuClick(CamMenuAdapter.MENU menu);
    }
}
