/*
 * Holds final references to the views of the main activity layout: a divider, a content frame, and
 * a tab bar made of a radio group with four radio buttons and a plain button. The inflate methods
 * build the view tree and pass it to bind. bind looks up each child by ID in a fixed order. It
 * builds the binding only when every child is found, and otherwise throws at the first one
 * missing. All fields are set once in the constructor, so a binding stays tied to the tree it was
 * built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final RadioGroup mainTab;

  @NonNull
  public final RadioButton mainTabCommunityRb;

  @NonNull
  public final RadioButton mainTabDeviceRb;

  @NonNull
  public final RadioButton mainTabMeRb;

  @NonNull
  public final RadioButton mainTabMediaRb;

  /**
   * Unlike the four tab fields above, this is typed as a plain Button, so it carries no checked
   * state of its own.
   */
  @NonNull
  public final Button mainTabPublishRb;

  /**
   * The constructor does no lookups or checks. bind is the path that confirms every view exists
   * before calling it.
   */
  public ActivityMainBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull FrameLayout mainFrame, @NonNull RadioGroup mainTab,
      @NonNull RadioButton mainTabCommunityRb, @NonNull RadioButton mainTabDeviceRb,
      @NonNull RadioButton mainTabMeRb, @NonNull RadioButton mainTabMediaRb,
      @NonNull Button mainTabPublishRb) {
    this.root = rootView;
    this.divider = divider;
    this.mainFrame = mainFrame;
    this.mainTab = mainTab;
    this.mainTabCommunityRb = mainTabCommunityRb;
    this.mainTabDeviceRb = mainTabDeviceRb;
    this.mainTabMeRb = mainTabMeRb;
    this.mainTabMediaRb = mainTabMediaRb;
    this.mainTabPublishRb = mainTabPublishRb;
  }

  /**
   * Returns the same object as getRoot, but keeps its RelativeLayout type so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This file imports com.dorratec.ui.R, so the layout and most IDs are qualified with
    // com.dorratec.zyplay.R. The parent only supplies layout params.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.activity_main, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a failed lookup the code below the block
    // knows which view was missing.
    int id;
    // Each break leaves this labelled block early. Reaching the return inside it means all eight
    // lookups succeeded.
    missingId: {
      // Unqualified R here is com.dorratec.ui.R, so divider uses the library's ID while every other
      // view uses this app's.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab;
      RadioGroup mainTab = ViewBindings.findChildViewById(rootView, id);
      if (mainTab == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab_community_rb;
      RadioButton mainTabCommunityRb = ViewBindings.findChildViewById(rootView, id);
      if (mainTabCommunityRb == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab_device_rb;
      RadioButton mainTabDeviceRb = ViewBindings.findChildViewById(rootView, id);
      if (mainTabDeviceRb == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab_me_rb;
      RadioButton mainTabMeRb = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMeRb == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab_media_rb;
      RadioButton mainTabMediaRb = ViewBindings.findChildViewById(rootView, id);
      if (mainTabMediaRb == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.main_tab_publish_rb;
      Button mainTabPublishRb = ViewBindings.findChildViewById(rootView, id);
      if (mainTabPublishRb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout. Any other root type fails here
      // with a ClassCastException rather than the missing-view exception.
      return new ActivityMainBinding((RelativeLayout) rootView, divider, mainFrame, mainTab,
          mainTabCommunityRb, mainTabDeviceRb, mainTabMeRb, mainTabMediaRb, mainTabPublishRb);
    }
    // Turns the numeric ID into its full resource name, such as a package prefix followed by
    // id/main_tab, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
