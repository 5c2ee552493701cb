/*
 * Binds the school fragment's layout, whose root is a SwipeRefreshLayout wrapping an app bar, a
 * horizontal tab strip, a recommendation list and a pager. inflate builds R.layout.fragment_school
 * and passes the root to bind. bind looks up the children by ID and returns a filled instance, or
 * throws naming the first ID that is missing. The root doubles as refreshwrapper, so both fields
 * hold the same SwipeRefreshLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;

public final class FragmentSchoolBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * Always the same object as rootView, because bind casts the root rather than looking this view
   * up.
   */
  @NonNull
  public final SwipeRefreshLayout refreshwrapper;

  @NonNull
  public final HorizontalScrollView schoolHsv;

  @NonNull
  public final LinearLayout schoolLlRecommend;

  @NonNull
  public final RadioGroup schoolRgTab;

  @NonNull
  public final RecyclerView schoolRvRecommend;

  @NonNull
  public final ViewPager schoolViewpager;

  /**
   * Stores the views exactly as passed; callers outside bind should pass the root as both rootView
   * and refreshwrapper.
   */
  public FragmentSchoolBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull SwipeRefreshLayout refreshwrapper,
      @NonNull HorizontalScrollView schoolHsv, @NonNull LinearLayout schoolLlRecommend,
      @NonNull RadioGroup schoolRgTab, @NonNull RecyclerView schoolRvRecommend,
      @NonNull ViewPager schoolViewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.refreshwrapper = refreshwrapper;
    this.schoolHsv = schoolHsv;
    this.schoolLlRecommend = schoolLlRecommend;
    this.schoolRgTab = schoolRgTab;
    this.schoolRvRecommend = schoolRvRecommend;
    this.schoolViewpager = schoolViewpager;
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
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the new root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      // The root is cast only after the app bar lookup. A missing app bar is therefore reported
      // before a wrong root type would throw ClassCastException.
      SwipeRefreshLayout refreshwrapper = (SwipeRefreshLayout) rootView;

      id = R.id.school_hsv;
      HorizontalScrollView schoolHsv = ViewBindings.findChildViewById(rootView, id);
      if (schoolHsv == null) {
        break missingId;
      }

      id = R.id.school_ll_recommend;
      LinearLayout schoolLlRecommend = ViewBindings.findChildViewById(rootView, id);
      if (schoolLlRecommend == null) {
        break missingId;
      }

      id = R.id.school_rg_tab;
      RadioGroup schoolRgTab = ViewBindings.findChildViewById(rootView, id);
      if (schoolRgTab == null) {
        break missingId;
      }

      id = R.id.school_rv_recommend;
      // RecyclerView from AndroidX; like the other views, it is required and not optional.
      RecyclerView schoolRvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (schoolRvRecommend == null) {
        break missingId;
      }

      id = R.id.school_viewpager;
      ViewPager schoolViewpager = ViewBindings.findChildViewById(rootView, id);
      if (schoolViewpager == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as refreshwrapper.
      return new FragmentSchoolBinding((SwipeRefreshLayout) rootView, appbarlayout,
          refreshwrapper, schoolHsv, schoolLlRecommend, schoolRgTab, schoolRvRecommend,
          schoolViewpager);
    }
    // Resolves the failing numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
