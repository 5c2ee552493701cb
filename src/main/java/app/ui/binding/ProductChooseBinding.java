/*
 * Gives typed access to the product choice screen: a LinearLayout root holding a close icon and a
 * recycler view. inflate builds activity_product_choose and routes it through bind. bind looks up
 * both children and throws, naming the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ProductChooseBinding implements ViewBinding {

  @NonNull public final LinearLayout root;

  @NonNull public final ImageView closeIcon;

  @NonNull public final RecyclerView recyclerView;

  public ProductChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RecyclerView recyclerview) {
    this.root = rootView;
    this.closeIcon = ivClose;
    this.recyclerView = recyclerview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ProductChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Adding the view to it happens below, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductChooseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Both children were found by this point. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ProductChooseBinding((LinearLayout) rootView, ivClose, recyclerview);
    }
    // id still holds the lookup that failed, either iv_close or recyclerview, so the message names
    // that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
