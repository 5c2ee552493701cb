/*
 * Data binding for a layout made of a single LoadMoreView root, with no variables or observed
 * fields. Construction maps that one view, clears its tag, marks the binding dirty and requests a
 * rebind. executeBindings has nothing to apply and just clears the flags, so hasPendingBindings
 * turns false after the first pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.playcommon.widget.viewgroup.LoadMoreView;

public class LoadMoreBinding extends BaseLoadMoreViewBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray idToIndex;

    static {
        includedLayouts = null;
        // No IDs need mapping, since the only view is the root, which mapBindings places in slot
        // 0.
        idToIndex = null;
    }
    // dirty flag: 0x1 full rebind
    public  long dirtyFlags;

    public LoadMoreBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includedLayouts, idToIndex));
    }
    public LoadMoreBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadMoreView) bindings[0]
            );
        this.dirtyFlags = -1L;
        this.loadMoreView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks a full rebind; since executeBindings only resets the flags, this merely
                // causes one empty binding pass.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    /**
     * Only the lock and the reset are needed, because there are no expressions to evaluate.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
