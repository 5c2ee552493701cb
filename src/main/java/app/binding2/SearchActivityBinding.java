/*
 * Binds the activity_search layout: a cancel button, two linear containers, an edit text, a
 * content frame, a FlowLayout, a delete icon, a text view and an included title bar. inflate
 * inflates the layout and passes its root to bind. bind resolves the views in order and throws
 * with the resource name of the first missing id. The included title bar is wrapped in a
 * WidgetTitlebarBinding, so callers reach its views through that nested binding.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.FlowLayout;

public final class SearchActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout searchContainer;

  @NonNull
  public final LinearLayout searchEditContainer;

  @NonNull
  public final EditText keyEditText;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FlowLayout hotFlowLayout;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final TextView hotTextView;

  /**
   * Nested binding for the included title bar, not a view; its root is the included view that bind
   * finds.
   */
  @NonNull
  public final WidgetTitlebarBinding widgetTitleBar;

  /**
   * Stores the references as given; only bind checks them for null.
   */
  public SearchActivityBinding(@NonNull LinearLayout rootView, @NonNull Button cancelButton,
      @NonNull LinearLayout searchContainer, @NonNull LinearLayout searchEditContainer,
      @NonNull EditText keyEditText, @NonNull FrameLayout contentContainer,
      @NonNull FlowLayout hotFlowLayout, @NonNull ImageView deleteIcon,
      @NonNull TextView hotTextView, @NonNull WidgetTitlebarBinding widgetTitleBar) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.searchContainer = searchContainer;
    this.searchEditContainer = searchEditContainer;
    this.keyEditText = keyEditText;
    this.contentContainer = contentContainer;
    this.hotFlowLayout = hotFlowLayout;
    this.deleteIcon = deleteIcon;
    this.hotTextView = hotTextView;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach set to false keeps the inflated layout root as the return value, which bind needs;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When true, requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by resource name.
    int id;
    // Nine lookups run in order. The first null breaks out with id still set, so later views are
    // not checked.
    missingId: {
      id = R.Id.search_bt_cancel;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.Id.search_container;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      id = R.Id.search_container_edit;
      LinearLayout searchEditContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchEditContainer == null) {
        break missingId;
      }

      id = R.Id.search_et_key;
      EditText keyEditText = ViewBindings.findChildViewById(rootView, id);
      if (keyEditText == null) {
        break missingId;
      }

      id = R.Id.search_fl_content;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.Id.search_flow_hot;
      FlowLayout hotFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotFlowLayout == null) {
        break missingId;
      }

      id = R.Id.search_iv_delete;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.Id.search_tv_hot;
      TextView hotTextView = ViewBindings.findChildViewById(rootView, id);
      if (hotTextView == null) {
        break missingId;
      }

      id = R.Id.widget_titlebar;
      // Found as a plain View and handed to WidgetTitlebarBinding.bind only after the null check
      // passes.
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      WidgetTitlebarBinding binding_widgetTitleBar = WidgetTitlebarBinding.bind(widgetTitleBar);

      // The cast requires a LinearLayout root.
      return new SearchActivityBinding((LinearLayout) rootView, cancelButton, searchContainer,
          searchEditContainer, keyEditText, contentContainer, hotFlowLayout, deleteIcon,
          hotTextView, binding_widgetTitleBar);
    }
    // Reached only by a break; the message names the resource of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
