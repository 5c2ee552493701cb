/*
 * Wraps the inflated lut address dialog layout. Its LinearLayout root holds an included title bar,
 * an EditText with ID url_input, a percent TextView, a CircleProgressView, an icon ImageView, a
 * message TextView and two Buttons. inflate creates the tree from dialog_cam_lut_address and calls
 * bind, which resolves the eight IDs in a fixed order and wraps title_bar in a ContentBinding. It
 * returns the holder, or throws a NullPointerException naming the first missing ID. The fields are
 * final and set once.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;

/**
 * Binds the views of R.layout.dialog_cam_lut_address that CamLutAddressDialog uses.
 */
public final class LutAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ContentBinding titleBar;

  @NonNull
  public final EditText urlInput;

  @NonNull
  public final TextView percentText;

  /**
   * Typed as CircleProgressView, so the view with ID progress_view must be that class or a
   * subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final CircleProgressView progressView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final Button camOk;

  @NonNull
  public final Button camClose;

  /**
   * Private; bind is the only caller and passes the views in the same order as its lookups.
   */
  private LutAddressBinding(@NonNull LinearLayout rootView, @NonNull ContentBinding titleBar, @NonNull EditText urlInput, @NonNull TextView percentText, @NonNull CircleProgressView progressView, @NonNull ImageView iconImage, @NonNull TextView messageText, @NonNull Button camOk, @NonNull Button camClose) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.urlInput = urlInput;
    this.percentText = percentText;
    this.progressView = progressView;
    this.iconImage = iconImage;
    this.messageText = messageText;
    this.camOk = camOk;
    this.camClose = camClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LutAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root has no container and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LutAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than parent. The addView below attaches
    // it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_lut_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LutAddressBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Example: if percent_text were absent, title_bar and url_input would pass, and the message
    // would carry the resource name of percent_text.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      ContentBinding titleBar = ContentBinding.bind(titleBarView);

      id = R.id.url_input;
      EditText urlInput = ViewBindings.findChildViewById(rootView, id);
      if (urlInput == null) {
        break missingId;
      }

      id = R.id.percent_text;
      TextView percentText = ViewBindings.findChildViewById(rootView, id);
      if (percentText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_close;
      Button camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // Built only after all eight lookups return non-null views, so no field of the holder is
      // null.
      return new LutAddressBinding((LinearLayout) rootView, titleBar, urlInput, percentText, progressView, iconImage, messageText, camOk, camClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
