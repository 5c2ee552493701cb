/*
 * Maps the layout's 28 slots into the fields of FragmentCamMainBinding plus ten extra click
 * targets, and on each rebind applies the click handler and the camera-state view model. Each
 * setter stores its variable, ORs its bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags under the lock and runs only the branches whose masks meet them. The
 * included control panel is a contained binding. Invalidation, pending checks and the lifecycle
 * owner are forwarded to it, and it is executed at the end of each pass after receiving the new
 * values.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.CamControlBindingBase;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.viewmodel.BatteryLevelViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.CameraVideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiConnectionViewModel;

import databinding.FragmentCamMainBinding;

/**
 * Binds R.layout.fragment_cam_main. The layout holds two includes of view_cam_rocker (slots 1 and
 * 2); the second, include_control, is the control panel, to which the click handler (mProxy) and
 * the camera's view model (mCcsParamsVM) are handed. Dirty bits: 0x1 mBatteryVM, 0x2 mCcsParamsVM,
 * 0x4 mConnectedVM, 0x8 mProxy, 0x10 mSensorVM, 0x20 mVideoVM, 0x40 mVtVM, 0x80 the included
 * panel, 0x100 invalidate-all. The screen's buttons call the click handler's method of their name.
 */
public class FragmentCamMainBindingImpl extends FragmentCamMainBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // 28 slots: slot 0 is the root, 1 and 2 are the includes, and 3 to 27 are the IDs below.
        // setIncludes(0, …) places both includes under the root view.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0,
            new String[] {"view_cam_rocker", "view_cam_rocker"},
            new int[] {1, 2},
            new int[] {R.layout.view_cam_rocker, R.layout.view_cam_rocker});
        // Slots 3 to 17 go to the base class constructor; slots 18 to 27 fill the mboundView
        // fields.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_floating, 3);
        sViewsWithIds.put(R.id.btn_live, 4);
        sViewsWithIds.put(R.id.btn_popup_anchor, 5);
        sViewsWithIds.put(R.id.iv_preview, 6);
        sViewsWithIds.put(R.id.iv_mode_icon, 7);
        sViewsWithIds.put(R.id.chrono_record, 8);
        sViewsWithIds.put(R.id.btn_lock_switch, 9);
        sViewsWithIds.put(R.id.btn_menu_anchor, 10);
        sViewsWithIds.put(R.id.btn_video_record, 11);
        sViewsWithIds.put(R.id.btn_transmit, 12);
        sViewsWithIds.put(R.id.sensor_view, 13);
        sViewsWithIds.put(R.id.transmission_layout, 14);
        sViewsWithIds.put(R.id.layout_controls, 15);
        sViewsWithIds.put(R.id.ctrl_layout, 16);
        sViewsWithIds.put(R.id.anim_fpv, 17);
        sViewsWithIds.put(R.id.album, 18);
        sViewsWithIds.put(R.id.bluetooth, 19);
        sViewsWithIds.put(R.id.cam_warn, 20);
        sViewsWithIds.put(R.id.menu, 21);
        sViewsWithIds.put(R.id.photo, 22);
        sViewsWithIds.put(R.id.scaling, 23);
        sViewsWithIds.put(R.id.home, 24);
        sViewsWithIds.put(R.id.clear, 25);
        sViewsWithIds.put(R.id.wifi, 26);
        sViewsWithIds.put(R.id.cam_reset_ptz_position, 27);
    }

    /**
     * Views at slots 18 to 27, album through cam_reset_ptz_position in map order; executeBindings
     * gives each of them a click listener.
     */
    public final View mboundView18;
    public final View mboundView19;
    public final View mboundView20;
    public final View mboundView21;
    public final View mboundView22;
    public final View mboundView23;
    public final View mboundView24;
    public final View mboundView25;
    public final View mboundView26;
    public final View mboundView27;

    /**
     * Starts with every bit set until the constructor's invalidateAll overwrites it with 0x100.
     */
    public long mDirtyFlags = -1L;

    public FragmentCamMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }

    /**
     * Slot 2 is cast to CamControlBindingBase and becomes includeControl in the base; a slot
     * holding anything else fails that cast.
     */
    public FragmentCamMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the included control panel (slot 2).
        super(bindingComponent, root, 1
            , (CamControlBindingBase) bindings[2]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.Chronometer) bindings[8]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[12]
            , (com.dorratec.zyplay.common.widget.SensorView) bindings[13]
            , (com.dorratec.zyplay.app.cam.main.view.VideoTransmissionLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (com.dorratec.zyplay.app.cam.main.view.VideoTransmissionCtrlLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[17]
            );
        ((View) bindings[0]).setTag(null);
        this.mboundView18 = (View) bindings[18];
        this.mboundView19 = (View) bindings[19];
        this.mboundView20 = (View) bindings[20];
        this.mboundView21 = (View) bindings[21];
        this.mboundView22 = (View) bindings[22];
        this.mboundView23 = (View) bindings[23];
        this.mboundView24 = (View) bindings[24];
        this.mboundView25 = (View) bindings[25];
        this.mboundView26 = (View) bindings[26];
        this.mboundView27 = (View) bindings[27];
        // Registering the panel as contained lets its own rebind requests go through this binding.
        setContainedBinding(this.includeControl);
        // Slot 1 is attached the same way only when mapBindings produced a ViewDataBinding for it;
        // it is not kept in a field.
        if (bindings[1] instanceof ViewDataBinding) {
            setContainedBinding((ViewDataBinding) bindings[1]);
        }
        setRootTag(root);
        // Makes the first pass apply everything, since both masks in executeBindings include
        // 0x100.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed: the 0x100 bit alone already opens both branches, so any
            // other pending bits make no difference.
            mDirtyFlags = 0x100L;
        }
        // The panel is invalidated too, so executeBindingsOn rebinds it fully in the next pass.
        includeControl.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // With no bits of its own pending, this binding answers with the panel's state, so a
        // change pending only in the panel still counts.
        return includeControl.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An unknown id returns false. A known id with a value of the wrong type throws
        // ClassCastException from the cast.
        boolean variableSet = true;
        // BR ids of the app's mapper: 26 mBatteryVM, 27 mCcsParamsVM, 28 mConnectedVM, 29 mProxy,
        // 30 mSensorVM, 31 mVideoVM, 32 mVtVM.
        if (26 == variableId) {
            setBatteryVM((BatteryLevelViewModel) variable);
        } else if (27 == variableId) {
            setCcsParamsVM((CameraStateViewModel) variable);
        } else if (28 == variableId) {
            setConnectedVM((WifiConnectionViewModel) variable);
        } else if (29 == variableId) {
            setProxy((CamMainFragment.CamMainClickHandler) variable);
        } else if (30 == variableId) {
            setSensorVM((SensorViewModel) variable);
        } else if (31 == variableId) {
            setVideoVM((CameraVideoViewModel) variable);
        } else if (32 == variableId) {
            setVtVM((VideoTransmissionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Shared by the seven setters. It ORs the setter's bit under the lock, notifies observers of
     * this binding with the BR id, then schedules a rebind. Several setters called before the pass
     * accumulate: setProxy then setCcsParamsVM leaves 0x8 | 0x2 = 0xA.
     */
    private void markDirty(long flag, int brId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(brId);
        super.requestRebind();
    }

    @Override
    public void setBatteryVM(@Nullable BatteryLevelViewModel batteryVM) {
        this.mBatteryVM = batteryVM;
        markDirty(0x1L, 26);
    }

    @Override
    public void setCcsParamsVM(@Nullable CameraStateViewModel ccsParamsVM) {
        this.mCcsParamsVM = ccsParamsVM;
        markDirty(0x2L, 27);
    }

    @Override
    public void setConnectedVM(@Nullable WifiConnectionViewModel connectedVM) {
        this.mConnectedVM = connectedVM;
        markDirty(0x4L, 28);
    }

    @Override
    public void setProxy(@Nullable CamMainFragment.CamMainClickHandler proxy) {
        this.mProxy = proxy;
        markDirty(0x8L, 29);
    }

    @Override
    public void setSensorVM(@Nullable SensorViewModel sensorVM) {
        this.mSensorVM = sensorVM;
        markDirty(0x10L, 30);
    }

    @Override
    public void setVideoVM(@Nullable CameraVideoViewModel videoVM) {
        this.mVideoVM = videoVM;
        markDirty(0x20L, 31);
    }

    @Override
    public void setVtVM(@Nullable VideoTransmissionViewModel vtVM) {
        this.mVtVM = vtVM;
        markDirty(0x40L, 32);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passed on so the panel's observed data follows the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        includeControl.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with property id 0 sets the panel bit 0x80. Returning true is what
        // makes the base schedule a rebind; any other pair is ignored.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear happen in one locked step. A setter running during the pass ORs into
        // the fresh 0 and triggers another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The control panel takes the screen's click handler and camera view model.
        if ((dirtyFlags & 0x108L) != 0) {
            // Entered when mProxy changed or on full invalidation: 0x100 & 0x108 = 0x100. After
            // setBatteryVM alone, dirty is 0x1. Both this mask and 0x102 then give 0, so only the
            // panel's pending bindings run.
            includeControl.setProxy(mProxy);
            // Copied to a local so every method reference below binds to the same handler object;
            // a null handler clears all sixteen listeners.
            CamMainFragment.CamMainClickHandler proxy = mProxy;
            mboundView18.setOnClickListener(proxy == null ? null : proxy::onAlbumClick);
            mboundView19.setOnClickListener(proxy == null ? null : proxy::onBluetoothClick);
            mboundView20.setOnClickListener(proxy == null ? null : proxy::onWarnClick);
            mboundView21.setOnClickListener(proxy == null ? null : proxy::onMenuClick);
            mboundView22.setOnClickListener(proxy == null ? null : proxy::onCaptureClick);
            mboundView23.setOnClickListener(proxy == null ? null : proxy::onScaleToggleClick);
            mboundView24.setOnClickListener(proxy == null ? null : proxy::onBackClick);
            mboundView25.setOnClickListener(proxy == null ? null : proxy::showFloatingButton);
            mboundView26.setOnClickListener(proxy == null ? null : proxy::onLocationPermissionClick);
            mboundView27.setOnClickListener(proxy == null ? null : proxy::onSensorReset);
            btnFloating.setOnClickListener(proxy == null ? null : proxy::onHideViewClick);
            ivModeIcon.setOnClickListener(proxy == null ? null : proxy::onPtzModeClick);
            btnVideoRecord.setOnClickListener(proxy == null ? null : proxy::onModeSwitchClick);
            btnTransmit.setOnClickListener(proxy == null ? null : proxy::onTransmitToggleClick);
            sensorView.setOnClickListener(proxy == null ? null : proxy::onSensorParamsClick);
            animFpv.setOnClickListener(proxy == null ? null : proxy::onFpvToggleClick);
        }
        if ((dirtyFlags & 0x102L) != 0) {
            // Reached for a new camera-state view model (0x2) or a full invalidation; the panel
            // records the change in its own flags.
            includeControl.setCcsParamsVM(mCcsParamsVM);
        }
        // Runs the panel's pending bindings now, after it has received this pass's values, instead
        // of leaving them to a separate pass.
        executeBindingsOn(includeControl);
    }
}
