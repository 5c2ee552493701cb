/*
 * Binds the theme detail fragment layout, rooted at a CoordinatorLayout, to its app bar, share
 * button, two radio buttons and their RadioGroup, two text views and a ViewPager. bind resolves
 * eight children in a fixed order and either returns a binding holding all of them or throws
 * naming the first one it could not find; inflate only creates the view tree and defers to bind.
 * The fields are final, so a binding keeps the same view objects for its whole lifetime.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.community.R;

public final class FragmentThemeDetailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbarlayout;

  @NonNull
  public final Button themeBtShare;

  @NonNull
  public final RadioButton themeRbHot;

  @NonNull
  public final RadioButton themeRbNewest;

  @NonNull
  public final RadioGroup themeRgTab;

  @NonNull
  public final TextView themeTvIntroduction;

  @NonNull
  public final TextView themeTvShareCount;

  @NonNull
  public final ViewPager themeViewpager;

  /**
   * Stores the views as given without checking them; only bind verifies that each one was found.
   */
  public FragmentThemeDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbarlayout, @NonNull Button themeBtShare,
      @NonNull RadioButton themeRbHot, @NonNull RadioButton themeRbNewest,
      @NonNull RadioGroup themeRgTab, @NonNull TextView themeTvIntroduction,
      @NonNull TextView themeTvShareCount, @NonNull ViewPager themeViewpager) {
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.themeBtShare = themeBtShare;
    this.themeRbHot = themeRbHot;
    this.themeRbNewest = themeRbNewest;
    this.themeRgTab = themeRgTab;
    this.themeTvIntroduction = themeTvIntroduction;
    this.themeTvShareCount = themeTvShareCount;
    this.themeViewpager = themeViewpager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemeDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first null, so only one missing view is ever
    // reported: if both theme_rb_hot and theme_viewpager are absent, the break happens with id set
    // to R.id.theme_rb_hot and the ViewPager is never searched.
    missingId: {
      id = R.id.appbarlayout;
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.theme_bt_share;
      Button themeBtShare = ViewBindings.findChildViewById(rootView, id);
      if (themeBtShare == null) {
        break missingId;
      }

      id = R.id.theme_rb_hot;
      RadioButton themeRbHot = ViewBindings.findChildViewById(rootView, id);
      if (themeRbHot == null) {
        break missingId;
      }

      id = R.id.theme_rb_newest;
      RadioButton themeRbNewest = ViewBindings.findChildViewById(rootView, id);
      if (themeRbNewest == null) {
        break missingId;
      }

      id = R.id.theme_rg_tab;
      RadioGroup themeRgTab = ViewBindings.findChildViewById(rootView, id);
      if (themeRgTab == null) {
        break missingId;
      }

      id = R.id.theme_tv_introduction;
      TextView themeTvIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (themeTvIntroduction == null) {
        break missingId;
      }

      id = R.id.theme_tv_share_count;
      TextView themeTvShareCount = ViewBindings.findChildViewById(rootView, id);
      if (themeTvShareCount == null) {
        break missingId;
      }

      id = R.id.theme_viewpager;
      ViewPager themeViewpager = ViewBindings.findChildViewById(rootView, id);
      if (themeViewpager == null) {
        break missingId;
      }

      // The root cast assumes a CoordinatorLayout; a root of another type fails here with
      // ClassCastException rather than with the missing-view message.
      return new FragmentThemeDetailBinding((CoordinatorLayout) rootView, appbarlayout,
          themeBtShare, themeRbHot, themeRbNewest, themeRgTab, themeTvIntroduction,
          themeTvShareCount, themeViewpager);
    }
    // id still holds the ID assigned just before the failed lookup, which getResourceName turns
    // into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root itself, which bind expects;
    // attaching happens afterwards and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_theme_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
