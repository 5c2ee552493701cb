/*
 * Holds typed references to the filter-tabs layout's root LinearLayout, its two tab texts and its
 * back button. Either inflate overload creates the view tree and passes it to bind. bind looks
 * each child up by ID and builds the holder only when all three are found; otherwise it throws,
 * naming the missing ID. The fields are final, so a binding stays tied to the one view tree it was
 * built from.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_filter_tabs that FilterFragment uses.
 */
public final class FragmentFilterTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allTab;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TextView currentTab;

  private FragmentFilterTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView allTab, @NonNull Button backButton, @NonNull TextView currentTab) {
    this.rootView = rootView;
    this.allTab = allTab;
    this.backButton = backButton;
    this.currentTab = currentTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFilterTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFilterTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_filter_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFilterTabsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Leaving this labelled block with break skips the constructor and falls through to the throw
    // below, with id still holding the ID that was not found.
    missingId: {
      id = R.id.all_tab;
      TextView allTab = ViewBindings.findChildViewById(rootView, id);
      if (allTab == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.current_tab;
      TextView currentTab = ViewBindings.findChildViewById(rootView, id);
      if (currentTab == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the layout's root to be a
      // LinearLayout.
      return new FragmentFilterTabsBinding((LinearLayout) rootView, allTab, backButton, currentTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
