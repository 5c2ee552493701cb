/*
 * Binds the activity_base layout to typed fields: a LinearLayout root, a FrameLayout content area
 * and a nested title bar binding. inflate builds the view tree and passes its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one missing;
 * otherwise it builds the binding from the views it found. getRoot and getRootLayout return the
 * same root object.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ActivityBaseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout baseFlContent;

  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout layoutAll;

  public ActivityBaseBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout baseFlContent,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull LinearLayout layoutAll) {
    this.rootView = rootView;
    this.baseFlContent = baseFlContent;
    this.communityTitlebar = communityTitlebar;
    this.layoutAll = layoutAll;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached; it is added to parent only on the next line, and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.base_fl_content;
      // findChildViewById searches only the views below rootView, so an id placed on the root
      // itself would never match here.
      FrameLayout baseFlContent = ViewBindings.findChildViewById(rootView, id);
      if (baseFlContent == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The found title bar view is handed to CommunityTitlebarBinding.bind, and the result is
      // stored in communityTitlebar.
      CommunityTitlebarBinding binding__communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      // The root is cast rather than looked up; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutAll = (LinearLayout) rootView;

      return new ActivityBaseBinding((LinearLayout) rootView, baseFlContent, binding__communityTitlebar,
          layoutAll);
    }
    // Reached only through a break, so id still holds the id whose lookup failed, and the
    // exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
