/*
 * Concrete binding for base_load_empty_view, which has no variables and no observed fields, so it
 * tracks a single dirty bit. The constructor maps the layout's one view, clears its tag and calls
 * invalidateAll. executeBindings then only clears the flags, because there is nothing to write
 * into the view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class BaseLoadEmptyViewImpl extends BaseLoadEmptyViewBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdsMap = null;

  /**
   * Starts at -1 (all bits set) so the binding counts as dirty until the constructor's
   * invalidateAll narrows the flags to 0x1.
   */
  public long mDirtyFlags = -1L;
  public BaseLoadEmptyViewImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Asks mapBindings for 1 slot; slot 0 is the empty view passed on to the superclass.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewIdsMap));
  }
  public BaseLoadEmptyViewImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.view.View) bindings[0]
      );
    // Clears the tag the view carried in the layout, once it has been mapped into the bindings
    // array.
    this.emptyView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, counts as pending work.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any id without storing the value, because this binding holds no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Nothing to apply, so clearing the flags under the lock is the whole bind step.
      mDirtyFlags = 0;
    }
  }
}
