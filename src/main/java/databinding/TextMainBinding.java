/*
 * Binds the root LinearLayout of a fragment layout, together with two included sub-layouts and a
 * divider view. Each include is found by ID as a plain view and then handed to its own binding
 * class's bind method, so this object holds nested bindings rather than their inner views. inflate
 * creates the layout and passes its root to bind. bind throws on the first ID it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_text_main that TextMainFragment uses.
 */
public final class TextMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FilterTabsBinding tabs;

  /**
   * Nested TextToolbarBinding, so its buttons are reached as toolbar.fontButton and the like.
   */
  @NonNull
  public final TextToolbarBinding toolbar;

  @NonNull
  public final View divider;

  private TextMainBinding(@NonNull LinearLayout rootView, @NonNull FilterTabsBinding tabs, @NonNull TextToolbarBinding toolbar, @NonNull View divider) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.toolbar = toolbar;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not the parent, is what reaches bind.
    View root = inflater.inflate(R.layout.fragment_text_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMainBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.tabs;
      View tabsView = ViewBindings.findChildViewById(rootView, id);
      if (tabsView == null) {
        break missingId;
      }
      // The tabs include is bound at once, so a failure inside it is thrown before the toolbar or
      // the divider is looked up.
      FilterTabsBinding tabs = FilterTabsBinding.bind(tabsView);

      id = R.id.toolbar;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // TextToolbarBinding.bind throws its own NullPointerException naming a missing button. It
      // throws ClassCastException if this include's root is not a LinearLayout.
      TextToolbarBinding toolbar = TextToolbarBinding.bind(toolbarView);

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new TextMainBinding((LinearLayout) rootView, tabs, toolbar, divider);
    }
    // Reached only through a break, with id holding the ID of the include or divider that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
