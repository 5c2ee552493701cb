/*
 * Binds the view_user_course layout, whose root is a RelativeLayout, to an image view and five
 * text views. inflate inflates the layout and passes its root to bind. bind resolves the six views
 * in a fixed order and throws with the resource name of the first one it cannot find. The fields
 * are final and set once, so a binding always points at the views of one inflated layout.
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

public final class UserCourseBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, unlike the LinearLayout roots of the other bindings; bind casts the root
   * to it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView banner;

  @NonNull
  public final TextView likeCount;

  @NonNull
  public final TextView playCount;

  @NonNull
  public final TextView shareCount;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Holds the references as given; bind is the route that checks each one for null first.
   */
  public UserCourseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView banner,
      @NonNull TextView likeCount, @NonNull TextView playCount, @NonNull TextView shareCount,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.likeCount = likeCount;
    this.playCount = playCount;
    this.shareCount = shareCount;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static UserCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the step below, so the inflated root is returned and not the parent; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.view_user_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCourseBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Each missing view breaks out here with id set to its id; the banner is checked first and the
    // title last.
    missingId: {
      id = R.Id.iv_banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.Id.tv_like_count;
      TextView likeCount = ViewBindings.findChildViewById(rootView, id);
      if (likeCount == null) {
        break missingId;
      }

      id = R.Id.tv_play_count;
      TextView playCount = ViewBindings.findChildViewById(rootView, id);
      if (playCount == null) {
        break missingId;
      }

      id = R.Id.tv_share_count;
      TextView shareCount = ViewBindings.findChildViewById(rootView, id);
      if (shareCount == null) {
        break missingId;
      }

      id = R.Id.tv_time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.Id.tv_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UserCourseBinding((RelativeLayout) rootView, banner, likeCount, playCount,
          shareCount, time, title);
    }
    // Reached only by a break; converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
