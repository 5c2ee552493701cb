/*
 * Holds typed references to the icon and text views of the album_customize_toast layout, under a
 * ConstraintLayout root. Callers either inflate the layout through an inflate overload, which ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each required child
 * and returns a filled binding, or throws with the name of the first id it could not find.
 */
package app.ui.binding;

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

public final class AlbumCustomizeToastBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivToastMsg;

  @NonNull
  public final TextView tvToastMsg;

  public AlbumCustomizeToastBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivToastMsg, @NonNull TextView tvToastMsg) {
    this.rootView = rootView;
    this.ivToastMsg = ivToastMsg;
    this.tvToastMsg = tvToastMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumCustomizeToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumCustomizeToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards makes the call return the
    // layout's own root rather than the parent, while parent still supplies layout parameters;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.album_customize_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumCustomizeToastBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_toast_msg;
      ImageView ivToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (ivToastMsg == null) {
        break missingId;
      }

      id = R.id.tv_toast_msg;
      TextView tvToastMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvToastMsg == null) {
        break missingId;
      }

      return new AlbumCustomizeToastBinding((ConstraintLayout) rootView, ivToastMsg, tvToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
