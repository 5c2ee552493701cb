/*
 * Gives the course detail screen typed references to its views. inflate builds the
 * activity_course_detail tree and passes it to bind, which finds each required view under the root
 * by ID and stores it in a final field, handing the input_layout include to
 * ActivityCourseDetailInputLayoutBinding. bind returns a fully filled binding or throws, naming
 * the first view it did not find.
 */
package ui.binding;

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

/**
 * Binds the views of R.layout.activity_course_detail that CourseDetailActivity uses.
 */
public final class ActivityCourseDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Bound against the input_layout include's root, so its fields reach views inside that include.
   */
  @NonNull
  public final ActivityCourseDetailInputLayoutBinding inputLayout;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final TextView inputBar;

  @NonNull
  public final FrameLayout playerFrame;

  private ActivityCourseDetailBinding(@NonNull LinearLayout root, @NonNull ActivityCourseDetailInputLayoutBinding inputLayout, @NonNull ImageButton backButton, @NonNull RelativeLayout videoLayout, @NonNull TextView inputBar, @NonNull FrameLayout playerFrame) {
    this.root = root;
    this.inputLayout = inputLayout;
    this.backButton = backButton;
    this.videoLayout = videoLayout;
    this.inputBar = inputBar;
    this.playerFrame = playerFrame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCourseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so parent only supplies layout parameters; attaching is done by
    // addView below, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_course_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCourseDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is set before each lookup, so a break leaves it at the ID that found nothing; only the
    // first missing view in this order is reported.
    missingId: {
      id = R.id.input_layout;
      View inputLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutView == null) {
        break missingId;
      }
      // If the include lacks one of its own views, this nested bind throws with that inner ID
      // instead of input_layout.
      ActivityCourseDetailInputLayoutBinding inputLayout = ActivityCourseDetailInputLayoutBinding.bind(inputLayoutView);

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      id = R.id.input_bar;
      TextView inputBar = ViewBindings.findChildViewById(rootView, id);
      if (inputBar == null) {
        break missingId;
      }

      id = R.id.player_frame;
      FrameLayout playerFrame = ViewBindings.findChildViewById(rootView, id);
      if (playerFrame == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityCourseDetailBinding((LinearLayout) rootView, inputLayout, backButton, videoLayout, inputBar, playerFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
