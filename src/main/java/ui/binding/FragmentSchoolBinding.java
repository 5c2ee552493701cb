/*
 * Binds the school screen, whose root is a SwipeRefreshLayout, to its child views. These are a
 * banner list, a course pager, the llRecommend LinearLayout, a tab radio group with its horizontal
 * scroller, a refresh layout and an app bar. bind fetches these seven views by ID in order and
 * builds the binding only when all are present; otherwise it throws with the resource name of the
 * first missing ID. inflate builds the layout and delegates to bind.
 */
package ui.binding;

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

import com.dorratec.community.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binds the views of R.layout.fragment_school that SchoolFragment uses.
 */
public final class FragmentSchoolBinding implements ViewBinding {
  /**
   * Returned by getRoot; refreshLayout is a separate field, filled by an ID lookup under this
   * root.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvBanner;

  @NonNull
  public final ViewPager vpCourse;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final RadioGroup rgTabs;

  @NonNull
  public final HorizontalScrollView hsvTabs;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final AppBarLayout appBar;

  private FragmentSchoolBinding(@NonNull SwipeRefreshLayout rootView, @NonNull RecyclerView rvBanner, @NonNull ViewPager vpCourse, @NonNull LinearLayout llRecommend, @NonNull RadioGroup rgTabs, @NonNull HorizontalScrollView hsvTabs, @NonNull SwipeRefreshLayout refreshLayout, @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.rvBanner = rvBanner;
    this.vpCourse = vpCourse;
    this.llRecommend = llRecommend;
    this.rgTabs = rgTabs;
    this.hsvTabs = hsvTabs;
    this.refreshLayout = refreshLayout;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent: no LayoutParams come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so inflate returns the SwipeRefreshLayout root itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.fragment_school, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchoolBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A null lookup breaks out of this labeled block; id then names the view that was not found.
    missingId: {
      id = R.id.rv_banner;
      RecyclerView rvBanner = ViewBindings.findChildViewById(rootView, id);
      if (rvBanner == null) {
        break missingId;
      }

      id = R.id.vp_course;
      ViewPager vpCourse = ViewBindings.findChildViewById(rootView, id);
      if (vpCourse == null) {
        break missingId;
      }

      id = R.id.ll_recommend;
      LinearLayout llRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llRecommend == null) {
        break missingId;
      }

      id = R.id.rg_tabs;
      RadioGroup rgTabs = ViewBindings.findChildViewById(rootView, id);
      if (rgTabs == null) {
        break missingId;
      }

      id = R.id.hsv_tabs;
      HorizontalScrollView hsvTabs = ViewBindings.findChildViewById(rootView, id);
      if (hsvTabs == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      // Looked up as a child by ID, separately from the root cast below.
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root is cast to SwipeRefreshLayout, so a root of any other type throws
      // ClassCastException.
      return new FragmentSchoolBinding((SwipeRefreshLayout) rootView, rvBanner, vpCourse, llRecommend, rgTabs, hsvTabs, refreshLayout, appBar);
    }
    // Example: without app_bar, the first six lookups pass and the message ends with id/app_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
