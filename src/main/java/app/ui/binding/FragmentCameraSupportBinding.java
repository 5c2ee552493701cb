/*
 * Binds the camera-support screen, which has a close button, a "supported" panel and a "not
 * supported" panel, each with an image and text, plus a current-value text and a content text. The
 * inflate methods create the tree and pass it to bind. bind resolves nine child views by ID, in a
 * fixed order. It builds the binding only if all nine are found. The first absent ID ends the
 * lookup and is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class FragmentCameraSupportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final ImageView imgNoSupport;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final RelativeLayout reNoSupport;

  @NonNull
  public final RelativeLayout reSupport;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final TextView tvNoSupport;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupportContent;

  /**
   * Arguments map onto the fields in the same order as the field declarations. No lookup or check
   * happens here, so bind is where each view's presence is verified.
   */
  public FragmentCameraSupportBinding(@NonNull RelativeLayout rootView, @NonNull Button btnClose,
      @NonNull ImageView imgNoSupprot, @NonNull ImageView imgSupprot,
      @NonNull RelativeLayout reNoSupport, @NonNull RelativeLayout reSupprot,
      @NonNull TextView tvCurrent, @NonNull TextView tvNoSupport, @NonNull TextView tvSupport,
      @NonNull TextView tvSupportContent) {
    this.root = rootView;
    this.btnClose = btnClose;
    this.imgNoSupport = imgNoSupprot;
    this.imgSupport = imgSupprot;
    this.reNoSupport = reNoSupport;
    this.reSupport = reSupprot;
    this.tvCurrent = tvCurrent;
    this.tvNoSupport = tvNoSupport;
    this.tvSupport = tvSupport;
    this.tvSupportContent = tvSupportContent;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCameraSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get layout params. Attaching is left to the flag below.
    View root = inflater.inflate(R.layout.fragment_camera_support, parent, false);
    if (attachToParent) {
      // When the flag is true, parent must not be null, since addView is called on it unguarded.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraSupportBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so at a break it holds exactly the ID that was not found.
    int id;
    missingId: {
      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      // The field imgNoSupport is filled from the ID img_no_supprot. If the layout ID is renamed,
      // this line must change with it.
      id = R.id.img_no_supprot;
      ImageView imgNoSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgNoSupport == null) {
        break missingId;
      }

      // Likewise, imgSupport is looked up under img_supprot. The field name and the ID are spelled
      // differently.
      id = R.id.img_supprot;
      ImageView imgSupport = ViewBindings.findChildViewById(rootView, id);
      if (imgSupport == null) {
        break missingId;
      }

      // reNoSupport uses re_no_support, while reSupport below uses re_supprot. Each string must
      // match its layout ID exactly.
      id = R.id.re_no_support;
      RelativeLayout reNoSupport = ViewBindings.findChildViewById(rootView, id);
      if (reNoSupport == null) {
        break missingId;
      }

      id = R.id.re_supprot;
      RelativeLayout reSupport = ViewBindings.findChildViewById(rootView, id);
      if (reSupport == null) {
        break missingId;
      }

      id = R.id.tv_current;
      TextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_no_support;
      TextView tvNoSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvNoSupport == null) {
        break missingId;
      }

      id = R.id.tv_support;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tv_support_content;
      TextView tvSupportContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportContent == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout. Otherwise a ClassCastException
      // is thrown instead of the missing-view exception.
      return new FragmentCameraSupportBinding((RelativeLayout) rootView, btnClose, imgNoSupport,
          imgSupport, reNoSupport, reSupport, tvCurrent, tvNoSupport, tvSupport, tvSupportContent);
    }
    // getResourceName converts the failing integer ID into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
