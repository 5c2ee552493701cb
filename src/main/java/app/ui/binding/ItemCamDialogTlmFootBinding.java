/*
 * Wraps an item layout whose root is a ConstraintLayout, holding an add button, two separator
 * views, three text labels and three image views. Both inflate overloads inflate
 * item_cam_dialog_tlm_foot2 unattached and hand the root to bind. bind finds each child by ID and
 * fails on the first one that is missing. The public field names differ from the layout IDs, and
 * the constructor is where the two are matched up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemCamDialogTlmFootBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageButton addButton;

  @NonNull
  public final View camLineTop;

  @NonNull
  public final TextView ptzPanLabel;

  @NonNull
  public final TextView ptzRollLabel;

  @NonNull
  public final TextView ptzTiltLabel;

  @NonNull
  public final ImageView ptzIconFirst;

  @NonNull
  public final ImageView ptzIconSecond;

  @NonNull
  public final ImageView ptzIconThird;

  @NonNull
  public final View camLineBottom;

  /**
   * Parameter names follow the layout IDs and fields follow the renamed API. cam_add becomes
   * addButton; imageView14, imageView6 and imageView8 become ptzIconFirst, ptzIconSecond and
   * ptzIconThird; and view8 becomes camLineBottom.
   */
  public ItemCamDialogTlmFootBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton camAdd, @NonNull View camLineTop, @NonNull TextView camPtzPan,
      @NonNull TextView camPtzRoll, @NonNull TextView camPtzTilt, @NonNull ImageView imageView14,
      @NonNull ImageView imageView6, @NonNull ImageView imageView8, @NonNull View view8) {
    this.rootLayout = rootView;
    this.addButton = camAdd;
    this.camLineTop = camLineTop;
    this.ptzPanLabel = camPtzPan;
    this.ptzRollLabel = camPtzRoll;
    this.ptzTiltLabel = camPtzTilt;
    this.ptzIconFirst = imageView14;
    this.ptzIconSecond = imageView6;
    this.ptzIconThird = imageView8;
    this.camLineBottom = view8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemCamDialogTlmFootBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // The nine lookups run in this order, so when several children are missing the error names
    // only the earliest, for example cam_ptz_pan ahead of imageView14.
    missingId: {
      id = R.id.cam_add;
      ImageButton camAdd = ViewBindings.findChildViewById(rootView, id);
      if (camAdd == null) {
        break missingId;
      }

      id = R.id.cam_line_top;
      View camLineTop = ViewBindings.findChildViewById(rootView, id);
      if (camLineTop == null) {
        break missingId;
      }

      id = R.id.cam_ptz_pan;
      TextView camPtzPan = ViewBindings.findChildViewById(rootView, id);
      if (camPtzPan == null) {
        break missingId;
      }

      id = R.id.cam_ptz_roll;
      TextView camPtzRoll = ViewBindings.findChildViewById(rootView, id);
      if (camPtzRoll == null) {
        break missingId;
      }

      id = R.id.cam_ptz_tilt;
      TextView camPtzTilt = ViewBindings.findChildViewById(rootView, id);
      if (camPtzTilt == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.view8;
      View view8 = ViewBindings.findChildViewById(rootView, id);
      if (view8 == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order. The three TextViews and three ImageViews
      // share types, so a swap would still compile and bind the wrong view to a field.
      return new ItemCamDialogTlmFootBinding((ConstraintLayout) rootView, camAdd, camLineTop,
          camPtzPan, camPtzRoll, camPtzTilt, imageView14, imageView6, imageView8, view8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, with id holding the failed lookup's ID, which getResourceName turns
    // into a readable name for the exception text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCamDialogTlmFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamDialogTlmFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only for the root's layout params. Attachment is left to the
    // addView call below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_cam_dialog_tlm_foot2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
