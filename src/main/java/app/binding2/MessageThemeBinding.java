/*
 * View-binding holder for the view_message_theme layout: a RelativeLayout root with a divider
 * view, an image and two text views for content and title. inflate inflates detached, attaches to
 * the parent only when asked, and passes the root to bind. bind looks up the four children in a
 * fixed order inside a labeled block. The first null result breaks out, and the last id assigned
 * becomes the resource name in the thrown NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MessageThemeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as a plain View, so any view class carrying message_divider satisfies bind.
   */
  @NonNull
  public final View messageDivider;

  @NonNull
  public final ImageView messageIvImg;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTitle;

  public MessageThemeBinding(@NonNull RelativeLayout rootView, @NonNull View messageDivider,
      @NonNull ImageView messageIvImg, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageDivider = messageDivider;
    this.messageIvImg = messageIvImg;
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, not the parent; a non-null parent still
    // provides layout params.
    View root = inflater.inflate(R.layout.view_message_theme, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, or addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageThemeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // The divider is checked first, so it is the one reported if every child is missing.
      id = R.id.message_divider;
      View messageDivider = ViewBindings.findChildViewById(rootView, id);
      if (messageDivider == null) {
        break missingId;
      }

      id = R.id.message_iv_img;
      ImageView messageIvImg = ViewBindings.findChildViewById(rootView, id);
      if (messageIvImg == null) {
        break missingId;
      }

      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other class throws
      // ClassCastException.
      return new MessageThemeBinding((RelativeLayout) rootView, messageDivider, messageIvImg,
          messageTvContent, messageTvTitle);
    }
    // The name comes from the id of the failing lookup, e.g. ending in id/message_tv_title when
    // only the title is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
