/*
 * Wraps the dialog_album_download_fail layout: a root FrameLayout with an icon, a message text, a
 * confirm text and a divider view. inflate builds the tree and hands it to bind. bind looks up
 * each child by id in a fixed order and throws NullPointerException naming the first id it cannot
 * find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * 下载文件失败的弹窗VB类
 */
public final class DialogAlbumDownloadFailBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivAlbumDownloadFail;

  @NonNull
  public final TextView tvAlbumDownloadFail;

  @NonNull
  public final TextView tvAlbumSure;

  @NonNull
  public final View viewDivider;

  public DialogAlbumDownloadFailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivAlbumDownloadFail, @NonNull TextView tvAlbumDownloadFail,
      @NonNull TextView tvAlbumSure, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.ivAlbumDownloadFail = ivAlbumDownloadFail;
    this.tvAlbumDownloadFail = tvAlbumDownloadFail;
    this.tvAlbumSure = tvAlbumSure;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumDownloadFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumDownloadFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. When attachToParent is true, parent must be non-null, or addView
    // throws.
    View root = inflater.inflate(R.layout.dialog_album_download_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumDownloadFailBinding bind(@NonNull View rootView) {
    // Leaving the block early reports the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported. For example, if both the icon and the divider
      // are missing, only the icon's name appears in the message.
      id = R.ViewIds.iv_album_download_fail;
      ImageView ivAlbumDownloadFail = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbumDownloadFail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_album_download_fail;
      TextView tvAlbumDownloadFail = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumDownloadFail == null) {
        break missingId;
      }

      id = R.ViewIds.tv_album_sure;
      TextView tvAlbumSure = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbumSure == null) {
        break missingId;
      }

      id = R.ViewIds.view_divider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast and not looked up, so a root that is not a FrameLayout throws
      // ClassCastException.
      return new DialogAlbumDownloadFailBinding((FrameLayout) rootView, ivAlbumDownloadFail,
          tvAlbumDownloadFail, tvAlbumSure, viewDivider);
    }
    // Turns the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
