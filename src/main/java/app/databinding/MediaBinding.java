/*
 * Gives typed access to the views of the fragment_media layout through final fields. bind looks up
 * fourteen views by id under the given root in a fixed order, stops at the first one that is
 * missing, and throws with its resource name. If all are found, it casts the root to LinearLayout
 * and passes everything to the private constructor. Both inflate overloads inflate the layout,
 * optionally attach it, and then go through bind, so every instance has passed the same checks.
 */
package app.databinding;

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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Binds the views of R.layout.fragment_media that MediaFragment uses.
 * MediaFragment reads these views under one-letter names: they are the views of
 * app.ui.binding.MediaBinding, named in that class's field order (b appBar, c contentLayout, e
 * hintLayout, f mediaListRecycler, g mediaSectionTab, h noDataAText, i noDataBText, j noDataView,
 * k noPermissionView, l refresh, m root, o titleLeftBtn, p titleLeftBtn2, q titleRightBtn, r
 * titleText).
 */
public final class MediaBinding implements ViewBinding {
  /**
   * The root itself: never looked up by id but cast from the view handed to bind, and the value
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout m;

  @NonNull
  public final RecyclerView f;

  @NonNull
  public final ImageButton o;

  @NonNull
  public final ImageButton p;

  @NonNull
  public final Button q;

  @NonNull
  public final TextView k;

  @NonNull
  public final TabLayout g;

  @NonNull
  public final SwipeRefreshLayout l;

  @NonNull
  public final TextView r;

  @NonNull
  public final AppBarLayout b;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final TextView h;

  @NonNull
  public final TextView i;

  @NonNull
  public final LinearLayout j;

  @NonNull
  public final RelativeLayout e;

  /**
   * Parameters follow the field order, and several share a type (k, r, h and i are TextViews, o
   * and p ImageButtons). The argument order in bind must stay matched, because a swap still
   * compiles.
   */
  private MediaBinding(@NonNull LinearLayout m, @NonNull RecyclerView f, @NonNull ImageButton o, @NonNull ImageButton p, @NonNull Button q, @NonNull TextView k, @NonNull TabLayout g, @NonNull SwipeRefreshLayout l, @NonNull TextView r, @NonNull AppBarLayout b, @NonNull FrameLayout c, @NonNull TextView h, @NonNull TextView i, @NonNull LinearLayout j, @NonNull RelativeLayout e) {
    this.m = m;
    this.f = f;
    this.o = o;
    this.p = p;
    this.q = q;
    this.k = k;
    this.g = g;
    this.l = l;
    this.r = r;
    this.b = b;
    this.c = c;
    this.h = h;
    this.i = i;
    this.j = j;
    this.e = e;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return m;
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply the root's layout params
    // while the add is left to the next step; attachToParent true needs a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.fragment_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Labelled block: every failed lookup breaks out to the throw below with id still naming the
    // view that was missing; only a complete set reaches the return.
    missingId: {
      id = R.id.media_list_recycler;
      // findChildViewById looks below rootView and yields null if no view has this id. The generic
      // result is cast to the declared type, so a view of another class at this id throws
      // ClassCastException.
      RecyclerView f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.title_leftBtn;
      ImageButton o = ViewBindings.findChildViewById(rootView, id);
      if (o == null) {
        break missingId;
      }

      id = R.id.title_leftBtn2;
      ImageButton p = ViewBindings.findChildViewById(rootView, id);
      if (p == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      Button q = ViewBindings.findChildViewById(rootView, id);
      if (q == null) {
        break missingId;
      }

      id = R.id.no_permission_view;
      TextView k = ViewBindings.findChildViewById(rootView, id);
      if (k == null) {
        break missingId;
      }

      id = R.id.media_section_tab;
      TabLayout g = ViewBindings.findChildViewById(rootView, id);
      if (g == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView r = ViewBindings.findChildViewById(rootView, id);
      if (r == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout c = ViewBindings.findChildViewById(rootView, id);
      if (c == null) {
        break missingId;
      }

      id = R.id.no_data_a_text;
      TextView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.no_data_b_text;
      TextView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.no_data_view;
      LinearLayout j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      id = R.id.hint_layout;
      RelativeLayout e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout; it becomes m.
      return new MediaBinding((LinearLayout) rootView, f, o, p, q, k, g, l, r, b, c, h, i, j, e);
    }
    // Example: with title_rightBtn absent, the three checks before it pass and id holds
    // title_rightBtn at the break. The message then ends with its full resource name, and views
    // after it are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
