/*
 * Inflates or attaches the country list header layout and holds it as a binding with no variables
 * and no named child views. The static inflate and bind methods both reach the three-argument
 * constructor. That constructor takes the root from slot 0 of the mapped views, registers itself
 * on that root and asks for a first binding pass. The dirty bit 0x1 only records that this pass is
 * still owed; executeBindings clears it and changes nothing on the views.
 */
package binding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

/**
 * Binds R.layout.me_country_head_item (the header row of the country list) for DataBinderMapperImpl. No views with ids, no variables.
 */
public class MeCountryHeadItemBinding extends ViewDataBinding {
    /**
     * Both maps are null because the layout has no included layouts and no id-only views, so
     * mapBindings collects just the tagged root.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final LinearLayout root;

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 before any pass
     * runs.
     */
    public long mDirtyFlags = -1L;

    public MeCountryHeadItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot is enough because the root is the only view collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public MeCountryHeadItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then ties this binding to the root view so
        // DataBindingUtil can find it from the view.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MeCountryHeadItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.me_country_head_item, parent, attachToParent);
    }

    @NonNull
    public static MeCountryHeadItemBinding bind(@NonNull View rootView) {
        return new MeCountryHeadItemBinding(DataBindingUtil.getDefaultComponent(), rootView);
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
            dirtyFlags = mDirtyFlags;
            // Copy and clear under the lock, so a flag set while the pass runs is kept for the
            // next pass instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // nothing is bound in this layout
        }
    }
}
