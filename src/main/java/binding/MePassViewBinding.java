/*
 * Holds the views of the password layout: the root LinearLayout, the password EditText and the
 * SwitchCompat beside it. A new instance maps the inflated tree into a three-slot array, keeps
 * typed references and marks itself dirty. Since the layout binds no variables or observables,
 * executeBindings only clears that mark. The static inflate and bind methods are the ways to
 * obtain an instance.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.R;

/**
 * Binds R.layout.me_pass_view for DataBinderMapperImpl and MePassView. No variables.
 */
public class MePassViewBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the tagged root; these two ids fill slots 1 and 2, which the three-argument
        // constructor reads.
        sViewsWithIds.put(R.id.et_pass, 1);
        sViewsWithIds.put(R.id.toggle_see, 2);
    }

    @NonNull
    public final LinearLayout root;
    @NonNull
    public final EditText etPass;
    @NonNull
    public final SwitchCompat toggleSee;

    /**
     * Bit 0x1 means a full rebind is pending; the constructor's invalidateAll replaces the initial
     * all-ones value with it.
     */
    public long mDirtyFlags = -1L;

    public MePassViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MePassViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so nothing is registered that could reach onFieldChange.
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        this.etPass = (EditText) bindings[1];
        this.toggleSee = (SwitchCompat) bindings[2];
        // Clears the tag that marked the root for mapping; setRootTag then stores this binding on
        // the root so DataBindingUtil can find it from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MePassViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MePassViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.me_pass_view, parent, attachToParent);
    }

    @NonNull
    public static MePassViewBinding bind(@NonNull View rootView) {
        return new MePassViewBinding(DataBindingUtil.getDefaultComponent(), rootView);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so every id is reported as not handled.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under the lock means hasPendingBindings turns false as soon as
            // a pass has taken the bits.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // nothing is bound in this layout
        }
    }
}
