/*
 * Binds the works detail layout, whose root is a FrameLayout rather than a LinearLayout. bind
 * finds the progress bar, then the video layout, which it hands to
 * ActivityWorksDetailVideoLayoutBinding.bind, then the refresh layout, the SideViewPager and the
 * back button. Any ID not found under the root stops the lookups and raises a NullPointerException
 * naming it. The nested video binding applies the same rule to video_container inside it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.view.SideViewPager;

/**
 * Binds the views of R.layout.activity_works_detail that WorksDetailFragment uses.
 */
public final class ActivityWorksDetailBinding implements ViewBinding {
  /**
   * Public here and typed FrameLayout; getRoot returns the same object.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Its root is the video_layout view, which must be a LinearLayout holding a video_container
   * FrameLayout for the nested bind to succeed.
   */
  @NonNull
  public final ActivityWorksDetailVideoLayoutBinding videoLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SideViewPager viewPager;

  @NonNull
  public final ImageButton backButton;

  private ActivityWorksDetailBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull ActivityWorksDetailVideoLayoutBinding videoLayout, @NonNull SwipeRefreshLayout refreshLayout, @NonNull SideViewPager viewPager, @NonNull ImageButton backButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.videoLayout = videoLayout;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
    this.backButton = backButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and then adds the root itself, so bind sees the inflated FrameLayout.
   * Passing true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityWorksDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_works_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorksDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.video_layout;
      View videoLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (videoLayoutView == null) {
        break missingId;
      }
      // Bound before refresh_layout is checked, so a missing video_container is reported even if
      // later IDs are also absent.
      ActivityWorksDetailVideoLayoutBinding videoLayout = ActivityWorksDetailVideoLayoutBinding.bind(videoLayoutView);

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup is cast to SideViewPager at this assignment, so a view_pager of another class
      // fails with ClassCastException.
      SideViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The cast to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new ActivityWorksDetailBinding((FrameLayout) rootView, progressBar, videoLayout, refreshLayout, viewPager, backButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
