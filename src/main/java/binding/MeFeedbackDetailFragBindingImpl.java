/*
 * Fills the feedback detail screen from three variables: the feedback, its handling status and a
 * click handler. Each setter stores its value, sets one dirty bit and schedules a pass. The pass
 * checks masks to decide which views to refresh: the click listeners, the title and content texts,
 * or the state text and add button. The listeners look up the current feedback and status only
 * when clicked, so setFeedback and setDealStatus do not need to rebind them for the dialog to see
 * new values. The status variable is stored but drives no view here.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding2.FeedbackDetailFragmentBinding;

import com.dorratec.community.R;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.list.StatusView;
import com.dorratec.community.me.help.FeedbackDetailFragment;
import com.dorratec.community.me.help.data.FeedbackSet;

/**
 * The data binding for me_feedback_detail_frag: the feedback's title, content and state, the back
 * button (handler.onBackClick), the state menu (handler.showDealStatusDialog with the bound feedback
 * and state) and the add button (handler.onAddClick), shown while the feedback is being handled.
 */
public class MeFeedbackDetailFragBindingImpl extends FeedbackDetailFragmentBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  /**
   * Maps each id-only view to its slot in the bindings array (5 to 13), which mapBindings fills
   * and the constructor hands to the parent binding.
   */
  @Nullable
  public static final SparseIntArray viewIdsMap = new SparseIntArray();
  static {
    viewIdsMap.put(R.id.titlebar_fl, 5);
    viewIdsMap.put(R.id.image_one, 6);
    viewIdsMap.put(R.id.image_three, 7);
    viewIdsMap.put(R.id.image_two, 8);
    viewIdsMap.put(R.id.titlebar_left_icon, 9);
    viewIdsMap.put(R.id.titlebar_right_icon, 10);
    viewIdsMap.put(R.id.images_layout, 11);
    viewIdsMap.put(R.id.status_view, 12);
    viewIdsMap.put(R.id.titlebar_center_text, 13);
  }

  @NonNull
  public final FrameLayout rootLayout;
  /** Tagged binding_1 to binding_4: title, content, state text, add button. */
  @NonNull
  public final TextView titleText;
  @NonNull
  public final TextView contentText;
  @NonNull
  public final TextView stateText;
  @NonNull
  public final TextView addButton;

  /** 0x1 handler, 0x2 deal status, 0x4 feedback, 0x8 status, 0x10 everything. */
  public long mDirtyFlags = -1L;

  public MeFeedbackDetailFragBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 14 slots: 0 is the root, 1 to 4 are the tagged text views, 5 to 13 are the views found by
    // id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includedLayouts, viewIdsMap));
  }

  public MeFeedbackDetailFragBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives the id-only views in slot order 5 to 13; changing viewIdsMap means
    // changing these casts together with it.
    super(bindingComponent, root, 0,
        (FrameLayout) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7],
        (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10],
        (LinearLayout) bindings[11], (StatusView) bindings[12], (TextView) bindings[13]);
    this.rootLayout = (FrameLayout) bindings[0];
    this.titleText = (TextView) bindings[1];
    this.contentText = (TextView) bindings[2];
    this.stateText = (TextView) bindings[3];
    this.addButton = (TextView) bindings[4];
    // Only the tagged views have their layout tags cleared; views reached by id keep their own
    // ids.
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.contentText.setTag(null);
    this.stateText.setTag(null);
    this.addButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x10 is part of every mask in executeBindings, so after invalidateAll each block runs
      // once.
      mDirtyFlags = 0x10L;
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
  public void setHandler(@Nullable FeedbackDetailFragment.FeedbackDetailClickHandler handler) {
    // The same order holds for each setter here: store the value, set its bit under the lock, then
    // request a pass that reads the stored value.
    this.mHandler = handler;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    super.requestRebind();
  }

  @Override
  public void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus) {
    this.mDealStatus = dealStatus;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    super.requestRebind();
  }

  @Override
  public void setFeedback(@Nullable Feedback feedback) {
    this.mFeedback = feedback;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    super.requestRebind();
  }

  @Override
  public void setStatus(@Nullable PagingRequestHelper.Status status) {
    this.mStatus = status;
    synchronized(this) {
      // Bit 0x8 is in none of the masks in executeBindings, so a status change alone refreshes no
      // view here.
      mDirtyFlags |= 0x8L;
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
    // Local copies so one pass works from a single snapshot even if a setter runs meanwhile.
    final FeedbackDetailFragment.FeedbackDetailClickHandler handler = mHandler;
    final Feedback feedback = mFeedback;
    final FeedbackSet.DealStatus dealStatus = mDealStatus;
    // 0x15 is handler 0x1, feedback 0x4 and everything 0x10; for example setFeedback alone (0x4)
    // also rebuilds the three listeners.
    if ((dirtyFlags & 0x15L) != 0) {
      // Clicks read the variables when they happen, through the handler bound now.
      titlebarLeftIcon.setOnClickListener(handler == null ? null : handler::onBackClick);
      titlebarRightIcon.setOnClickListener(handler == null ? null
          : v -> handler.showDealStatusDialog(v, mFeedback, mDealStatus));
      addButton.setOnClickListener(handler == null ? null : handler::onAddClick);
    }
    // 0x14 is feedback or everything; a null feedback sets both texts to null.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setText(titleText, feedback == null ? null : feedback.getTitle());
      TextViewBindingAdapter.setText(contentText, feedback == null ? null : feedback.getContent());
    }
    // 0x12 is deal status or everything; the add button is visible only for ING, so a null status
    // hides it and clears the state text.
    if ((dirtyFlags & 0x12L) != 0) {
      if (dealStatus == null) {
        stateText.setText(null);
      } else {
        stateText.setText(dealStatus.getStringRes());
      }
      addButton.setVisibility(dealStatus == FeedbackSet.DealStatus.ING ? View.VISIBLE : View.GONE);
    }
  }
}
