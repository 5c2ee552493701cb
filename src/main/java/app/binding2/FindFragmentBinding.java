/*
 * Binds the fragment_find layout, whose root is a SwipeRefreshLayout, to typed fields for an
 * active-event block (icon, hot count, time, title), three buttons and three RecyclerViews.
 * inflate produces the root view, and bind resolves each child in a fixed order. If a child is not
 * found, bind throws NullPointerException with the resource name of the first missing id, so a
 * returned binding has no null fields. The root appears twice, as rootView and as refreshLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class FindFragmentBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final TextView activeHotCountText;

  @NonNull
  public final TextView activeTimeText;

  @NonNull
  public final TextView activeTitleText;

  @NonNull
  public final Button moreActiveButton;

  @NonNull
  public final Button moreCourseButton;

  @NonNull
  public final Button refreshWorksButton;

  /**
   * Same object as rootView: bind casts the root for both, so refresh calls on this field and
   * getRoot act on one view.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView circleList;

  @NonNull
  public final RecyclerView hotCourseList;

  @NonNull
  public final RecyclerView hotWorksList;

  public FindFragmentBinding(@NonNull SwipeRefreshLayout rootView, @NonNull ImageView activeIv,
      @NonNull TextView activeTvHotCount, @NonNull TextView activeTvTime,
      @NonNull TextView activeTvTitle, @NonNull Button btMoreActive, @NonNull Button btMoreCourse,
      @NonNull Button btRefreshWorks, @NonNull SwipeRefreshLayout refreshwrapper,
      @NonNull RecyclerView rvCircleList, @NonNull RecyclerView rvHotCourse,
      @NonNull RecyclerView rvHotWorks) {
    this.rootView = rootView;
    this.activeIcon = activeIv;
    this.activeHotCountText = activeTvHotCount;
    this.activeTimeText = activeTvTime;
    this.activeTitleText = activeTvTitle;
    this.moreActiveButton = btMoreActive;
    this.moreCourseButton = btMoreCourse;
    this.refreshWorksButton = btRefreshWorks;
    this.refreshLayout = refreshwrapper;
    this.circleList = rvCircleList;
    this.hotCourseList = rvHotCourse;
    this.hotWorksList = rvHotWorks;
  }

  @NonNull
  public SwipeRefreshLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout parameters for it
    // while still returning the inflated root; attaching happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_find, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order sets which id is reported when several views are missing: active_iv is
      // checked first, so if both it and rv_hot_works are absent, the message names active_iv.
      id = R.Id.active_iv;
      ImageView activeIv = ViewBindings.findChildViewById(rootView, id);
      if (activeIv == null) {
        break missingId;
      }

      id = R.Id.active_tv_hot_count;
      TextView activeTvHotCount = ViewBindings.findChildViewById(rootView, id);
      if (activeTvHotCount == null) {
        break missingId;
      }

      id = R.Id.active_tv_time;
      TextView activeTvTime = ViewBindings.findChildViewById(rootView, id);
      if (activeTvTime == null) {
        break missingId;
      }

      id = R.Id.active_tv_title;
      TextView activeTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activeTvTitle == null) {
        break missingId;
      }

      id = R.Id.bt_more_active;
      Button btMoreActive = ViewBindings.findChildViewById(rootView, id);
      if (btMoreActive == null) {
        break missingId;
      }

      id = R.Id.bt_more_course;
      Button btMoreCourse = ViewBindings.findChildViewById(rootView, id);
      if (btMoreCourse == null) {
        break missingId;
      }

      id = R.Id.bt_refresh_works;
      Button btRefreshWorks = ViewBindings.findChildViewById(rootView, id);
      if (btRefreshWorks == null) {
        break missingId;
      }

      // The refresh wrapper is the root itself, and findChildViewById only searches the root's
      // descendants, so it is cast instead of looked up; a root of another type throws
      // ClassCastException here.
      SwipeRefreshLayout refreshwrapper = (SwipeRefreshLayout) rootView;

      id = R.Id.rv_circle_list;
      RecyclerView rvCircleList = ViewBindings.findChildViewById(rootView, id);
      if (rvCircleList == null) {
        break missingId;
      }

      id = R.Id.rv_hot_course;
      RecyclerView rvHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCourse == null) {
        break missingId;
      }

      id = R.Id.rv_hot_works;
      RecyclerView rvHotWorks = ViewBindings.findChildViewById(rootView, id);
      if (rvHotWorks == null) {
        break missingId;
      }

      // The root is cast a second time for rootView; both arguments refer to the same instance.
      return new FindFragmentBinding((SwipeRefreshLayout) rootView, activeIv, activeTvHotCount,
          activeTvTime, activeTvTitle, btMoreActive, btMoreCourse, btRefreshWorks,
          refreshwrapper, rvCircleList, rvHotCourse, rvHotWorks);
    }
    // getResourceName turns the numeric id into a package:type/name string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
