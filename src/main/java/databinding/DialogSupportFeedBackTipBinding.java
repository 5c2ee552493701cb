/*
 * Wraps a dialog_support_feed_back_tip tree rooted in a FrameLayout and keeps a container view and
 * two Buttons. Both inflate overloads build the tree and call bind, which resolves the three views
 * by ID. It throws NullPointerException if any of them is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_support_feed_back_tip that TipsDialogFragment uses.
 */
public final class DialogSupportFeedBackTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Plain View type, so the layout may use any view class under R.id.container.
   */
  @NonNull
  public final View container;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDetail;

  private DialogSupportFeedBackTipBinding(@NonNull FrameLayout rootView, @NonNull View container, @NonNull Button btnClose, @NonNull Button btnDetail) {
    this.rootView = rootView;
    this.container = container;
    this.btnClose = btnClose;
    this.btnDetail = btnDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSupportFeedBackTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSupportFeedBackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_support_feed_back_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSupportFeedBackTipBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run container, btn_close, btn_detail, and the first one not found is the one
    // reported.
    missingId: {
      id = R.id.container;
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      Button btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new DialogSupportFeedBackTipBinding((FrameLayout) rootView, container, btnClose, btnDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
