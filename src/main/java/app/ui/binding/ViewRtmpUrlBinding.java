/*
 * Binds the view_rtmp_url layout: a ConstraintLayout root with an EditText, etRtmpUrl, and two
 * TextViews, tvNext and tvTitle. bind finds the three children by ID and throws a
 * NullPointerException naming the first absent one. The inflate overloads just create the root and
 * delegate to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ViewRtmpUrlBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final EditText etRtmpUrl;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  public ViewRtmpUrlBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etRtmpUrl,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.etRtmpUrl = etRtmpUrl;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ViewRtmpUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRtmpUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching in a separate step keeps the inflated root, not the parent, as the value bound
    // below.
    View root = inflater.inflate(R.layout.view_rtmp_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRtmpUrlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_rtmp_url;
      EditText etRtmpUrl = ViewBindings.findChildViewById(rootView, id);
      if (etRtmpUrl == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // Unlike the two IDs above, tv_title is taken from another module's R class, so the layout
      // must use that shared ID.
      id = com.dorratec.ui.R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; otherwise it throws
      // ClassCastException.
      return new ViewRtmpUrlBinding((ConstraintLayout) rootView, etRtmpUrl, tvNext, tvTitle);
    }
    // For example, a missing et_rtmp_url yields "Missing required view with ID:
    // <package>:id/et_rtmp_url".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
