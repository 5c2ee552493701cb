/*
 * View-binding holder for the fragment_circle_create_success layout: a LinearLayout root holding a
 * button, an avatar image and two text views. inflate inflates without attaching, adds the root to
 * a parent only when asked, then delegates to bind. bind resolves the four children in a fixed
 * order. The first one missing ends the labeled block, and its id is turned into a resource name
 * for a NullPointerException, so nothing is built from a partial tree.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CircleCreateSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvName;

  public CircleCreateSuccessBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivAvatar, @NonNull TextView tvCode, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivAvatar = ivAvatar;
    this.tvCode = tvCode;
    this.tvName = tvName;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CircleCreateSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCreateSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent, so bind always sees the layout root;
    // layout params still come from parent when it is non-null.
    View root = inflater.inflate(R.layout.fragment_circle_create_success, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCreateSuccessBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are missing, the error names the first
      // one: btn_ok before iv_avatar, and so on.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Casting to LinearLayout fails with ClassCastException if the layout root is a different
      // class.
      return new CircleCreateSuccessBinding((LinearLayout) rootView, btnOk, ivAvatar, tvCode,
          tvName);
    }
    // Turns the numeric id into its name, e.g. a message ending in id/tv_code when that view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
