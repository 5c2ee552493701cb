/*
 * Collects the views of the circle card screen: a nested title bar binding, three images, two
 * texts and eight buttons. Both inflate overloads finish in bind, which looks up the fourteen
 * children in declaration order. The title bar comes first and is bound through
 * CircleCardTitleLayoutBinding.bind before the rest is searched. Any missing child aborts with a
 * NullPointerException naming its resource. A root that is not a LinearLayout fails at the cast in
 * the final return.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_circle_card that CircleCardActivity uses.
 */
public final class CircleCardBinding implements ViewBinding {
  /**
   * Exposed as a public field as well as through getRoot.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a second binding rather than a view, so title bar children are reached as
   * titleLayout.btnLeft and so on. Its getRoot is the view found under title_layout.
   */
  @NonNull
  public final CircleCardTitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final Button btnWechat;

  @NonNull
  public final Button btnMoment;

  @NonNull
  public final Button btnWeibo;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnQqZone;

  @NonNull
  public final Button btnFacebook;

  @NonNull
  public final Button btnTwitter;

  @NonNull
  public final Button btnSaveAlbum;

  /**
   * Private; bind is the only caller, and it calls this only after every reference was found.
   */
  private CircleCardBinding(@NonNull LinearLayout root, @NonNull CircleCardTitleLayoutBinding titleLayout, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvDes, @NonNull ImageView ivQrCode, @NonNull ImageView ivCard, @NonNull Button btnWechat, @NonNull Button btnMoment, @NonNull Button btnWeibo, @NonNull Button btnQq, @NonNull Button btnQqZone, @NonNull Button btnFacebook, @NonNull Button btnTwitter, @NonNull Button btnSaveAlbum) {
    this.root = root;
    this.titleLayout = titleLayout;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvDes = tvDes;
    this.ivQrCode = ivQrCode;
    this.ivCard = ivCard;
    this.btnWechat = btnWechat;
    this.btnMoment = btnMoment;
    this.btnWeibo = btnWeibo;
    this.btnQq = btnQq;
    this.btnQqZone = btnQqZone;
    this.btnFacebook = btnFacebook;
    this.btnTwitter = btnTwitter;
    this.btnSaveAlbum = btnSaveAlbum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, and false defers attaching to the explicit addView below.
    // A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleCardBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return, so the code below reports
    // the id assigned last.
    missingId: {
      id = R.id.title_layout;
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The nested bind runs before any other child is looked up. If the title bar lacks one of
      // its own views, that call throws with its own missing ID and the checks below never run.
      CircleCardTitleLayoutBinding titleLayout = CircleCardTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      // The eight buttons are checked one by one in this order. If btn_weibo and btn_qq are both
      // absent, only btn_weibo is named, because the first failure ends the search.
      id = R.id.btn_wechat;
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

      id = R.id.btn_qq_zone;
      Button btnQqZone = ViewBindings.findChildViewById(rootView, id);
      if (btnQqZone == null) {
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

      id = R.id.btn_save_album;
      Button btnSaveAlbum = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveAlbum == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeeded. The cast requires a LinearLayout root.
      return new CircleCardBinding((LinearLayout) rootView, titleLayout, ivAvatar, tvName, tvDes, ivQrCode, ivCard, btnWechat, btnMoment, btnWeibo, btnQq, btnQqZone, btnFacebook, btnTwitter, btnSaveAlbum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
