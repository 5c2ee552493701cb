/*
 * Wraps the inflated lut add dialog layout: a LinearLayout root with an included title bar and two
 * views with IDs btn_from_sdcard and btn_from_address. inflate creates the tree from
 * dialog_cam_lut_add and hands it to bind. bind checks the three IDs in order and wraps the title
 * bar in a ContentBinding. It returns the holder, or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_lut_add that CamLutAddDialog uses.
 */
public final class LutAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding built by ContentBinding.bind from the view with ID title_bar.
   */
  @NonNull
  public final ContentBinding titleBar;

  /**
   * Kept as plain View, so the layout may use any widget type for this ID without a cast failure
   * in bind.
   */
  @NonNull
  public final View btnFromSdcard;

  @NonNull
  public final View btnFromAddress;

  private LutAddBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding titleBar, @NonNull View btnFromSdcard, @NonNull View btnFromAddress) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.btnFromSdcard = btnFromSdcard;
    this.btnFromAddress = btnFromAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_lut_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LutAddBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The title bar is resolved before the two buttons, so it is the one reported when the
      // layout lacks all three.
      ContentBinding titleBar = ContentBinding.bind(titleBarView);

      id = R.id.btn_from_sdcard;
      View btnFromSdcard = ViewBindings.findChildViewById(rootView, id);
      if (btnFromSdcard == null) {
        break missingId;
      }

      id = R.id.btn_from_address;
      View btnFromAddress = ViewBindings.findChildViewById(rootView, id);
      if (btnFromAddress == null) {
        break missingId;
      }

      return new LutAddBinding((LinearLayout) rootView, titleBar, btnFromSdcard, btnFromAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
