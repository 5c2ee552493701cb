/*
 * A data binding for a permission-tip row that has views but no variables. Construction maps the
 * root and three child views into fields, and the dirty flag only records whether the first rebind
 * has run. Because nothing is bound, executeBindings does no view work and just clears the flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

/**
 * The data binding that the community mapper names for item_permission_tip, one row of the
 * privacy dialog's permission list (icon, name, what it is used for). It binds no variables.
 */
public class ItemPermissionTipBindingImpl extends ViewDataBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.iv_icon, 1);
    viewIdsMap.put(R.id.tv_title, 2);
    viewIdsMap.put(R.id.tv_tip, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final ImageView ivIcon;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvTip;

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1 until
   * executeBindings clears it.
   */
  public long mDirtyFlags = -1L;

  public ItemPermissionTipBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root plus the three mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
  }

  public ItemPermissionTipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observable fields, since the row has no variables to watch.
    super(bindingComponent, root, 0);
    this.rootLayout = (LinearLayout) bindings[0];
    this.ivIcon = (ImageView) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.tvTip = (TextView) bindings[3];
    // Clears the root's tag after mapBindings has read it; setRootTag then stores this binding on
    // the root so it can be found from the view.
    this.rootLayout.setTag(null);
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Returns false for every id because the binding has no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
