/*
 * A data binding for a layout with no variables and no bound expressions, whose only job is to
 * keep the framework's rebind cycle consistent. The constructor maps a single view, moves the
 * root's tag over to this binding, and calls invalidateAll. That call sets the one dirty bit and
 * requests a rebind, and executeBindings later clears the bit. hasPendingBindings reports true
 * while the bit is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PlainDataBinding extends WidgetDialogLineBinding {
    @NonNull
    public final View root;

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sparseIntArray = null;

    // dirty flag
    public long dirtyFlags = -1;
    public PlainDataBinding(@Nullable DataBindingComponent component, @NonNull View root) {
        // mapBindings is asked for one view slot, so index 0 of the resulting array holds the
        // root.
        this(component, root, mapBindings(component, root, 1, includedLayouts, sparseIntArray));
    }

    public PlainDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (View) bindings[0];
        // Clears the root's existing tag before setRootTag records this binding on it.
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every access to dirtyFlags takes this same lock, so invalidateAll, hasPendingBindings
        // and executeBindings see each other's writes.
        synchronized(this) {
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
        // Accepts any variable id and reports true, but stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply; clearing the flags is the whole effect, and it
            // makes hasPendingBindings return false.
            this.dirtyFlags = 0;
        }
    }
}
