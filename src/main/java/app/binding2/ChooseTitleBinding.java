/*
 * Data binding implementation of FeedbackChoosePopBinding with one String variable, text, which is
 * shown in tvTitle. setText stores the value, sets dirty bit 0x1, notifies observers and schedules
 * a rebind. invalidateAll sets bit 0x2 instead. executeBindings takes and clears the flags under
 * the lock, then writes the text if either bit was set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.startup.BindingVariables;

import com.dorratec.community.R;

public class ChooseTitleBinding extends FeedbackChoosePopBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    // Maps the ids of untagged views to their slots in the bindings array; slots 0 and 1 hold the
    // tagged root frame and title text.
    viewIdsMap.put(R.id.ll_title, 2);
    viewIdsMap.put(R.id.sv_choose, 3);
    viewIdsMap.put(R.id.rg_choose, 4);
  }
  
  @NonNull
  public final FrameLayout rootFrame;
  
  /**
   * -1 marks everything dirty until the constructor's invalidateAll sets exactly 0x2.
   */
  public long mDirtyFlags = -1L;
  public ChooseTitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots: root frame, title text, title row, scroll view and radio group.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdsMap));
  }
  public ChooseTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the title row, radio group, scroll view and title text, in that order,
    // from slots 2, 4, 3 and 1.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[2]
      , (android.widget.RadioGroup) bindings[4]
      , (com.dorratec.community.me.help.view.MaxHeightScrollView) bindings[3]
      , (android.widget.TextView) bindings[1]
      );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.tvTitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 stands for a full refresh, apart from the text bit 0x1.
        mDirtyFlags = 2L;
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
    // Any other id returns false and leaves the binding unchanged.
    if (BindingVariables.text == variableId) {
      setText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }
  
  @Override
  public void setText(@Nullable String Title) {
    this.mText = Title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Lets observers registered on this binding know that text changed, before the rebind is
    // queued.
    notifyPropertyChanged(BindingVariables.text);
    super.requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in one locked step means a setText that arrives during binding sets a
      // fresh bit and gets its own rebind.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String text = this.mText;
    // 0x3 covers both bits: right after construction the flags are 0x2, and after setText they
    // include 0x1. Either way tvTitle receives the current text, which may be null.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvTitle, text);
    }
  }
}
