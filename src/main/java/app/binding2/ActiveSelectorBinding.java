/*
 * Wraps the views of the fragment_active_selector layout so callers reach them through typed final
 * fields instead of repeated lookups. The inflate overloads build the view tree and pass its root
 * to bind. bind looks up each child id in a fixed order, fails fast with the name of the first id
 * it cannot find, and otherwise hands every view to the constructor. Once built, an instance keeps
 * no other state, and getRoot returns the same root view that bind received.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * This class holds all of the Views for {@code fragment_active_selector.xml}
 * via ViewBinding.
 */
public final class ActiveSelectorBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout activeFlFilter;

  @NonNull
  public final FrameLayout activeFlFilterLayout;

  @NonNull
  public final ImageButton activeIbFilter;

  @NonNull
  public final RadioButton activeRbAll;

  @NonNull
  public final RadioButton activeRbFinished;

  @NonNull
  public final RadioButton activeRbOngoing;

  @NonNull
  public final RadioGroup activeRgTab;

  public ActiveSelectorBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout activeFlFilter,
      @NonNull FrameLayout activeFlFilterLayout, @NonNull ImageButton activeIbFilter,
      @NonNull RadioButton activeRbAll, @NonNull RadioButton activeRbFinished,
      @NonNull RadioButton activeRbOngoing, @NonNull RadioGroup activeRgTab) {
    this.rootView = rootView;
    this.activeFlFilter = activeFlFilter;
    this.activeFlFilterLayout = activeFlFilterLayout;
    this.activeIbFilter = activeIbFilter;
    this.activeRbAll = activeRbAll;
    this.activeRbFinished = activeRbFinished;
    this.activeRbOngoing = activeRbOngoing;
    this.activeRgTab = activeRgTab;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiveSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActiveSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachToRoot true it would return the
    // parent instead of the layout root. The root is added by hand below and then bound, and
    // passing parent still lets the root's layout params be built for that container.
    View root = inflater.inflate(R.layout.fragment_active_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiveSelectorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.active_fl_filter;
      FrameLayout activeFlFilter = ViewBindings.findChildViewById(rootView, id);
      if (activeFlFilter == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the view that is
      // the root itself is taken by casting rather than by id.
      FrameLayout activeFlFilterLayout = (FrameLayout) rootView;

      id = R.id.active_ib_filter;
      ImageButton activeIbFilter = ViewBindings.findChildViewById(rootView, id);
      if (activeIbFilter == null) {
        break missingId;
      }

      id = R.id.active_rb_all;
      RadioButton activeRbAll = ViewBindings.findChildViewById(rootView, id);
      if (activeRbAll == null) {
        break missingId;
      }

      id = R.id.active_rb_finished;
      RadioButton activeRbFinished = ViewBindings.findChildViewById(rootView, id);
      if (activeRbFinished == null) {
        break missingId;
      }

      id = R.id.active_rb_ongoing;
      RadioButton activeRbOngoing = ViewBindings.findChildViewById(rootView, id);
      if (activeRbOngoing == null) {
        break missingId;
      }

      id = R.id.active_rg_tab;
      RadioGroup activeRgTab = ViewBindings.findChildViewById(rootView, id);
      if (activeRgTab == null) {
        break missingId;
      }

      return new ActiveSelectorBinding((FrameLayout) rootView, activeFlFilter,
          activeFlFilterLayout, activeIbFilter, activeRbAll, activeRbFinished, activeRbOngoing,
          activeRgTab);
    }
    // Reached only through a break, when id still holds the last id tried. For example, if
    // active_rb_finished is absent, the message names that resource and the later lookups never
    // ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
