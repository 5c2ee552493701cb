/*
 * Holds typed references to the views of one inflated layout, checked once in bind so that callers
 * use final fields instead of id lookups. inflate inflates the layout detached, optionally adds it
 * to a parent, then passes the root to bind; bind can also be called directly on a root inflated
 * elsewhere. bind requires a LinearLayout root and sixteen child views found by id, and throws
 * naming the first missing one. The root is stored twice, in rootView and in root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.dorratec.zyplay.R;

/**
 * bind constructs an instance only after checking that every view is non-null; calling the
 * constructor directly skips that check.
 */
public final class MediaBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout contentLayout;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout hintLayout;

  @NonNull
  public final RecyclerView mediaListRecycler;

  @NonNull
  public final TabLayout mediaSectionTab;

  @NonNull
  public final TextView noDataAText;

  @NonNull
  public final TextView noDataBText;

  @NonNull
  public final LinearLayout noDataView;

  @NonNull
  public final TextView noPermissionView;

  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * This is the same object as rootView, because bind fills both from casts of the root it
   * received.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ConstraintLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final ImageButton titleLeftBtn2;

  @NonNull
  public final Button titleRightBtn;

  @NonNull
  public final TextView titleText;

  /**
   * Arguments are positional and several share a type, such as the four TextViews and the two
   * ImageButtons. A swapped argument would still compile and bind the wrong view.
   */
  public MediaBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull FrameLayout contentLayout, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout hintLayout, @NonNull RecyclerView mediaListRecycler,
      @NonNull TabLayout mediaSectionTab, @NonNull TextView noDataAText,
      @NonNull TextView noDataBText, @NonNull LinearLayout noDataView,
      @NonNull TextView noPermissionView, @NonNull SwipeRefreshLayout refresh,
      @NonNull LinearLayout root, @NonNull ConstraintLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull ImageButton titleLeftBtn2,
      @NonNull Button titleRightBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.contentLayout = contentLayout;
    this.coordinator = coordinator;
    this.hintLayout = hintLayout;
    this.mediaListRecycler = mediaListRecycler;
    this.mediaSectionTab = mediaSectionTab;
    this.noDataAText = noDataAText;
    this.noDataBText = noDataBText;
    this.noDataView = noDataView;
    this.noPermissionView = noPermissionView;
    this.refresh = refresh;
    this.root = root;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleLeftBtn2 = titleLeftBtn2;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
  }

  /**
   * Returns the root typed as LinearLayout; it is the same object that getRoot returns as a View.
   */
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
  public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout's own root, which bind needs, while a non-null parent
    // still supplies its layout parameters. attachToParent true requires a non-null parent for the
    // addView call.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a LinearLayout, the lookups through refresh still run first. The cast that
   * sets root then throws ClassCastException before the title bar lookups.
   */
  @NonNull
  public static MediaBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.ViewIds.appbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.ViewIds.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // This id and the title bar id come from id holders other than the one used for the other
      // views. Renaming or moving those ids means editing these two lines separately.
      id = com.dorratec.ui.R.UiViewIds.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.ViewIds.hint_layout;
      RelativeLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.ViewIds.media_list_recycler;
      RecyclerView mediaListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mediaListRecycler == null) {
        break missingId;
      }

      id = R.ViewIds.media_section_tab;
      TabLayout mediaSectionTab = ViewBindings.findChildViewById(rootView, id);
      if (mediaSectionTab == null) {
        break missingId;
      }

      id = R.ViewIds.no_data_a_text;
      TextView noDataAText = ViewBindings.findChildViewById(rootView, id);
      if (noDataAText == null) {
        break missingId;
      }

      id = R.ViewIds.no_data_b_text;
      TextView noDataBText = ViewBindings.findChildViewById(rootView, id);
      if (noDataBText == null) {
        break missingId;
      }

      id = R.ViewIds.no_data_view;
      LinearLayout noDataView = ViewBindings.findChildViewById(rootView, id);
      if (noDataView == null) {
        break missingId;
      }

      id = R.ViewIds.no_permission_view;
      TextView noPermissionView = ViewBindings.findChildViewById(rootView, id);
      if (noPermissionView == null) {
        break missingId;
      }

      id = R.ViewIds.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the given view and never returns the view itself.
      LinearLayout root = (LinearLayout) rootView;

      id = com.dorratec.editor.R.Id.title_bar;
      ConstraintLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.ViewIds.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.ViewIds.title_leftBtn2;
      ImageButton titleLeftBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn2 == null) {
        break missingId;
      }

      id = R.ViewIds.title_rightBtn;
      Button titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // rootView is cast again here, so the rootView field and the root local end up referring to
      // the same LinearLayout.
      return new MediaBinding((LinearLayout) rootView, appBar, contentLayout, coordinator,
          hintLayout, mediaListRecycler, mediaSectionTab, noDataAText, noDataBText, noDataView,
          noPermissionView, refresh, root, titleBar, titleLeftBtn, titleLeftBtn2, titleRightBtn,
          titleText);
    }
    // This line is reached only by a break, with id still holding the first absent view's id. For
    // example, if the appbar lookup succeeds but content_layout's fails, the message names
    // content_layout's resource and no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
