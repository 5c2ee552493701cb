/*
 * Binds the item_spc_param_pop layout, a ConstraintLayout root holding an ImageView and a
 * TextView. The inflate overloads inflate the layout and pass the root to bind, which finds both
 * children by id or throws a NullPointerException naming the first one missing, so every returned
 * binding has both views.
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

public final class SpcParamPopBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView name;

  /**
   * Stores the references unchecked; bind is what guarantees they were found.
   */
  public SpcParamPopBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull TextView name) {
    this.rootView = rootView;
    this.img = img;
    this.name = name;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcParamPopBinding inflate(@NonNull LayoutInflater inflater) {
    return SpcParamPopBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static SpcParamPopBinding inflate(@NonNull LayoutInflater inflater,
                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by addView below rather than by the inflater, so the bound view is the
    // inflated root; parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spc_param_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return SpcParamPopBinding.bind(root);
  }

  @NonNull
  public static SpcParamPopBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up before name, so if both are absent the exception names img.
      id = R.ViewIds.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.ViewIds.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so it must be a ConstraintLayout or this throws
      // ClassCastException.
      return new SpcParamPopBinding((ConstraintLayout) rootView, img, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
