/*
 * Binds one row of the feedback list from two variables: a handling status and a content string.
 * Each setter stores its value, sets one dirty bit and schedules a pass. The pass writes the
 * status's string resource into the status text and the content into the title text. Each write
 * runs only when its own bit or the everything bit 0x4 is set.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.FeedbackItemBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.data.FeedbackSet;

/**
 * The data binding for me_feedback_item, one row of the user's feedback list: the content as the
 * row's title and the handling state as its text.
 */
public class MeFeedbackItemBindingImpl extends FeedbackItemBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Only the go icon is found by id, in slot 3; the two texts are found through their layout tags.
   */
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.go_icon, 3);
  }

  @NonNull
  public final LinearLayout rootLayout;

  /** 0x1 deal status, 0x2 content, 0x4 everything. */
  public long mDirtyFlags = -1L;

  public MeFeedbackItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the two tagged texts and the icon.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewIdsMap));
  }

  public MeFeedbackItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 is the status text (tag binding_1), slot 2 the title text (binding_2).
    super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // statusText and titleText are fields of the parent, set by the super call from slots 1 and 2.
    this.statusText.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 falls in both masks in executeBindings, so a full invalidate writes both texts.
      mDirtyFlags = 0x4L;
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
    return false;
  }

  @Override
  public void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus) {
    this.mDealStatus = dealStatus;
    synchronized(this) {
      // Marks only the status text for refresh; the title is left unchanged.
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setContent(@Nullable String content) {
    this.mContent = content;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    FeedbackSet.DealStatus dealStatus = mDealStatus;
    // 0x5 is deal status 0x1 or everything 0x4; a null status clears the text.
    if ((dirtyFlags & 0x5L) != 0) {
      if (dealStatus == null) {
        statusText.setText(null);
      } else {
        statusText.setText(dealStatus.getStringRes());
      }
    }
    // 0x6 is content 0x2 or everything 0x4; a null content sets the title text to null.
    if ((dirtyFlags & 0x6L) != 0) {
      TextViewBindingAdapter.setText(titleText, mContent);
    }
  }
}
