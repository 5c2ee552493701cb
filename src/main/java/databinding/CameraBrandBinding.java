/*
 * Binds a screen made of a nested title bar and a RecyclerView of brands. bind first finds the
 * view with ID title_bar and hands it to CameraBrandTitleBarBinding.bind, then finds the list. The
 * title bar's own children are therefore checked before the list is.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_black_card_camera_brand that PelmeFenFragment uses.
 */
public final class CameraBrandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding, not the view; its getRoot() returns the title_bar view found inside
   * this layout.
   */
  @NonNull
  public final CameraBrandTitleBarBinding titleBar;

  @NonNull
  public final RecyclerView brandList;

  private CameraBrandBinding(@NonNull LinearLayout rootView, @NonNull CameraBrandTitleBarBinding titleBar, @NonNull RecyclerView brandList) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.brandList = brandList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraBrandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraBrandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_black_card_camera_brand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraBrandBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // This call can throw on its own: if the title bar lacks title_text, the message names
      // title_text rather than title_bar, and a title bar whose root is not a LinearLayout fails
      // its cast here, before brand_list is looked up.
      CameraBrandTitleBarBinding titleBar = CameraBrandTitleBarBinding.bind(titleBarView);

      id = R.id.brand_list;
      RecyclerView brandList = ViewBindings.findChildViewById(rootView, id);
      if (brandList == null) {
        break missingId;
      }

      // The outer root must also be a LinearLayout, independent of the title bar's own type.
      return new CameraBrandBinding((LinearLayout) rootView, titleBar, brandList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
