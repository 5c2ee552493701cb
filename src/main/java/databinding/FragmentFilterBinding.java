/*
 * Wraps the filter screen layout so its LinearLayout root, a time text, a nested tabs binding, a
 * list and a custom timeline are reachable as typed final fields. inflate builds the tree
 * unattached, optionally adds it to a parent, and calls bind. bind finds the four children in
 * order and throws naming the first that is missing. The tabs entry is an included layout, so the
 * view found for it is bound by its own binding class.
 */
package databinding;

import com.dorratec.editor.widget.CustomerLine;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_filter that FilterFragment uses.
 */
public final class FragmentFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView timeView;

  /**
   * A nested binding rather than a view, so the included layout's children are reached through
   * this field's own members.
   */
  @NonNull
  public final FragmentFilterTabsBinding tabs;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CustomerLine timeline;

  private FragmentFilterBinding(@NonNull LinearLayout rootView, @NonNull TextView timeView, @NonNull FragmentFilterTabsBinding tabs, @NonNull RecyclerView recyclerView, @NonNull CustomerLine timeline) {
    this.rootView = rootView;
    this.timeView = timeView;
    this.tabs = tabs;
    this.recyclerView = recyclerView;
    this.timeline = timeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.tabs;
      View tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }
      // Only the included root is checked here; the views inside it are resolved by the nested
      // binding's bind.
      FragmentFilterTabsBinding tabs = FragmentFilterTabsBinding.bind(tabsView);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.timeline;
      CustomerLine timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new FragmentFilterBinding((LinearLayout) rootView, timeView, tabs, recyclerView, timeline);
    }
    // For example, if timeline is absent, id was last set to R.id.timeline, so that name is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
