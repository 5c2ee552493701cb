/*
 * Binds a camera settings layout through the data-binding runtime. The public constructor has
 * mapBindings fill a 16-slot array from the view tree, and the second constructor passes those
 * slots to the CamPtzSettingBinding superclass as one LinearLayout and fifteen image buttons.
 * There are no variables or observed fields, so the only state here is mDirtyFlags: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the instance
 * lock.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

public class CameraSettingsBindingImpl extends CamPtzSettingBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, covering slots 1 to 15; no id maps
        // to slot 0, which the constructor reads as the LinearLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.set_ptz, 1);
        sViewsWithIds.put(R.id.set_camera, 2);
        sViewsWithIds.put(R.id.set_aperture, 3);
        sViewsWithIds.put(R.id.set_shutter, 4);
        sViewsWithIds.put(R.id.set_EV, 5);
        sViewsWithIds.put(R.id.set_ISO, 6);
        sViewsWithIds.put(R.id.set_WB, 7);
        sViewsWithIds.put(R.id.set_Light, 8);
        sViewsWithIds.put(R.id.set_auxiliary, 9);
        sViewsWithIds.put(R.id.set_histogram, 10);
        sViewsWithIds.put(R.id.set_sensor, 11);
        sViewsWithIds.put(R.id.set_scene_mode, 12);
        sViewsWithIds.put(R.id.set_calibration, 13);
        sViewsWithIds.put(R.id.set_info, 14);
        sViewsWithIds.put(R.id.set_follow_focus, 15);
    }

    public CameraSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length: the fifteen id-mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CameraSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order: slot 3
        // (set_aperture) is the second view argument and slot 1 (set_ptz) the twelfth. The 0 is
        // the observed field count, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[14]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[12]
            , (android.widget.ImageButton) bindings[11]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            );
        // Clears camMenu's tag and records this binding on the root before the first rebind is
        // requested.
        this.camMenu.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing only resets the flags, after which
        // hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
