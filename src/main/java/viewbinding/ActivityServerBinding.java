/*
 * Wraps the activity_server view tree and holds its LinearLayout root and the included title bar's
 * binding. Both inflate overloads inflate the layout and pass the root to bind. bind looks up
 * title_layout below the root and throws if it is absent.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.TitleBarBinding;
import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_server that ServerActivity uses.
 */
public final class ActivityServerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TitleBarBinding titleLayout;

  private ActivityServerBinding(@NonNull LinearLayout root, @NonNull TitleBarBinding titleLayout) {
    this.root = root;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed without attaching, so the root gets layout params from that parent and
    // the call still returns the layout's own root. When attachToParent is true, parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.activity_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityServerBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Any break out of this block means a lookup returned null, so control falls to the throw
    // below with id still naming that view.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      TitleBarBinding titleLayout = TitleBarBinding.bind(titleLayoutView);

      return new ActivityServerBinding((LinearLayout) rootView, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
