/*
 * Binds the item_clip_child_title layout to a holder with a check box and two text views under a
 * FrameLayout root. inflate builds the tree and defers to bind, which looks up cb_global,
 * title_rightBtn and tv_time in that order. It returns a holder only when all three exist and
 * otherwise throws, naming the first absent id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemClipChildTitleBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Filled from the child with id cb_global, which the constructor takes as cbGlobal.
   */
  @NonNull
  public final CheckBox globalCheck;

  /**
   * Filled from title_rightBtn and read only as a TextView, so any view type extending TextView is
   * accepted for that id.
   */
  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final TextView timeText;

  public ItemClipChildTitleBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbGlobal,
      @NonNull TextView titleRightBtn, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.globalCheck = cbGlobal;
    this.titleRightBtn = titleRightBtn;
    this.timeText = tvTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static ItemClipChildTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipChildTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.item_clip_child_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipChildTitleBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      id = R.id.cb_global;
      CheckBox cbGlobal = ViewBindings.findChildViewById(rootView, id);
      if (cbGlobal == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      TextView titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new ItemClipChildTitleBinding((FrameLayout) rootView, cbGlobal, titleRightBtn, tvTime);
    }
    // If tv_time alone is missing, id is R.id.tv_time when the block is left, so that name appears
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
