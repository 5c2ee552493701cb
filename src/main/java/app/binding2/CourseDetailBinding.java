/*
 * View binding for activity_course_detail, a LinearLayout root holding a back button, a
 * full-content frame, a player area with a video frame, a top shadow text and an included
 * edit-and-send widget. bind finds the six children by id in a fixed order. It wraps the included
 * widget in its own EditAndSendBinding before constructing the object. The first missing id stops
 * binding with a NullPointerException that names it. inflate inflates the layout detached,
 * attaches it only on request, and then hands it to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class CourseDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final FrameLayout courseFlAll;

  /**
   * Typed as RelativeLayout, so the view with this id must be a RelativeLayout or the lookup's
   * assignment fails.
   */
  @NonNull
  public final RelativeLayout flPlayer;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final TextView tvShadowTop;

  /**
   * Binding of the included edit-and-send layout, built in bind from the view found under
   * view_edit_and_send.
   */
  @NonNull
  public final EditAndSendBinding viewEditAndSend;

  public CourseDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btBack,
      @NonNull FrameLayout courseFlAll, @NonNull RelativeLayout flPlayer,
      @NonNull FrameLayout flVideo, @NonNull TextView tvShadowTop,
      @NonNull EditAndSendBinding viewEditAndSend) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.courseFlAll = courseFlAll;
    this.flPlayer = flPlayer;
    this.flVideo = flVideo;
    this.tvShadowTop = tvShadowTop;
    this.viewEditAndSend = viewEditAndSend;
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
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from adding the view, so the parent is used only for layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block carries id to the error path below.
    missingId: {
      id = R.id.bt_back;
      // Lookups run in the order written, so when two views are missing only the earlier one is
      // reported.
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.course_fl_all;
      FrameLayout courseFlAll = ViewBindings.findChildViewById(rootView, id);
      if (courseFlAll == null) {
        break missingId;
      }

      id = R.id.fl_player;
      RelativeLayout flPlayer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayer == null) {
        break missingId;
      }

      id = R.id.fl_video;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.tv_shadow_top;
      TextView tvShadowTop = ViewBindings.findChildViewById(rootView, id);
      if (tvShadowTop == null) {
        break missingId;
      }

      id = R.id.view_edit_and_send;
      // The include is looked up as a plain View, and its binding is built from it.
      View viewEditAndSend = ViewBindings.findChildViewById(rootView, id);
      if (viewEditAndSend == null) {
        break missingId;
      }
      // Child binding is created only after the include is found; its own lookups run at this
      // point, before the outer object exists.
      EditAndSendBinding binding_viewEditAndSend = EditAndSendBinding.bind(viewEditAndSend);

      // The root is cast to LinearLayout, which must match the layout's top-level element.
      return new CourseDetailBinding((LinearLayout) rootView, btBack, courseFlAll, flPlayer,
          flVideo, tvShadowTop, binding_viewEditAndSend);
    }
    // For example, if fl_video is missing, the message names that id, and tv_shadow_top and
    // view_edit_and_send are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
