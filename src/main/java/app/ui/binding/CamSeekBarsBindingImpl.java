/*
 * Keeps a rocker, a roll seek bar, a seek bar view and two bend seek bars in step with view models
 * and a click handler, and rewrites only the view properties whose inputs changed. Setters and
 * LiveData callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later takes
 * and clears those bits under the object lock and recomputes each view property whose mask they
 * hit. Several view states are short-circuit AND chains over LiveData values: each later value is
 * read and observed only when the earlier links allow it. This uses extra bits that live only in
 * one pass's local copy of the flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import camera2.ViewUtil;

import com.dorratec.playcommon.widget.view.BendSeekBar;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.viewmodel.DeviceStateViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.VideoViewModel;
import com.dorratec.zyplay.app.cam.viewmodel.WifiViewModel;

public class CamSeekBarsBindingImpl extends CamRockerBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the two guidelines to slots 6 and 7 of the eight-entry array that mapBindings
        // fills. Slots 0 to 5 hold the six views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.guideline2, 6);
        sViewsWithIds.put(R.ViewIds.guideline4, 7);
    }

    /**
     * Collects every view in one mapBindings pass over the layout, then delegates to the array
     * constructor. The count 8 must match the highest slot used there plus one.
     */
    public CamSeekBarsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CamSeekBarsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed: 0 is the root container, 1 the rocker, 2 the seek bar view, 3 the
        // roll seek bar, 4 and 5 the two BendSeekBars, and 6 and 7 the guidelines.
        super(bindingComponent, root, 8
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.dorratec.playcommon.widget.view.RockerView) bindings[1]
            , (com.dorratec.zyplay.app.cam.widget.WrapSeekBar) bindings[3]
            , (com.dorratec.playcommon.widget.view.SeekBarView) bindings[2]
            , (com.dorratec.playcommon.widget.view.BendSeekBar) bindings[4]
            , (com.dorratec.playcommon.widget.view.BendSeekBar) bindings[5]
            );
        // Leaves each of the six bound views with a null tag once construction is done.
        this.camContainerRocker.setTag(null);
        this.rockerView.setTag(null);
        this.rollSeek.setTag(null);
        this.seekBarView.setTag(null);
        this.seekBattle.setTag(null);
        this.seekFocus.setTag(null);
        setRootTag(root);
        // Marks everything dirty before the first pass, so the first executeBindings writes every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4000 is the full-refresh bit, and every mask tested in executeBindings
                // includes it, so one pass recomputes all view state. Assigning instead of OR-ing
                // drops any finer bits, which the full pass covers anyway.
                mDirtyFlags = 0x4000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still in mDirtyFlags is a change no pass has consumed yet, because
            // executeBindings zeroes the field when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable to its typed setter by numeric binding id, 26 to 31. An unknown id
        // changes nothing and returns false. A value of the wrong type fails with a
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (27 == variableId) {
            setSettingsViewModel((com.dorratec.zyplay.app.cam.viewmodel.WifiViewModel) variable);
        }
        else if (26 == variableId) {
            setRockerViewModel((com.dorratec.zyplay.app.cam.viewmodel.DeviceStateViewModel) variable);
        }
        else if (31 == variableId) {
            setTransmissionViewModel((com.dorratec.zyplay.app.cam.viewmodel.VideoTransmissionViewModel) variable);
        }
        else if (30 == variableId) {
            setControlViewModel((com.dorratec.zyplay.app.cam.viewmodel.VideoViewModel) variable);
        }
        else if (29 == variableId) {
            setSensorViewModel((com.dorratec.zyplay.app.cam.viewmodel.SensorViewModel) variable);
        }
        else if (28 == variableId) {
            setFragmentListener((com.dorratec.zyplay.app.cam.main.CamMainFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettingsViewModel(@Nullable WifiViewModel settingsViewModel) {
        // Only stores the reference. Unlike the other setters, it sets no dirty bit, sends no
        // notification and requests no rebind.
        this.mSettingsViewModel = settingsViewModel;
    }

    @Override
    public void setRockerViewModel(@Nullable DeviceStateViewModel rockerViewModel) {
        // This model supplies canFocusZoom, canStabilizerMove and supportStabilizerMove, so bit
        // 0x200 appears in the focus-zoom mask 0x4210, the alpha/enabled mask 0x5e65 and the
        // visibility mask 0x568a.
        this.mRockerViewModel = rockerViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    public void setFragmentListener(@Nullable CamMainFragment.ClickHandler fragmentListener) {
        this.mFragmentListener = fragmentListener;
        synchronized(this) {
            // 0x2000 is tested only through mask 0x6000, so a new click handler only recreates and
            // reattaches the two seek listeners.
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    public void setSensorViewModel(@Nullable SensorViewModel sensorViewModel) {
        this.mSensorViewModel = sensorViewModel;
        synchronized(this) {
            // 0x1000 reaches the alpha/enabled mask and the visibility mask, because this model
            // supplies both the sensoring and the show-rocker values.
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    public void setControlViewModel(@Nullable VideoViewModel controlViewModel) {
        this.mControlViewModel = controlViewModel;
        synchronized(this) {
            // 0x800 appears only in the alpha/enabled mask 0x5e65, which reads the video-running
            // value.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setTransmissionViewModel(@Nullable VideoTransmissionViewModel transmissionViewModel) {
        this.mTransmissionViewModel = transmissionViewModel;
        synchronized(this) {
            // 0x400 hits both the alpha/enabled mask and the visibility mask: tracking heads the
            // first chain and touch focus heads the second.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings, 0 to
        // 7, so each case must keep the slot its registration uses. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onCanStabilizerMoveChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onSupportStabilizerMoveChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onVideoRunningChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onSensorShowRockerChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onCanFocusZoomChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onSensoringChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onTrackingChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onTouchingFocusChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onCanStabilizerMoveChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RockerViewModelCanStabilizerMove, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, marks the flag. A true result
        // reports the change as needing a rebind, and any other field id is ignored with false.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 is only in mask 0x5e65, where canStabilizerMove is the last link of the
                    // alpha/enabled chain.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSupportStabilizerMoveChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RockerViewModelSupportStabilizerMove, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 belongs to the visibility mask 0x568a, where supportStabilizerMove is
                    // the middle link.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onVideoRunningChanged(androidx.lifecycle.LiveData<java.lang.Boolean> ControlViewModelVideoRunning, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 belongs to the alpha/enabled mask 0x5e65.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSensorShowRockerChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelShowRocker, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 belongs to the visibility mask 0x568a, where showRocker is the last
                    // link.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCanFocusZoomChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RockerViewModelCanFocusZoom, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x10 is only in mask 0x4210, which drives the two bend seek bars.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSensoringChanged(androidx.lifecycle.LiveData<java.lang.Boolean> SensorViewModelSensoring, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x20 belongs to the alpha/enabled mask 0x5e65.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTrackingChanged(androidx.lifecycle.LiveData<java.lang.Boolean> TransmissionViewModelTracking, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x40 belongs to mask 0x5e65, and tracking is the first link of that chain.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onTouchingFocusChanged(androidx.lifecycle.LiveData<java.lang.Boolean> TransmissionViewModelTouchingFocus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x80 belongs to mask 0x568a, and touch focus is the first link of the
                    // visibility chain.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Taking and zeroing the bits under the lock means a change that arrives mid-pass sets
            // fresh bits for the next pass instead of being lost. Bits above 0x4000 are added only
            // to this local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each reference is read once, so the whole pass works on one set of models even if a
        // setter replaces one meanwhile.
        DeviceStateViewModel rockerViewModel = mRockerViewModel;
        VideoTransmissionViewModel transmissionViewModel = mTransmissionViewModel;
        VideoViewModel controlViewModel = mControlViewModel;
        SensorViewModel sensorViewModel = mSensorViewModel;
        CamMainFragment.ClickHandler fragmentListener = mFragmentListener;

        boolean canFocusZoom;
        int canFocusZoomVisibility;
        // Mask 0x4210 covers a full refresh, a new rocker view model or a canFocusZoom change. A
        // null model or a null value unboxes to false.
        if ((dirtyFlags & 0x4210L) != 0) {
            LiveData<Boolean> rockerViewModelCanFocusZoom = null;
            if (rockerViewModel != null) {
                rockerViewModelCanFocusZoom = rockerViewModel.canFocusZoom;
            }
            // Observes the current LiveData in slot 4, so its next value change comes back through
            // onFieldChange as case 4.
            updateLiveDataRegistration(4, rockerViewModelCanFocusZoom);
            Boolean canFocusZoomValue = null;
            if (rockerViewModelCanFocusZoom != null) {
                canFocusZoomValue = rockerViewModelCanFocusZoom.getValue();
            }
            canFocusZoom = ViewDataBinding.safeUnbox(canFocusZoomValue);
            canFocusZoomVisibility = ViewUtil.getVisibilityOrInvisible(canFocusZoomValue);
        }
        else {
            canFocusZoomVisibility = 0;
            canFocusZoom = false;
        }

        boolean notTracking;
        boolean notTouchingFocus;
        // 0x5eef is the union of the alpha/enabled mask 0x5e65 and the visibility mask 0x568a, the
        // two chains that start with tracking or touch focus.
        if ((dirtyFlags & 0x5eefL) != 0) {
            if ((dirtyFlags & 0x5e65L) != 0) {
                LiveData<Boolean> transmissionViewModelTracking = null;
                if (transmissionViewModel != null) {
                    transmissionViewModelTracking = transmissionViewModel.getTrackingLiveData();
                }
                updateLiveDataRegistration(6, transmissionViewModelTracking);
                // A null model or a null value counts as not tracking, since safeUnbox turns null
                // into false.
                notTracking = !ViewDataBinding.safeUnbox(transmissionViewModelTracking != null ? transmissionViewModelTracking.getValue() : null);
                if ((dirtyFlags & 0x5e65L) != 0) {
                    if (notTracking) {
                        // 0x400000 records that tracking is off, so the next link, video running,
                        // must be read. While tracking, the chain is already false and video
                        // running stays unread.
                        dirtyFlags |= 0x400000L;
                    }
                    else {
                        dirtyFlags |= 0x200000L;
                    }
                }
            }
            else {
                notTracking = false;
            }
            if ((dirtyFlags & 0x568aL) != 0) {
                LiveData<Boolean> transmissionViewModelTouchingFocus = null;
                if (transmissionViewModel != null) {
                    transmissionViewModelTouchingFocus = transmissionViewModel.touchFocusEnabled;
                }
                updateLiveDataRegistration(7, transmissionViewModelTouchingFocus);
                notTouchingFocus = !ViewDataBinding.safeUnbox(transmissionViewModelTouchingFocus != null ? transmissionViewModelTouchingFocus.getValue() : null);
                if ((dirtyFlags & 0x568aL) != 0) {
                    if (notTouchingFocus) {
                        // 0x100000 records that no touch focus is active, so supportStabilizerMove
                        // must be read next. Otherwise the visibility chain stops here.
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }
            }
            else {
                notTouchingFocus = false;
            }
        }
        else {
            notTouchingFocus = false;
            notTracking = false;
        }

        BendSeekBar.OnCamSeekListener contrastListener;
        BendSeekBar.OnCamSeekListener brightnessListener;
        // Both listeners are rebuilt on a full refresh or a new handler. A null handler yields
        // null listeners, which are still applied below and so clear any listener set earlier.
        if ((dirtyFlags & 0x6000L) != 0 && fragmentListener != null) {
            contrastListener = fragmentListener.createContrastListener();
            brightnessListener = fragmentListener.createBrightnessListener();
        }
        else {
            brightnessListener = null;
            contrastListener = null;
        }

        boolean supportStabilizerMove;
        // Read only when the touch-focus link passed. Otherwise the value stays false and slot 1
        // is not re-registered in this pass.
        if ((dirtyFlags & 0x100000L) != 0) {
            LiveData<Boolean> rockerViewModelSupportStabilizerMove = null;
            if (rockerViewModel != null) {
                rockerViewModelSupportStabilizerMove = rockerViewModel.supportStabilizerMove;
            }
            updateLiveDataRegistration(1, rockerViewModelSupportStabilizerMove);
            supportStabilizerMove = ViewDataBinding.safeUnbox(rockerViewModelSupportStabilizerMove != null ? rockerViewModelSupportStabilizerMove.getValue() : null);
        }
        else {
            supportStabilizerMove = false;
        }

        boolean notVideoRunning;
        // Read only when the 0x400000 bit shows tracking is off. Example: tracking false and video
        // running true give notVideoRunning false, which ends the chain before sensoring is read.
        if ((dirtyFlags & 0x400000L) != 0) {
            LiveData<Boolean> controlViewModelVideoRunning = null;
            if (controlViewModel != null) {
                controlViewModelVideoRunning = controlViewModel.getRunningFunctionVideoLiveData();
            }
            updateLiveDataRegistration(2, controlViewModelVideoRunning);
            notVideoRunning = !ViewDataBinding.safeUnbox(controlViewModelVideoRunning != null ? controlViewModelVideoRunning.getValue() : null);
        }
        else {
            notVideoRunning = false;
        }

        // supportStabilizerMove now also requires that no touch focus is in progress
        if ((dirtyFlags & 0x568aL) != 0) {
            if (!notTouchingFocus) {
                supportStabilizerMove = false;
            }
            if ((dirtyFlags & 0x568aL) != 0) {
                if (supportStabilizerMove) {
                    // 0x10000 lets showRocker be read next. With 0x8000 instead, the visibility
                    // result is false and showRocker stays unread.
                    dirtyFlags |= 0x10000L;
                }
                else {
                    dirtyFlags |= 0x8000L;
                }
            }
        }
        else {
            supportStabilizerMove = false;
        }

        // notVideoRunning now also requires that tracking is off
        if ((dirtyFlags & 0x5e65L) != 0) {
            if (!notTracking) {
                notVideoRunning = false;
            }
            if ((dirtyFlags & 0x5e65L) != 0) {
                if (notVideoRunning) {
                    // 0x40000 lets the sensoring value be read next. While tracking or while a
                    // video function runs, the chain is already false.
                    dirtyFlags |= 0x40000L;
                }
                else {
                    dirtyFlags |= 0x20000L;
                }
            }
        }
        else {
            notVideoRunning = false;
        }

        boolean showRocker;
        boolean notSensoring;
        // Either derived bit opens this block, and each read inside is gated by its own bit, so
        // showRocker and sensoring are fetched independently.
        if ((0x50000L & dirtyFlags) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                LiveData<Boolean> sensorViewModelShowRocker = null;
                if (sensorViewModel != null) {
                    sensorViewModelShowRocker = sensorViewModel.showRocker;
                }
                updateLiveDataRegistration(3, sensorViewModelShowRocker);
                showRocker = ViewDataBinding.safeUnbox(sensorViewModelShowRocker != null ? sensorViewModelShowRocker.getValue() : null);
            }
            else {
                showRocker = false;
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                LiveData<Boolean> sensorViewModelSensoring = null;
                if (sensorViewModel != null) {
                    sensorViewModelSensoring = sensorViewModel.isSensoring;
                }
                updateLiveDataRegistration(5, sensorViewModelSensoring);
                // A null model or value counts as not sensoring.
                notSensoring = !ViewDataBinding.safeUnbox(sensorViewModelSensoring != null ? sensorViewModelSensoring.getValue() : null);
            }
            else {
                notSensoring = false;
            }
        }
        else {
            showRocker = false;
            notSensoring = false;
        }

        int rockerVisibility;
        if ((dirtyFlags & 0x568aL) != 0) {
            // Example: no touch focus, supportStabilizerMove true and showRocker true produce the
            // shown state. A touch in progress makes the argument false whatever the other two
            // values are.
            rockerVisibility = ViewUtil.getVisibilityOrInvisible(!supportStabilizerMove ? false : showRocker);
        }
        else {
            rockerVisibility = 0;
        }

        // notSensoring now also requires that no video function runs and tracking is off
        if ((dirtyFlags & 0x5e65L) != 0) {
            if (!notVideoRunning) {
                notSensoring = false;
            }
            if ((dirtyFlags & 0x5e65L) != 0) {
                if (notSensoring) {
                    // 0x1000000 allows canStabilizerMove to be read, the last link of the
                    // alpha/enabled chain.
                    dirtyFlags |= 0x1000000L;
                }
                else {
                    dirtyFlags |= 0x800000L;
                }
            }
        }
        else {
            notSensoring = false;
        }

        boolean canStabilizerMove;
        if ((dirtyFlags & 0x1000000L) != 0) {
            LiveData<Boolean> rockerViewModelCanStabilizerMove = null;
            if (rockerViewModel != null) {
                rockerViewModelCanStabilizerMove = rockerViewModel.canStabilizerMove;
            }
            updateLiveDataRegistration(0, rockerViewModelCanStabilizerMove);
            canStabilizerMove = ViewDataBinding.safeUnbox(rockerViewModelCanStabilizerMove != null ? rockerViewModelCanStabilizerMove.getValue() : null);
        }
        else {
            canStabilizerMove = false;
        }

        float rockerAlpha;
        if ((dirtyFlags & 0x5e65L) != 0) {
            if (!notSensoring) {
                canStabilizerMove = false;
            }
            // Example: tracking off, no video function running, not sensoring and
            // canStabilizerMove true give alpha 0.6 with the controls enabled. Any false link
            // gives alpha 0.2 with the controls disabled.
            if (canStabilizerMove) {
                rockerAlpha = 0.6f;
            }
            else {
                rockerAlpha = 0.2f;
            }
        }
        else {
            // These values are never applied, because the view writes below test the same mask.
            rockerAlpha = 0.0f;
            canStabilizerMove = false;
        }

        if ((dirtyFlags & 0x5e65L) != 0) {
            // View.setAlpha exists from API level 11, so older builds skip only the alpha; the
            // enabled state is still written.
            if(getBuildSdkInt() >= 11) {

                rockerView.setAlpha(rockerAlpha);
                    rollSeek.setAlpha(rockerAlpha);
            }
            // The rocker and the roll seek bar always share one alpha and one enabled state.
            rockerView.setEnabled(canStabilizerMove);
            rollSeek.setEnabled(canStabilizerMove);
        }
        if ((dirtyFlags & 0x568aL) != 0) {
            rockerView.setVisibility(rockerVisibility);
            // The seek bar view shares the rocker's visibility.
            this.seekBarView.setVisibility(rockerVisibility);
        }
        if ((0x4210L & dirtyFlags) != 0) {
            // Both bend seek bars share the focus-zoom enabled state and visibility.
            seekBattle.setEnabled(canFocusZoom);
            seekBattle.setVisibility(canFocusZoomVisibility);
            seekFocus.setEnabled(canFocusZoom);
            seekFocus.setVisibility(canFocusZoomVisibility);
        }
        if ((dirtyFlags & 0x6000L) != 0) {
            // seekBattle receives the brightness listener and seekFocus receives the contrast
            // listener.
            this.seekBattle.setOnCamSeekListener(brightnessListener);
            this.seekFocus.setOnCamSeekListener(contrastListener);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x4000
     * before any pass runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
