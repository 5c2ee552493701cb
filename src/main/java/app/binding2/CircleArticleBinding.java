/*
 * View binding for view_circle_article, a FrameLayout with a main picture, a top image, a
 * description and a status text. bind checks the four children by id in a fixed order. It returns
 * a binding only when all four are present. Otherwise it names the first missing id in a
 * NullPointerException. Both inflate overloads route through bind, so freshly inflated views pass
 * the same checks.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CircleArticleBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivMainPic;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvStatus;

  public CircleArticleBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivMainPic,
      @NonNull ImageView ivTop, @NonNull TextView tvDes, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivMainPic = ivMainPic;
    this.ivTop = ivTop;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleArticleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; the parent, if any, only gives layout
    // parameters.
    View root = inflater.inflate(R.layout.view_circle_article, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleArticleBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id set to the child that was not found.
    missingId: {
      id = R.id.iv_main_pic;
      // findChildViewById returns null when no view has this id. The later lookups are skipped, so
      // only the first missing id is reported.
      ImageView ivMainPic = ViewBindings.findChildViewById(rootView, id);
      if (ivMainPic == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout and throws ClassCastException otherwise.
      return new CircleArticleBinding((FrameLayout) rootView, ivMainPic, ivTop, tvDes, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if tv_des is absent, the message ends with that id's full resource name, and
    // tv_status is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
