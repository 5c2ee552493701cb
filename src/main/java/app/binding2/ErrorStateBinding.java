/*
 * Data-binding implementation of ViewStatusBinding that puts two observable drawables on top of
 * the empty text and the error text. Each setter registers its ObservableField under a local id (0
 * for empty, 1 for error), sets a dirty bit and requests a rebind. Later changes to those fields
 * reach onFieldChange, which sets the same bits. executeBindings takes the flags under the
 * object's lock and reapplies only the drawables whose bits are set.
 */
package app.binding2;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.startup.BindingVariables;
import com.dorratec.community.R;

public class ErrorStateBinding
  extends ViewStatusBinding
{
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps views that have ids but no binding expressions to fixed slots 3, 4 and 5 of the six-slot
   * array built by mapBindings.
   */
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  // bit 0: empty image, bit 1: error image, bit 2: everything
  public long mDirtyFlags = -1L;
  
  static
  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_error, 3);
    sViewsWithIds.put(R.id.bt_error, 4);
    sViewsWithIds.put(R.id.pb_loading, 5);
  }
  
  public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root)
  {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  
  public ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    // The local field count of 2 matches the two observable registrations, 0 and 1.
    super(bindingComponent, root, 2, (Button)bindings[4], (FrameLayout)bindings[0], (LinearLayout)bindings[3], (ProgressBar)bindings[5], (TextView)bindings[2], (TextView)bindings[1]);
    // Clears the tags on these three views, which were only needed while mapBindings located them.
    this.statusLayout.setTag(null);
    this.emptyText.setTag(null);
    this.errorText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void executeBindings()
  {
    long dirtyFlags;
    synchronized (this)
    {
      // Reads and resets the flags under the lock. A change that arrives while the bindings run
      // then sets fresh bits for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    ObservableField<Drawable> emptyImage = this.emptyIcon;
    ObservableField<Drawable> errorImage = this.errorIcon;
    Drawable errorDrawable = null;
    // Mask 5 is bit 1 or the "all" bit 4. After invalidateAll the flags are 4, and both 4&5 and
    // 4&6 are non-zero, so both drawables are applied.
    long emptyDirty = dirtyFlags & 5L;
    // If no field is set, the drawable is null, which clears the top drawable of the text.
    Drawable emptyDrawable = emptyDirty != 0L && emptyImage != null ? emptyImage.get() : null;
    long errorDirty = dirtyFlags & 6L;
    if (errorDirty != 0L && errorImage != null) {
      errorDrawable = errorImage.get();
    }
    if (emptyDirty != 0L) {
      TextViewBindingAdapter.setDrawableTop(this.emptyText, emptyDrawable);
    }
    if (errorDirty != 0L) {
      TextViewBindingAdapter.setDrawableTop(this.errorText, errorDrawable);
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Assigns 4 instead of OR-ing it in, because bit 4 already falls inside both masks used by
      // executeBindings.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }
  
  public final boolean onChangeEmptyImage(ObservableField<Drawable> emptyImage, int fieldId)
  {
    // Only the BindingVariables.all notification marks the field dirty. Any other field id returns
    // false, so it triggers no rebind.
    if (fieldId == BindingVariables.all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 1L;
        return true;
      }
    }
    return false;
  }
  
  public final boolean onChangeErrorImage(ObservableField<Drawable> errorImage, int fieldId)
  {
    if (fieldId == BindingVariables.all)
    {
      synchronized (this)
      {
        this.mDirtyFlags |= 2L;
        return true;
      }
    }
    return false;
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    if (localFieldId != 0)
    {
      if (localFieldId != 1) {
        return false;
      }
      return onChangeErrorImage((ObservableField)object, fieldId);
    }
    return onChangeEmptyImage((ObservableField)object, fieldId);
  }
  
  @Override
  public void setEmptyIcon(@Nullable ObservableField<Drawable> emptyImage)
  {
    // Moves the change listener from the previously held field to this one under local id 0. A
    // null argument only removes the old registration.
    updateRegistration(0, emptyImage);
    this.emptyIcon = emptyImage;
    synchronized (this)
    {
      this.mDirtyFlags |= 1L;
    }
    notifyPropertyChanged(BindingVariables.emptyImage);
    super.requestRebind();
  }
  
  @Override
  public void setErrorIcon(@Nullable ObservableField<Drawable> errorImage)
  {
    updateRegistration(1, errorImage);
    this.errorIcon = errorImage;
    synchronized (this)
    {
      this.mDirtyFlags |= 2L;
    }
    notifyPropertyChanged(BindingVariables.errorImage);
    super.requestRebind();
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)
  {
    // Unknown variable ids return false, so the caller knows the variable was not accepted.
    if (BindingVariables.emptyImage == variableId)
    {
      setEmptyIcon((ObservableField)variable);
    }
    else
    {
      if (BindingVariables.errorImage != variableId) {
        return false;
      }
      setErrorIcon((ObservableField)variable);
    }
    return true;
  }
}
