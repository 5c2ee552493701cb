/*
 * Gives typed access to the close button, the text content and the inner container of the
 * view_appeal layout. bind looks them up in that order below the given root and returns a binding
 * only when all three exist. Otherwise it throws a NullPointerException naming the first absent
 * ID. Both inflate overloads end in bind, so they fail the same way.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.view_appeal that AppealView uses.
 */
public final class ViewAppealBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final LinearLayout container;

  private ViewAppealBinding(@NonNull LinearLayout rootView, @NonNull ImageButton closeButton, @NonNull TextView contentView, @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentView = contentView;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by addView after inflation, so parent may be null only when it is
    // false.
    View root = inflater.inflate(R.layout.view_appeal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppealBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A missing view breaks out of this block with id still holding its ID, which the code after
    // the block turns into the error text.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; container is a separate LinearLayout found below
      // the root.
      return new ViewAppealBinding((LinearLayout) rootView, closeButton, contentView, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
