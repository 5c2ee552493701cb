/*
 * Binds the feedback dialog layout: two buttons, an editable text field, several labels and two
 * baseline views inside a FrameLayout root. Inflation creates the view tree, and bind resolves
 * every child by ID in a fixed order before building the instance, so no field is ever left unset.
 * The first missing ID stops the lookup and is reported by resource name. rootFrame is not a
 * separate child; it is the root cast again, so rootFrame and rootView hold the same object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class FeedBackDialogBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final View brandBaseline;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final TextView cameraInfoTip;

  @NonNull
  public final TextView enterTip;

  /**
   * The only editable view in the binding; the other text fields are labels that callers set but
   * users do not type into.
   */
  @NonNull
  public final EditText etType;

  @NonNull
  public final View marketNameBaseline;

  /**
   * Holds the same object as rootView, because bind casts the root instead of looking up a child.
   */
  @NonNull
  public final FrameLayout rootFrame;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvCamera;

  /**
   * Stores the views exactly as given and checks nothing itself; only bind confirms that each one
   * exists in the layout.
   */
  public FeedBackDialogBinding(@NonNull FrameLayout rootView, @NonNull View brandBaseline,
      @NonNull Button btnCancel, @NonNull Button btnSubmit, @NonNull TextView cameraInfoTip,
      @NonNull TextView enterTip, @NonNull EditText etType, @NonNull View marketNameBaseline,
      @NonNull FrameLayout rootFrame, @NonNull TextView textView7, @NonNull TextView textView8,
      @NonNull TextView title, @NonNull TextView tvBrand, @NonNull TextView tvCamera) {
    this.rootView = rootView;
    this.brandBaseline = brandBaseline;
    this.btnCancel = btnCancel;
    this.btnSubmit = btnSubmit;
    this.cameraInfoTip = cameraInfoTip;
    this.enterTip = enterTip;
    this.etType = etType;
    this.marketNameBaseline = marketNameBaseline;
    this.rootFrame = rootFrame;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.title = title;
    this.tvBrand = tvBrand;
    this.tvCamera = tvCamera;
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
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedBackDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling bind lets a dialog host add the view to
    // its own window itself.
    View root = inflater.inflate(R.layout.dialog_support_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedBackDialogBinding bind(@NonNull View rootView) {
    int id;
    // Eleven child lookups run in the order the fields are declared, and the first null ends the
    // block with its ID still in id. For example, if both btn_cancel and tv_camera are absent, the
    // message names btn_cancel, because it is checked earlier.
    missingId: {
      id = R.id.brand_baseline;
      View brandBaseline = ViewBindings.findChildViewById(rootView, id);
      if (brandBaseline == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.camera_info_tip;
      TextView cameraInfoTip = ViewBindings.findChildViewById(rootView, id);
      if (cameraInfoTip == null) {
        break missingId;
      }

      id = R.id.enter_tip;
      TextView enterTip = ViewBindings.findChildViewById(rootView, id);
      if (enterTip == null) {
        break missingId;
      }

      id = R.id.et_type;
      EditText etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }

      id = R.id.market_name_baseline;
      View marketNameBaseline = ViewBindings.findChildViewById(rootView, id);
      if (marketNameBaseline == null) {
        break missingId;
      }

      // The cast happens between lookups. With a root that is not a FrameLayout, a missing view
      // checked before this point is still reported by ID. A missing view checked after this point
      // is never reached, because ClassCastException is thrown here first.
      FrameLayout rootFrame = (FrameLayout) rootView;

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // title uses the ID from com.dorratec.ui.R, so the layout must reference that ID and not an
      // app-local one of the same name.
      id = com.dorratec.ui.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_brand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      // The root is cast a second time for rootView, which is the same object as rootFrame.
      return new FeedBackDialogBinding((FrameLayout) rootView, brandBaseline, btnCancel, btnSubmit,
          cameraInfoTip, enterTip, etType, marketNameBaseline, rootFrame, textView7, textView8,
          title, tvBrand, tvCamera);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
