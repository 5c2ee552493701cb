/*
 * Keeps the camera control panel in step with four inputs: two LiveData flags for the rocker, a
 * click-handler proxy that supplies seek listeners, and a camera state view model whose
 * readyAndEnabled LiveData drives the two bend seek bars. Each setter or observed LiveData change
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those
 * bits and updates only the views whose inputs changed. The bits are 0x1 rocker enable, 0x2 rocker
 * visible, 0x4 readyAndEnabled value, 0x8 proxy, 0x10 view model and 0x20 full refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.dorratec.playcommon.widget.view.BendSeekBar;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.main.CamMainFragment;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import app.viewmodel.util.ViewAlphaUtil;

public class CamControlBindingImpl extends CamControlBindingBase {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Only the two guidelines are found by id, into slots 6 and 7 of the eight-slot array.
        // Slot 0 holds the root, and slots 1 to 5 hold the five views that executeBindings
        // updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline2, 6);
        sViewsWithIds.put(R.id.guideline4, 7);
    }

    public CamControlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CamControlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches the three LiveData observer slots, 0 to 2, that are used by
        // updateLiveDataRegistration and dispatched in onFieldChange. The array slots are cast in
        // the order the base class takes them, so swapping indices binds the wrong widget or
        // throws ClassCastException.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.dorratec.playcommon.widget.view.RockerView) bindings[1]
            , (com.dorratec.zyplay.app.cam.widget.WrapSeekBar) bindings[3]
            , (com.dorratec.playcommon.widget.view.SeekBarView) bindings[2]
            , (com.dorratec.playcommon.widget.view.BendSeekBar) bindings[4]
            , (com.dorratec.playcommon.widget.view.BendSeekBar) bindings[5]
            );
        this.rootLayout.setTag(null);
        this.rockerView.setTag(null);
        this.seekBarView.setTag(null);
        this.wrapSeekBar.setTag(null);
        this.bendSeekBar4.setTag(null);
        this.bendSeekBar5.setTag(null);

        setRootTag(root);
        // This runs after every view is assigned, so the first pass sees a full refresh and fills
        // every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x20. Every mask
                // tested in executeBindings (0x21, 0x22, 0x28, 0x34) includes 0x20, so each group
                // of views is refreshed.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Each known variable id goes to its setter, which posts the same id to
        // notifyPropertyChanged. An unknown id returns false and changes nothing, and a value of
        // the wrong class throws ClassCastException at the cast.
        boolean variableSet = true;
        if (36 == variableId) {
            setRockerEnable((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (29 == variableId) {
            setProxy((com.dorratec.zyplay.app.cam.main.CamMainFragment.CamMainClickHandler) variable);
        }
        else if (37 == variableId) {
            setRockerVisible((androidx.lifecycle.LiveData<java.lang.Boolean>) variable);
        }
        else if (27 == variableId) {
            setCcsParamsVM((com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRockerEnable(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> RockerEnable) {
        // Observer slot 0 is moved to the new LiveData before the field is stored, so later value
        // changes come back through onFieldChange case 0.
        updateLiveDataRegistration(0, RockerEnable);
        this.mRockerEnable = RockerEnable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setProxy(@Nullable com.dorratec.zyplay.app.cam.main.CamMainFragment.CamMainClickHandler Proxy) {
        // The proxy is not observed. Only calling this setter again marks bit 0x8, which makes the
        // next pass recreate both seek listeners.
        this.mProxy = Proxy;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    @Override
    public void setRockerVisible(@Nullable androidx.lifecycle.LiveData<java.lang.Boolean> RockerVisible) {
        updateLiveDataRegistration(1, RockerVisible);
        this.mRockerVisible = RockerVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setCcsParamsVM(@Nullable com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel CcsParamsVM) {
        // The view model itself is not observed. Its readyAndEnabled LiveData is registered inside
        // executeBindings, so a new view model takes effect through bit 0x10 on the next pass.
        this.mCcsParamsVM = CcsParamsVM;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is rocker enable, 1 is
        // rocker visible and 2 is readyAndEnabled. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onRockerEnableChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onRockerVisibleChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onCanFocusZoomChanged((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onRockerEnableChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RockerEnable, int fieldId) {
        // Only fieldId 0, meaning the whole value changed, marks the bit. Any other fieldId
        // returns false and leaves the flags alone; the two handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onRockerVisibleChanged(androidx.lifecycle.LiveData<java.lang.Boolean> RockerVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onCanFocusZoomChanged(androidx.lifecycle.LiveData<java.lang.Boolean> CcsParamsVMReadyAndEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock. A change that arrives during this
            // pass therefore sets fresh bits and is applied on a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read once into locals, so the whole pass works from one set of inputs.
        LiveData<Boolean> rockerEnable = this.mRockerEnable;
        CamMainFragment.CamMainClickHandler proxy = this.mProxy;
        LiveData<Boolean> rockerVisible = this.mRockerVisible;
        CameraStateViewModel ccsParamsVM = this.mCcsParamsVM;
        boolean readyBoolean = false;
        Boolean readyAndEnabledGetValue = null;
        boolean rockerEnableAny = false;
        float rockerEnableRockerTransFloat = 0;
        BendSeekBar.OnCamSeekListener seekListener = null;
        BendSeekBar.OnCamSeekListener secondSeekListener = null;
        int rockerVisibility = 0;
        int readyVisibility = 0;

        if ((dirtyFlags & 0x21L) != 0) {
                Boolean rockerEnableGetValue = null;
                if (rockerEnable != null) {
                    rockerEnableGetValue = rockerEnable.getValue();
                }
                // safeUnbox turns a null LiveData or a null value into false, so a missing input
                // disables the rocker. For example, true gives enabled with alpha 0.6, while null
                // gives disabled with alpha 0.2.
                rockerEnableAny = ViewDataBinding.safeUnbox(rockerEnableGetValue);
                // the rocker and seek bar are dimmed while disabled
                if (rockerEnableAny) {
                    rockerEnableRockerTransFloat = 0.6F;
                }
                else {
                    rockerEnableRockerTransFloat = 0.2F;
                }
        }
        if ((dirtyFlags & 0x28L) != 0) {

                // With no proxy, both listeners stay null, and null is what gets passed to both
                // bars below.
                if (proxy != null) {
                    secondSeekListener = proxy.createSecondSeekListener();
                    seekListener = proxy.createSeekListener();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {
                Boolean rockerVisibleGetValue = null;
                if (rockerVisible != null) {
                    rockerVisibleGetValue = rockerVisible.getValue();
                }
                // The same visibility is applied to both rockerView and seekBarView further down.
                rockerVisibility = ViewAlphaUtil.toVisibility(rockerVisibleGetValue, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x34L) != 0) {
                // This runs on bit 0x4 (the value changed), 0x10 (a new view model) or 0x20.
                // Registering slot 2 each time points the observer at the current view model's
                // readyAndEnabled. With a null view model, null is registered and both bars get
                // enabled false.
                LiveData<Boolean> readyAndEnabled = null;
                if (ccsParamsVM != null) {
                    readyAndEnabled = ccsParamsVM.readyAndEnabled;
                }
                updateLiveDataRegistration(2, readyAndEnabled);

                if (readyAndEnabled != null) {
                    readyAndEnabledGetValue = readyAndEnabled.getValue();
                }

                readyBoolean = ViewDataBinding.safeUnbox(readyAndEnabledGetValue);
                // The raw Boolean, which may be null, goes to toVisibility with Boolean.FALSE as
                // the second argument. The unboxed copy drives setEnabled.
                readyVisibility = ViewAlphaUtil.toVisibility(readyAndEnabledGetValue, Boolean.FALSE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            this.rockerView.setVisibility(rockerVisibility);
            this.seekBarView.setVisibility(rockerVisibility);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.rockerView.setEnabled(rockerEnableAny);
            this.wrapSeekBar.setEnabled(rockerEnableAny);
            // setAlpha exists only from API 11, so older platforms get the enabled state without
            // the dimming.
            if (getBuildSdkInt() >= 11) {
                this.rockerView.setAlpha(rockerEnableRockerTransFloat);
                this.wrapSeekBar.setAlpha(rockerEnableRockerTransFloat);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // Both bend seek bars share one enabled flag and one visibility, both derived from
            // readyAndEnabled.
            this.bendSeekBar4.setEnabled(readyBoolean);
            this.bendSeekBar4.setVisibility(readyVisibility);
            this.bendSeekBar5.setEnabled(readyBoolean);
            this.bendSeekBar5.setVisibility(readyVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // seekListener goes to bendSeekBar4 and the second listener to bendSeekBar5. Both are
            // fetched fresh from the proxy whenever bit 0x8 or 0x20 is set.
            this.bendSeekBar4.setOnCamSeekListener(seekListener);
            this.bendSeekBar5.setOnCamSeekListener(secondSeekListener);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
