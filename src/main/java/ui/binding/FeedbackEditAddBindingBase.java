/*
 * Holds typed references to the views of the feedback-add screen, plus the click handler variable
 * that the subclass binds into the layout. The data-binding machinery passes each view to the
 * constructor. Subclasses implement setClick, and setClickHandler is a second way into it. Static
 * inflate creates the views and the binding together, while bind attaches a binding to a view
 * hierarchy already inflated from the same layout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackEditAddFragment;
import com.dorratec.community.me.help.view.AddImageRecyclerView;
import com.dorratec.community.me.help.view.ScrollEditText;

/**
 * Data-binding base of R.layout.me_feedback_edit_add_frag (adding to a feedback: text, pictures,
 * send); FragmentFeedbackEditAddBinding fills it. Its one variable is the click handler: the back
 * button (add-image slot) and the send button call it.
 */
public abstract class FeedbackEditAddBindingBase extends ViewDataBinding {
  @NonNull
  public final ScrollEditText contentEdit;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageView addImageButton;

  @NonNull
  public final AddImageRecyclerView imagePicker;

  @NonNull
  public final TextView sendButton;

  /** The send button, under the name the fragment enables it by. */
  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Read back by getClickHandler; nothing in this class assigns it, so it stays null unless a
   * subclass sets it.
   */
  @Nullable
  protected FeedbackEditAddFragment.FeedbackEditAddClickHandler clickHandler;

  protected FeedbackEditAddBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollEditText etDes, FrameLayout flTitlebar, ImageView ivTitlebarLeft,
      AddImageRecyclerView rvImages, TextView tvCommit, TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentEdit = etDes;
    this.titleBar = flTitlebar;
    this.addImageButton = ivTitlebarLeft;
    this.imagePicker = rvImages;
    this.sendButton = tvCommit;
    // This field and sendButton hold the same view, so a change made through either name shows on
    // the one button.
    this.submitButton = tvCommit;
    this.titleText = tvTitlebarCenter;
  }

  public abstract void setClick(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler clickHandler);

  /**
   * Adds nothing of its own: the subclass's setClick decides whether the handler is kept and what
   * is rebound.
   */
  public void setClickHandler(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler clickHandler) {
    setClick(clickHandler);
  }

  @Nullable
  public FeedbackEditAddFragment.FeedbackEditAddClickHandler getClickHandler() {
    return clickHandler;
  }

  @NonNull
  public static FeedbackEditAddBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the process-wide default binding component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackEditAddBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates the fixed layout and returns the binding it creates; attachToRoot
    // has the usual LayoutInflater meaning.
    return inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, root, attachToRoot,
        bindingComponent);
  }

  public static FeedbackEditAddBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEditAddBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The generic bind returns a ViewDataBinding for the layout ID; the cast holds when the view
    // was inflated from this layout.
    return (FeedbackEditAddBindingBase) bind(bindingComponent, view, R.layout.me_feedback_edit_add_frag);
  }
}
