/*
 * Wraps the widget_setup_live layout: three text views, tvFacebook, tvRtmp and tvWb, under a
 * ConstraintLayout root. inflate builds the tree and bind looks up the three children in that
 * order. bind either returns the binding or throws a NullPointerException with the resource name
 * of the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class WidgetSetupLiveBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvFacebook;

  @NonNull
  public final TextView tvRtmp;

  @NonNull
  public final TextView tvWb;

  public WidgetSetupLiveBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvFacebook,
      @NonNull TextView tvRtmp, @NonNull TextView tvWb) {
    this.rootView = rootView;
    this.tvFacebook = tvFacebook;
    this.tvRtmp = tvRtmp;
    this.tvWb = tvWb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSetupLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSetupLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; addView attaches it only when attachToParent is true, and a null parent
    // then fails.
    View root = inflater.inflate(R.layout.widget_setup_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSetupLiveBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id set to that view's id; the return inside is reached only
    // when all three views are found.
    missingId: {
      id = R.id.tv_facebook;
      TextView tvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (tvFacebook == null) {
        break missingId;
      }

      id = R.id.tv_rtmp;
      TextView tvRtmp = ViewBindings.findChildViewById(rootView, id);
      if (tvRtmp == null) {
        break missingId;
      }

      id = R.id.tv_wb;
      TextView tvWb = ViewBindings.findChildViewById(rootView, id);
      if (tvWb == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and throws ClassCastException otherwise.
      return new WidgetSetupLiveBinding((ConstraintLayout) rootView, tvFacebook, tvRtmp, tvWb);
    }
    // Turns the failing numeric id into its resource name for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
