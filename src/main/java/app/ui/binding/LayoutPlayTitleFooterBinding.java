/*
 * Binds a layout whose views are inflated directly into a parent the caller supplies: a title bar
 * with text and left and right icons, and a footer bar with delete, fix, info and save icons. The
 * views have no single root of their own, so inflate requires the parent, adds the layout into it
 * and then binds the parent itself. getRoot therefore returns that parent as a plain View, and
 * bind performs no cast on it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class LayoutPlayTitleFooterBinding implements ViewBinding {
  /**
   * Holds whatever view was passed to bind. After inflate this is the parent, which may hold other
   * children besides the ones bound here.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ConstraintLayout footerBar;

  @NonNull
  public final ImageView playerDeleteIcon;

  @NonNull
  public final ImageView playerFixIcon;

  @NonNull
  public final ImageView playerInfoIcon;

  @NonNull
  public final ImageView playerSaveIcon;

  @NonNull
  public final ImageView titleLeftIcon;

  @NonNull
  public final ImageView titleRightIcon;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final TextView titleText;

  public LayoutPlayTitleFooterBinding(@NonNull View rootView, @NonNull ConstraintLayout footerBar,
      @NonNull ImageView ivPlayerDelete, @NonNull ImageView ivPlayerFix,
      @NonNull ImageView ivPlayerInfo, @NonNull ImageView ivPlayerSave,
      @NonNull ImageView ivTitleLeft, @NonNull ImageView ivTitleRight,
      @NonNull ConstraintLayout titleBar, @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.footerBar = footerBar;
    this.playerDeleteIcon = ivPlayerDelete;
    this.playerFixIcon = ivPlayerFix;
    this.playerInfoIcon = ivPlayerInfo;
    this.playerSaveIcon = ivPlayerSave;
    this.titleLeftIcon = ivTitleLeft;
    this.titleRightIcon = ivTitleRight;
    this.titleBar = titleBar;
    this.titleText = tvTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPlayTitleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check fails early with the
    // parameter name instead of failing inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, so parent now holds the new views
    // and bind below can find them under it.
    inflater.inflate(R.layout.layout_play_title_footer, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutPlayTitleFooterBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Nine views are looked up in order, footer bar first and title text last. If both are
    // missing, only the footer bar's name reaches the exception.
    missingId: {
      id = R.id.footer_bar;
      ConstraintLayout footerBar = ViewBindings.findChildViewById(rootView, id);
      if (footerBar == null) {
        break missingId;
      }

      id = R.id.iv_player_delete;
      ImageView ivPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerDelete == null) {
        break missingId;
      }

      id = R.id.iv_player_fix;
      ImageView ivPlayerFix = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerFix == null) {
        break missingId;
      }

      id = R.id.iv_player_info;
      ImageView ivPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerInfo == null) {
        break missingId;
      }

      id = R.id.iv_player_save;
      ImageView ivPlayerSave = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerSave == null) {
        break missingId;
      }

      id = R.id.iv_title_left;
      ImageView ivTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleLeft == null) {
        break missingId;
      }

      id = R.id.iv_title_right;
      ImageView ivTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleRight == null) {
        break missingId;
      }

      id = com.dorratec.editor.R.id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View type is accepted as the root, unlike the other
      // bindings in this package, which require a specific layout class.
      return new LayoutPlayTitleFooterBinding(rootView, footerBar, ivPlayerDelete, ivPlayerFix,
          ivPlayerInfo, ivPlayerSave, ivTitleLeft, ivTitleRight, titleBar, tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
