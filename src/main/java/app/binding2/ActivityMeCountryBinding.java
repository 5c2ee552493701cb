/*
 * Binds the country screen layout, rooted at a RelativeLayout, to typed references for a divider
 * view, a RecyclerView, a SideBar and a nested title bar binding. inflate builds the view tree and
 * hands its root to bind, which resolves each child by ID and throws on the first one it cannot
 * find, so a binding obtained through bind or inflate holds all five references.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.accountcoreui.widget.SideBar;

public final class ActivityMeCountryBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final View countryLine;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final SideBar countrySidebar;

  /**
   * Holds a binding for the included title bar rather than the raw view, so the title bar's own
   * children are reached through this nested object.
   */
  @NonNull
  public final WidgetTitlebarBinding widgetTitlebar;

  public ActivityMeCountryBinding(@NonNull RelativeLayout rootView, @NonNull View countryLine,
      @NonNull RecyclerView countryRecyclerview, @NonNull SideBar countrySidebar,
      @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootView = rootView;
    this.countryLine = countryLine;
    this.countryRecyclerview = countryRecyclerview;
    this.countrySidebar = countrySidebar;
    this.widgetTitlebar = widgetTitlebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeCountryBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so when a lookup returns null the break leaves id
    // naming that view; a layout lacking country_sidebar stops with id equal to
    // R.id.country_sidebar, and the title bar is never searched.
    missingId: {
      id = R.id.country_line;
      View countryLine = ViewBindings.findChildViewById(rootView, id);
      if (countryLine == null) {
        break missingId;
      }

      id = R.id.country_recyclerview;
      RecyclerView countryRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (countryRecyclerview == null) {
        break missingId;
      }

      id = R.id.country_sidebar;
      SideBar countrySidebar = ViewBindings.findChildViewById(rootView, id);
      if (countrySidebar == null) {
        break missingId;
      }

      id = R.id.widget_titlebar;
      View widgetTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitlebar == null) {
        break missingId;
      }
      // The title bar view found above is passed to WidgetTitlebarBinding.bind, and the resulting
      // nested binding is what the widgetTitlebar field stores.
      WidgetTitlebarBinding widgetTitlebarBinding = WidgetTitlebarBinding.bind(widgetTitlebar);

      return new ActivityMeCountryBinding((RelativeLayout) rootView, countryLine,
          countryRecyclerview, countrySidebar, widgetTitlebarBinding);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ActivityMeCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the layout's own root, which bind needs; attaching
    // is done below and requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_me_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
