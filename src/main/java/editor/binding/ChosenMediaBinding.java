/*
 * Wraps the activity_choosen_media layout: a title bar include, a swipe refresh container and two
 * RecyclerViews. inflate builds the view tree and passes its root to bind. bind looks up each
 * required child by id and either returns a binding holding them all or throws, naming the first
 * id it could not find. Callers then reach the views only through the final fields, with getRoot
 * giving the RelativeLayout to show.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ChosenMediaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final WidgetSupportTitlebarBinding layoutTitle;

  @NonNull
  public final RecyclerView addList;

  @NonNull
  public final RecyclerView editList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * Arguments are positional and rvAdd and rvEdit share one type, so swapping them at a call site
   * would still compile; bind passes rv_add before rv_edit.
   */
  public ChosenMediaBinding(@NonNull RelativeLayout rootView,
      @NonNull WidgetSupportTitlebarBinding layoutTitle,
      @NonNull SwipeRefreshLayout refreshView, @NonNull RecyclerView rvAdd,
      @NonNull RecyclerView rvEdit) {
    this.rootView = rootView;
    this.layoutTitle = layoutTitle;
    this.refreshLayout = refreshView;
    this.addList = rvAdd;
    this.editList = rvEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so a given parent only supplies layout params and
    // the explicit addView below does the attaching; attachToParent true therefore needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_choosen_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenMediaBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Lookups stop at the first failure, so if several views are absent only the earliest one in
    // this order is reported.
    missingId: {
      id = R.id.layout_title;
      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }
      // layoutTitle stores this wrapper built by the include's own binding class, not the raw
      // included view.
      WidgetSupportTitlebarBinding binding_layoutTitle = WidgetSupportTitlebarBinding.bind(layoutTitle);

      id = R.id.refresh_view;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rv_add;
      RecyclerView rvAdd = ViewBindings.findChildViewById(rootView, id);
      if (rvAdd == null) {
        break missingId;
      }

      id = R.id.rv_edit;
      RecyclerView rvEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvEdit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ChosenMediaBinding((RelativeLayout) rootView, binding_layoutTitle, refreshView,
          rvAdd, rvEdit);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
