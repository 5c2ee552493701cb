/*
 * Binds the recycle_item_black_card_camera_brand layout, whose FrameLayout root also serves as
 * brandLayout, to its brand-name TextView and check ImageView. inflate always routes through bind,
 * and bind either returns a binding with every view found or throws.
 */
package app.ui.binding;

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

import com.dorratec.zyplay.R;

public final class BlackCardPelmeFenBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout brandLayout;

  @NonNull
  public final TextView brandNameText;

  @NonNull
  public final ImageView checkIcon;

  public BlackCardPelmeFenBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout brandLayout, @NonNull TextView brandName, @NonNull ImageView check) {
    this.rootView = rootView;
    this.brandLayout = brandLayout;
    this.brandNameText = brandName;
    this.checkIcon = check;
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
  public static BlackCardPelmeFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardPelmeFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycle_item_black_card_camera_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardPelmeFenBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path. id always holds
    // the last id tried, so the message names the first missing view: if brand_name is found but
    // check is absent, the check id is reported.
    missingId: {
      FrameLayout brandLayout = (FrameLayout) rootView;

      id = R.id.brand_name;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and its result is cast to the variable's type.
      TextView brandName = ViewBindings.findChildViewById(rootView, id);
      if (brandName == null) {
        break missingId;
      }

      // This id comes from a different module's resource class than brand_name.
      id = com.dorratec.editor.R.id.check;
      ImageView check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      return new BlackCardPelmeFenBinding((FrameLayout) rootView, brandLayout, brandName, check);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
