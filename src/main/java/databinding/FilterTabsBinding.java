/*
 * Binds a tab strip: a layout holding the tabs, a close button and two text tabs for font and
 * sticker, all under a LinearLayout root. inflate always ends in bind, which checks the four IDs
 * in declaration order. It throws a NullPointerException naming the first one missing, so each
 * public field is non-null once an instance exists.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.filter_tabs that TextMainFragment uses.
 */
public final class FilterTabsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by tabs_layout, separate from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView fontTab;

  @NonNull
  public final TextView stickerTab;

  /**
   * Private; only bind constructs it.
   */
  private FilterTabsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout tabsLayout, @NonNull ImageButton closeButton, @NonNull TextView fontTab, @NonNull TextView stickerTab) {
    this.rootView = rootView;
    this.tabsLayout = tabsLayout;
    this.closeButton = closeButton;
    this.fontTab = fontTab;
    this.stickerTab = stickerTab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView is called on it
    // otherwise.
    View root = inflater.inflate(R.layout.filter_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterTabsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup searches the whole tree below rootView, so the tab views may sit anywhere under
    // it, including inside tabs_layout.
    missingId: {
      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.font_tab;
      TextView fontTab = ViewBindings.findChildViewById(rootView, id);
      if (fontTab == null) {
        break missingId;
      }

      id = R.id.sticker_tab;
      TextView stickerTab = ViewBindings.findChildViewById(rootView, id);
      if (stickerTab == null) {
        break missingId;
      }

      // Example: if only sticker_tab is missing, the first three lookups succeed, id is
      // R.id.sticker_tab when the break happens, and nothing is constructed.
      return new FilterTabsBinding((LinearLayout) rootView, tabsLayout, closeButton, fontTab, stickerTab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
