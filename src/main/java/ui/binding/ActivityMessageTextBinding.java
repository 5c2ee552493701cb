/*
 * View binding for the message text layout. It inflates that layout and resolves the title bar,
 * wrapped in its own binding, and three text views for title, time and content. bind looks up each
 * required child by ID in order and throws a NullPointerException that names the first missing
 * one. A binding is therefore built only when all four children were found.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.binding2.CommunityTitlebarBinding;

import com.dorratec.community.R;

public final class ActivityMessageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final TextView messageTvContent;

  @NonNull
  public final TextView messageTvTime;

  @NonNull
  public final TextView messageTvTitle;

  public ActivityMessageTextBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTime, @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.communityTitlebar = communityTitlebar;
    this.messageTvContent = messageTvContent;
    this.messageTvTime = messageTvTime;
    this.messageTvTitle = messageTvTitle;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached, and its layout parameters are not
    // generated from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here so that the parent supplies layout parameters. The view is
    // added to the parent below, and only when requested.
    View root = inflater.inflate(R.layout.activity_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The title bar view is wrapped in its own binding class before the remaining lookups.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.message_tv_content;
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_time;
      TextView messageTvTime = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTime == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // This cast expects the root of this layout to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ActivityMessageTextBinding((LinearLayout) rootView, binding_communityTitlebar,
          messageTvContent, messageTvTime, messageTvTitle);
    }
    // id still holds the ID of the failed lookup. If the title bar and content views were found
    // but the time view was not, the message names message_tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
