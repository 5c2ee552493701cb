/*
 * Binds the view_letter_left layout: a LinearLayout row holding an avatar image, a message text
 * and a time text. inflate builds the row and passes the root to bind. bind finds the three
 * children by id in order, builds the binding when all are present, and otherwise throws an
 * exception that names the first one missing.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

public final class ViewLetterLeftBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * An AvatarImageView, not a plain ImageView; bind requires that class under this id.
   */
  @NonNull
  public final AvatarImageView letterIvAvatar;

  @NonNull
  public final TextView letterTvContent;

  @NonNull
  public final TextView letterTvTime;

  public ViewLetterLeftBinding(@NonNull LinearLayout rootView,
      @NonNull AvatarImageView letterIvAvatar, @NonNull TextView letterTvContent,
      @NonNull TextView letterTvTime) {
    this.rootView = rootView;
    this.letterIvAvatar = letterIvAvatar;
    this.letterTvContent = letterTvContent;
    this.letterTvTime = letterTvTime;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLetterLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewLetterLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; a parent gets it only on the next line, and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_letter_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewLetterLeftBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      // Avatar, then content, then time: when several children are missing, only the first in this
      // order is reported.
      id = R.id.letter_iv_avatar;
      // findChildViewById searches only below rootView; a view with this id of a different class
      // fails the assignment cast with ClassCastException instead of breaking out.
      AvatarImageView letterIvAvatar = ViewBindings.findChildViewById(rootView, id);
      if (letterIvAvatar == null) {
        break missingId;
      }

      id = R.id.letter_tv_content;
      // Found the same way as the avatar; a non-TextView under this id throws ClassCastException
      // here.
      TextView letterTvContent = ViewBindings.findChildViewById(rootView, id);
      if (letterTvContent == null) {
        break missingId;
      }

      id = R.id.letter_tv_time;
      TextView letterTvTime = ViewBindings.findChildViewById(rootView, id);
      if (letterTvTime == null) {
        break missingId;
      }

      // Only the root is cast; a layout whose top view is not a LinearLayout throws
      // ClassCastException.
      return new ViewLetterLeftBinding((LinearLayout) rootView, letterIvAvatar, letterTvContent,
          letterTvTime);
    }
    // id still holds the id of the lookup that returned null, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
