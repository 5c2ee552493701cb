/*
 * View binding shared by two message layouts: view_message_text, with only title and content text,
 * and activity_message_text, which adds a title bar and a time. bind checks for the
 * community_titlebar id and picks the matching lookup path, so the inflate methods need no flag to
 * say which layout they used. Two sets of fields name the same views. messageTvContent and
 * messageTvTitle always point at the views held by contentText and titleText.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binding for view_message_text, holding its title and content text views. Bound to
 * activity_message_text (the layout with a title bar and a time) it also holds those.
 */
public final class MessageTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as contentText in both constructors.
   */
  @NonNull
  public final TextView messageTvContent;

  /**
   * Same view as titleText in both constructors.
   */
  @NonNull
  public final TextView messageTvTitle;

  /** Null when bound to view_message_text, which has no title bar. */
  @Nullable
  public final CommunityTitlebarBinding titlebar;

  @NonNull
  public final TextView contentText;

  /** Null when bound to view_message_text, which has no time. */
  @Nullable
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * Two-view form for view_message_text; each view is stored under both of its field names.
   */
  public MessageTextBinding(@NonNull LinearLayout rootView, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
    this.titlebar = null;
    this.contentText = messageTvContent;
    this.timeText = null;
    this.titleText = messageTvTitle;
  }

  /**
   * Five-view form for activity_message_text; communityTitlebar becomes titlebar and messageTvTime
   * becomes timeText.
   */
  public MessageTextBinding(@NonNull LinearLayout rootView,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull TextView messageTvContent,
      @NonNull TextView messageTvTime, @NonNull TextView messageTvTitle) {
    this.rootView = rootView;
    this.titlebar = communityTitlebar;
    this.contentText = messageTvContent;
    this.timeText = messageTvTime;
    this.titleText = messageTvTitle;
    // Set after the new-name fields, but to the same two views, so either name reaches the same
    // TextView.
    this.messageTvContent = messageTvContent;
    this.messageTvTitle = messageTvTitle;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  /**
   * Narrows the return type to LinearLayout, which the View return type of ViewBinding allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This layout has no title bar, so bind takes the two-view path, and titlebar and timeText
    // come back null.
    View root = inflater.inflate(R.layout.view_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Inflates activity_message_text, the layout with a title bar and a time. */
  @NonNull
  public static MessageTextBinding inflateActivityLayout(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root holds community_titlebar, so bind sends it to bindWithTitlebar and all
    // five fields are filled.
    return bind(root);
  }

  @NonNull
  public static MessageTextBinding bind(@NonNull View rootView) {
    // The presence of community_titlebar is the only thing that tells the layouts apart. When it
    // is found, binding switches to the four-child path.
    if (rootView.findViewById(R.id.community_titlebar) != null) {
      return bindWithTitlebar(rootView);
    }
    int id;
    missingId: {
      id = R.id.message_tv_content;
      // Only reached when no title bar was found, so time is never looked up on this path.
      TextView messageTvContent = ViewBindings.findChildViewById(rootView, id);
      if (messageTvContent == null) {
        break missingId;
      }

      id = R.id.message_tv_title;
      TextView messageTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (messageTvTitle == null) {
        break missingId;
      }

      // The three-argument constructor leaves titlebar and timeText null.
      return new MessageTextBinding((LinearLayout) rootView, messageTvContent, messageTvTitle);
    }
    // For example, a view_message_text root without message_tv_title throws naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** Binds activity_message_text: its title bar, content, time and title. */
  @NonNull
  private static MessageTextBinding bindWithTitlebar(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported.
    int id;
    missingId: {
      // Checked again with a direct-child lookup, and its id becomes the one reported if this
      // lookup fails.
      id = R.id.community_titlebar;
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // The title bar's binding is built right after it is found, before the text views are looked
      // up.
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

      // The cast requires a LinearLayout root, as on the two-view path.
      return new MessageTextBinding((LinearLayout) rootView, binding_communityTitlebar,
          messageTvContent, messageTvTime, messageTvTitle);
    }
    // For example, an activity root that has the title bar but no message_tv_time throws naming
    // that id, and message_tv_title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
