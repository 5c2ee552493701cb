/*
 * Builds a search screen rooted in a LinearLayout and stores twelve required children in public
 * final fields. One of them, the title bar, is turned into a MessageLayoutBinding; the other
 * eleven are stored as views. Both inflate overloads lead to bind. bind searches for each ID in
 * the order the fields are declared, stops at the first one that is absent and throws, naming that
 * view's resource. The root is exposed both as the public root field and through getRoot.
 */
package databinding;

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
import ui.binding.MessageLayoutBinding;

/**
 * Binds the views of R.layout.activity_circle_search that CircleSearchActivity uses.
 */
public final class CircleSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Holds a nested binding built from the title_bar view, not the view itself, so the title bar's
   * own children are reached through this object.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final TextView hotKeysTitle;

  @NonNull
  public final FrameLayout historyLayout;

  @NonNull
  public final FlowLayout hotKeysLayout;

  @NonNull
  public final ImageView deleteKeyButton;

  @NonNull
  public final LinearLayout searchBarLayout;

  @NonNull
  public final LinearLayout mapMoreLayout;

  @NonNull
  public final FrameLayout mapContainer;

  @NonNull
  public final Button mapMoreButton;

  /**
   * Private, so every instance comes from bind and every argument has passed its null check there.
   */
  private CircleSearchBinding(@NonNull LinearLayout root, @NonNull MessageLayoutBinding titleBar, @NonNull EditText searchInput, @NonNull Button cancelButton, @NonNull LinearLayout titleLayout, @NonNull TextView hotKeysTitle, @NonNull FrameLayout historyLayout, @NonNull FlowLayout hotKeysLayout, @NonNull ImageView deleteKeyButton, @NonNull LinearLayout searchBarLayout, @NonNull LinearLayout mapMoreLayout, @NonNull FrameLayout mapContainer, @NonNull Button mapMoreButton) {
    this.root = root;
    this.titleBar = titleBar;
    this.searchInput = searchInput;
    this.cancelButton = cancelButton;
    this.titleLayout = titleLayout;
    this.hotKeysTitle = hotKeysTitle;
    this.historyLayout = historyLayout;
    this.hotKeysLayout = hotKeysLayout;
    this.deleteKeyButton = deleteKeyButton;
    this.searchBarLayout = searchBarLayout;
    this.mapMoreLayout = mapMoreLayout;
    this.mapContainer = mapContainer;
    this.mapMoreButton = mapMoreButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here so that bind receives the inflated root and not the parent.
    // Attaching is then done explicitly below.
    View root = inflater.inflate(R.layout.activity_circle_search, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircleSearchBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups run in a fixed order, so when several views are missing only the first is
    // reported. For example, if both cancel_button and map_container are absent, the message names
    // cancel_button.
    missingId: {
      id = R.id.title_bar;
      // Looked up as a plain View, because only its container is needed before it is handed to the
      // nested binding.
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Bound before the remaining lookups, so an exception thrown inside
      // MessageLayoutBinding.bind leaves this method uncaught, and the missing-ID message below is
      // never built for it.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.search_input;
      EditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.hot_keys_title;
      TextView hotKeysTitle = ViewBindings.findChildViewById(rootView, id);
      if (hotKeysTitle == null) {
        break missingId;
      }

      id = R.id.history_layout;
      FrameLayout historyLayout = ViewBindings.findChildViewById(rootView, id);
      if (historyLayout == null) {
        break missingId;
      }

      id = R.id.hot_keys_layout;
      FlowLayout hotKeysLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotKeysLayout == null) {
        break missingId;
      }

      id = R.id.delete_key_button;
      ImageView deleteKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteKeyButton == null) {
        break missingId;
      }

      id = R.id.search_bar_layout;
      LinearLayout searchBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.map_more_layout;
      LinearLayout mapMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapMoreLayout == null) {
        break missingId;
      }

      id = R.id.map_container;
      FrameLayout mapContainer = ViewBindings.findChildViewById(rootView, id);
      if (mapContainer == null) {
        break missingId;
      }

      id = R.id.map_more_button;
      Button mapMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (mapMoreButton == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the root to be a
      // LinearLayout, otherwise a ClassCastException is thrown.
      return new CircleSearchBinding((LinearLayout) rootView, titleBar, searchInput, cancelButton, titleLayout, hotKeysTitle, historyLayout, hotKeysLayout, deleteKeyButton, searchBarLayout, mapMoreLayout, mapContainer, mapMoreButton);
    }
    // Only a break reaches this line, and id still holds the ID that failed, which is turned into
    // its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
