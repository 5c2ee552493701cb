/*
 * Binds the share dialog's layout, exposing a table and eight text views that serve as share
 * targets. Inflation and binding follow the same path as the other view bindings: inflate builds
 * R.layout.dialog_comm_share, and bind resolves each child by ID, throwing for the first that is
 * absent. The root is exposed twice, as rootView and as llShareLayout, and both point to one
 * LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class DialogCommShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind casts the root itself rather than looking
   * this view up.
   */
  @NonNull
  public final LinearLayout llShareLayout;

  /**
   * A TableLayout that holds the share targets; it is looked up by ID like the text views.
   */
  @NonNull
  public final TableLayout loginOtherPass;

  @NonNull
  public final TextView shareFacebook;

  @NonNull
  public final TextView shareMoment;

  @NonNull
  public final TextView shareQq;

  @NonNull
  public final TextView shareQqZone;

  @NonNull
  public final TextView shareTwitter;

  @NonNull
  public final TextView shareWeChat;

  @NonNull
  public final TextView shareWeibo;

  /**
   * Assigns the views it is given as they are; callers outside bind must supply the root as both
   * rootView and llShareLayout to keep the two consistent.
   */
  public DialogCommShareBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llShareLayout, @NonNull TableLayout loginOtherPass,
      @NonNull TextView shareFacebook, @NonNull TextView shareMoment, @NonNull TextView shareQq,
      @NonNull TextView shareQqZone, @NonNull TextView shareTwitter, @NonNull TextView shareWeChat,
      @NonNull TextView shareWeibo) {
    this.rootView = rootView;
    this.llShareLayout = llShareLayout;
    this.loginOtherPass = loginOtherPass;
    this.shareFacebook = shareFacebook;
    this.shareMoment = shareMoment;
    this.shareQq = shareQq;
    this.shareQqZone = shareQqZone;
    this.shareTwitter = shareTwitter;
    this.shareWeChat = shareWeChat;
    this.shareWeibo = shareWeibo;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommShareBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the new root; the optional add follows as a
    // separate step.
    View root = inflater.inflate(R.layout.dialog_comm_share, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommShareBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any ID is checked.
      LinearLayout llShareLayout = (LinearLayout) rootView;

      id = R.id.login_other_pass;
      TableLayout loginOtherPass = ViewBindings.findChildViewById(rootView, id);
      if (loginOtherPass == null) {
        break missingId;
      }

      id = R.id.share_facebook;
      TextView shareFacebook = ViewBindings.findChildViewById(rootView, id);
      if (shareFacebook == null) {
        break missingId;
      }

      id = R.id.share_moment;
      TextView shareMoment = ViewBindings.findChildViewById(rootView, id);
      if (shareMoment == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView shareQq = ViewBindings.findChildViewById(rootView, id);
      if (shareQq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      TextView shareQqZone = ViewBindings.findChildViewById(rootView, id);
      if (shareQqZone == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      TextView shareTwitter = ViewBindings.findChildViewById(rootView, id);
      if (shareTwitter == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      TextView shareWeChat = ViewBindings.findChildViewById(rootView, id);
      if (shareWeChat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView shareWeibo = ViewBindings.findChildViewById(rootView, id);
      if (shareWeibo == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llShareLayout.
      return new DialogCommShareBinding((LinearLayout) rootView, llShareLayout, loginOtherPass,
          shareFacebook, shareMoment, shareQq, shareQqZone, shareTwitter, shareWeChat, shareWeibo);
    }
    // Converts the failing numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
