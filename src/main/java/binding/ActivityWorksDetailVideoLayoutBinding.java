/*
 * Binds the small video layout: a root LinearLayout holding one FrameLayout, video_container. It
 * is used on its own through inflate, and by ActivityWorksDetailBinding.bind on the video_layout
 * view found in the works detail layout. bind throws a NullPointerException naming video_container
 * if that view is not below the root.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_works_detail_video_layout that WorksDetailFragment uses.
 */
public final class ActivityWorksDetailVideoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only field besides the root, filled by the single lookup in bind.
   */
  @NonNull
  public final FrameLayout videoContainer;

  private ActivityWorksDetailVideoLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout videoContainer) {
    this.rootView = rootView;
    this.videoContainer = videoContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for LayoutParams during inflation, and the root is attached by hand. A
   * true attachToParent needs a non-null parent.
   */
  @NonNull
  public static ActivityWorksDetailVideoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works_detail_video_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksDetailVideoLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The root is cast only after video_container is found, so a wrong root type surfaces as
      // ClassCastException rather than a missing-ID error.
      return new ActivityWorksDetailVideoLayoutBinding((LinearLayout) rootView, videoContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
