/*
 * Wraps a dialog_value_set_state tree rooted in a ConstraintLayout and keeps three views: a
 * message TextView, an icon ImageView and a LoadRoundView. Callers inflate through either overload
 * or bind an existing root; every path ends in bind, which fails fast on a missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * Binds the views of R.layout.dialog_value_set_state that ValueSetStateDialog uses.
 */
public final class DialogValueSetStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LoadRoundView loadingView;

  private DialogValueSetStateBinding(@NonNull ConstraintLayout rootView, @NonNull TextView messageView, @NonNull ImageView iconView, @NonNull LoadRoundView loadingView) {
    this.rootView = rootView;
    this.messageView = messageView;
    this.iconView = iconView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogValueSetStateBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogValueSetStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_value_set_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogValueSetStateBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Breaking out of this labelled block is the only way to reach the exception code below,
    // because the block otherwise ends in a return.
    missingId: {
      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.icon_view;
      ImageView iconView = ViewBindings.findChildViewById(rootView, id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.loading_view;
      // The view under R.id.loading_view must be a LoadRoundView or a subclass, or the assignment
      // throws ClassCastException.
      LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, and the lookups above never check its class.
      return new DialogValueSetStateBinding((ConstraintLayout) rootView, messageView, iconView, loadingView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
