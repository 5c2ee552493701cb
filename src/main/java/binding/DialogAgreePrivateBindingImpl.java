/*
 * Maps the same dialog layout through the data-binding base instead. viewIdsMap gives the five
 * view IDs array slots 1 to 5, mapBindings fills a six-slot array from the root, and the
 * constructor copies those slots into typed fields. The dirty-flag methods then track a single
 * pending pass that applies nothing, since no variables or observed fields are handled.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;

/**
 * The data binding that the community mapper names for dialog_agree_private. The layout binds no
 * variables: the views that AgreePrivateDialog uses are held for direct access.
 */
public class DialogAgreePrivateBindingImpl extends ViewDataBinding {
  /**
   * No include tags are mapped, so mapBindings only resolves the IDs listed below.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.scroll_view, 1);
    viewIdsMap.put(R.id.agree_button, 2);
    viewIdsMap.put(R.id.permission_list, 3);
    viewIdsMap.put(R.id.disagree_button, 4);
    viewIdsMap.put(R.id.agreement_text, 5);
  }

  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView scrollView;
  @NonNull
  public final Button agreeButton;
  @NonNull
  public final RecyclerView permissionList;
  @NonNull
  public final Button disagreeButton;
  @NonNull
  public final TextView agreementText;

  /**
   * Starts with every bit set; the constructor's invalidateAll replaces it with 0x1, and
   * executeBindings resets it to 0. It is read and written only under the instance lock.
   */
  public long mDirtyFlags = -1L;

  public DialogAgreePrivateBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root, 1..5 the views above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewIdsMap));
  }

  public DialogAgreePrivateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero: no observable local fields are tracked by this binding.
    super(bindingComponent, root, 0);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.scrollView = (RecyclerView) bindings[1];
    this.agreeButton = (Button) bindings[2];
    this.permissionList = (RecyclerView) bindings[3];
    this.disagreeButton = (Button) bindings[4];
    this.agreementText = (TextView) bindings[5];
    // The root's plain tag is cleared after mapBindings has used the layout, and setRootTag then
    // records this binding on root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // Schedules the pass that ends in executeBindings, which clears the flag again.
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
    // No variable is handled here, so every id is refused.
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
