/*
 * Wraps the share layout: its root, an inner layout and seven buttons, one for each share target.
 * Callers get the object from inflate or bind and then read the public fields; the root is
 * reachable only through getRoot. bind resolves the eight child IDs in a fixed order and stops at
 * the first one it cannot find, so only that ID is reported.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.dialog_comm_share that ShareDialogFragment uses.
 */
public final class DialogCommShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final Button btnMoment;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnQzone;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnTwitter;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no field is ever null.
   */
  private DialogCommShareBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout shareLayout, @NonNull Button btnWechat, @NonNull Button btnMoment, @NonNull Button btnWeibo, @NonNull Button btnQq, @NonNull Button btnQzone, @NonNull Button btnFacebook, @NonNull Button btnTwitter) {
    this.rootView = rootView;
    this.shareLayout = shareLayout;
    this.btnWechat = btnWechat;
    this.btnMoment = btnMoment;
    this.btnWeibo = btnWeibo;
    this.btnQq = btnQq;
    this.btnQzone = btnQzone;
    this.btnFacebook = btnFacebook;
    this.btnTwitter = btnTwitter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching while the parent still supplies layout
    // params. The optional addView then does the attaching, so attachToParent set to true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_comm_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommShareBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each break leaves this block with id set to the view that was not found. Falling through to
    // the return is the only exit that yields a binding.
    missingId: {
      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      id = R.id.btn_wechat;
      // findChildViewById is generic, so the assignment performs a cast. A view under this ID that
      // is not a Button fails with ClassCastException instead of arriving as null.
      Button btnWechat = ViewBindings.findChildViewById(rootView, id);
      if (btnWechat == null) {
        break missingId;
      }

      id = R.id.btn_moment;
      Button btnMoment = ViewBindings.findChildViewById(rootView, id);
      if (btnMoment == null) {
        break missingId;
      }

      id = R.id.btn_weibo;
      Button btnWeibo = ViewBindings.findChildViewById(rootView, id);
      if (btnWeibo == null) {
        break missingId;
      }

      id = R.id.btn_qq;
      Button btnQq = ViewBindings.findChildViewById(rootView, id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btn_qzone;
      Button btnQzone = ViewBindings.findChildViewById(rootView, id);
      if (btnQzone == null) {
        break missingId;
      }

      id = R.id.btn_facebook;
      Button btnFacebook = ViewBindings.findChildViewById(rootView, id);
      if (btnFacebook == null) {
        break missingId;
      }

      id = R.id.btn_twitter;
      Button btnTwitter = ViewBindings.findChildViewById(rootView, id);
      if (btnTwitter == null) {
        break missingId;
      }

      return new DialogCommShareBinding((LinearLayout) rootView, shareLayout, btnWechat, btnMoment, btnWeibo, btnQq, btnQzone, btnFacebook, btnTwitter);
    }
    // getResourceName turns the numeric ID into its package:type/entry name. For example, an
    // absent btn_qq is reported by that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
