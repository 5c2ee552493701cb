/*
 * Binds the share-panel layout. inflate creates the view tree and passes its root to bind, which
 * fetches the QR image, the code text and the seven share TextViews by id. shareLayout is never
 * looked up; it is the same LinearLayout object as the root, so the two fields alias one view.
 * Lookups run in declaration order and stop at the first missing id, which becomes the name in the
 * thrown NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CircleShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final LinearLayout shareLayout;

  @NonNull
  public final TextView facebook;

  @NonNull
  public final TextView moment;

  @NonNull
  public final TextView qq;

  @NonNull
  public final TextView qqZone;

  @NonNull
  public final TextView twitter;

  @NonNull
  public final TextView weChat;

  @NonNull
  public final TextView weibo;

  @NonNull
  public final TextView code;

  public CircleShareBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull LinearLayout llShareLayout, @NonNull TextView shareFacebook,
      @NonNull TextView shareMoment, @NonNull TextView shareQq, @NonNull TextView shareQqZone,
      @NonNull TextView shareTwitter, @NonNull TextView shareWeChat, @NonNull TextView shareWeibo,
      @NonNull TextView tvCode) {
    this.rootLayout = rootView;
    this.qrCode = ivQrCode;
    this.shareLayout = llShareLayout;
    this.facebook = shareFacebook;
    this.moment = shareMoment;
    this.qq = shareQq;
    this.qqZone = shareQqZone;
    this.twitter = shareTwitter;
    this.weChat = shareWeChat;
    this.weibo = shareWeibo;
    this.code = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static CircleShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only and attachment happens below, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_circle_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleShareBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // The block exits early on any null lookup, leaving id on the absent view. Falling out of the
    // block always means failure, because success returns from inside it.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView qrCode = ViewBindings.findChildViewById(rootView, id);
      if (qrCode == null) {
        break missingId;
      }

      // The root itself doubles as shareLayout, so this step needs no id and cannot report a
      // missing view. A root that is not a LinearLayout throws ClassCastException here, after
      // iv_qr_code has been checked.
      LinearLayout shareLayout = (LinearLayout) rootView;

      id = R.id.share_facebook;
      TextView facebook = ViewBindings.findChildViewById(rootView, id);
      if (facebook == null) {
        break missingId;
      }

      id = R.id.share_moment;
      TextView moment = ViewBindings.findChildViewById(rootView, id);
      if (moment == null) {
        break missingId;
      }

      id = R.id.share_qq;
      TextView qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.share_qq_zone;
      TextView qqZone = ViewBindings.findChildViewById(rootView, id);
      if (qqZone == null) {
        break missingId;
      }

      id = R.id.share_twitter;
      TextView twitter = ViewBindings.findChildViewById(rootView, id);
      if (twitter == null) {
        break missingId;
      }

      id = R.id.share_we_chat;
      TextView weChat = ViewBindings.findChildViewById(rootView, id);
      if (weChat == null) {
        break missingId;
      }

      id = R.id.share_weibo;
      TextView weibo = ViewBindings.findChildViewById(rootView, id);
      if (weibo == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      // All nine lookups succeeded. For example, a layout lacking only tv_code would pass eight
      // checks and fail at the last one, reporting tv_code.
      return new CircleShareBinding((LinearLayout) rootView, qrCode, shareLayout, facebook, moment,
          qq, qqZone, twitter, weChat, weibo, code);
    }
    // Converts the failing int id into its resource entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
