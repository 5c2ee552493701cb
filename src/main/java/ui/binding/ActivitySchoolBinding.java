/*
 * Binds one layout shared by several screens, giving each its own title bar. bind resolves the
 * main views under the root, but takes title_bar only from the root's direct children and, when
 * that view is a ViewStub, first points the stub at the layout titleBarOf picks from the context's
 * class and inflates it. The resulting view is bound as MessageLayoutBinding for both titleBar and
 * titleLayout and, for CollectActivity, also as ActivitySchoolMessageLayoutBinding. Every non-null
 * field is set or bind throws, naming the first missing ID.
 */
package ui.binding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.collect.CollectActivity;
import com.dorratec.community.community.active.ActiveActivity;
import com.dorratec.community.community.theme.ThemeDetailActivity;
import com.dorratec.community.community.user.UserPageActivity;
import com.dorratec.community.social.SocialActivity;

/**
 * Binds the views of R.layout.activity_school that ActiveActivity, CollectActivity, SchoolActivity, SocialActivity, ThemeDetailActivity, UserPageActivity use.
 * Its title_bar is the title bar of the screen that binds it (titleBarOf), with just the views that screen uses.
 */
public final class ActivitySchoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /** The root view again, under the name some callers use. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

  /**
   * The title bar's binding; titleLayout refers to this same object.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final FrameLayout baseFlContent;

  @NonNull
  public final LinearLayout header;

  /**
   * Not a separate lookup: bind assigns it the titleBar binding, so both fields reach the same
   * views.
   */
  @NonNull
  public final MessageLayoutBinding titleLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout dividerLayout;

  /** CollectActivity's title bar (activity_school_message_layout); null on the other screens. */
  @Nullable
  public final ActivitySchoolMessageLayoutBinding messageLayout;

  private ActivitySchoolBinding(@NonNull LinearLayout root, @NonNull LinearLayout mainLayout, @NonNull MessageLayoutBinding titleBar, @NonNull FrameLayout contentFrame, @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout llContainer, @NonNull FrameLayout baseFlContent, @NonNull LinearLayout header, @NonNull MessageLayoutBinding titleLayout, @NonNull FrameLayout content, @NonNull LinearLayout dividerLayout, @Nullable ActivitySchoolMessageLayoutBinding messageLayout) {
    this.root = root;
    // Both fields hold the same view, so either name reaches the root that getRoot returns.
    this.rootView = root;
    this.mainLayout = mainLayout;
    this.titleBar = titleBar;
    this.contentFrame = contentFrame;
    this.toolbarLayout = toolbarLayout;
    this.llContainer = llContainer;
    this.baseFlContent = baseFlContent;
    this.header = header;
    this.titleLayout = titleLayout;
    this.content = content;
    this.dividerLayout = dividerLayout;
    this.messageLayout = messageLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only provides layout parameters; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySchoolBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is set before each lookup, so after a break it names the missing view; lookups run in
    // this fixed order.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      // A title_bar ID matched deeper in the tree is ignored here; only a direct child of the root
      // is taken.
      View titleBarView = directChild(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The layout is chosen even when the view is not a stub, because the CollectActivity check
      // further down compares against it.
      int titleBarLayout = titleBarOf(rootView.getContext());
      // ViewStub.inflate replaces the stub in its parent with the inflated layout and returns that
      // new view, so titleBarView then refers to the real title bar; a view that is not a stub is
      // bound as it stands.
      if (titleBarView instanceof ViewStub) {
        ((ViewStub) titleBarView).setLayoutResource(titleBarLayout);
        titleBarView = ((ViewStub) titleBarView).inflate();
      }
      // The title bar must satisfy MessageLayoutBinding.bind on every screen; a failure there
      // propagates from this call.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      LinearLayout toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }

      id = R.id.ll_container;
      LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.base_fl_content;
      FrameLayout baseFlContent = ViewBindings.findChildViewById(rootView, id);
      if (baseFlContent == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The screens that read title_layout (SocialActivity) and title_bar each have the one title bar.
      MessageLayoutBinding titleLayout = titleBar;

      id = R.id.content;
      FrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider_layout;
      LinearLayout dividerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayout == null) {
        break missingId;
      }

      // Only when titleBarOf chose activity_school_message_layout, the CollectActivity case, is
      // the same view bound a second time with this binding; other screens leave messageLayout
      // null, so callers must check it.
      ActivitySchoolMessageLayoutBinding messageLayout = titleBarLayout == R.layout.activity_school_message_layout
          ? ActivitySchoolMessageLayoutBinding.bind(titleBarView) : null;

      // The root must be a LinearLayout for the cast; titleBar and titleLayout are passed as the
      // same object.
      return new ActivitySchoolBinding((LinearLayout) rootView, mainLayout, titleBar, contentFrame, toolbarLayout, llContainer, baseFlContent, header, titleLayout, content, dividerLayout, messageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The title bar of the screen (the binding's context) that shows this layout: each has one of its own. */
  private static int titleBarOf(Context screen) {
    // instanceof also matches subclasses, so a screen extending one of these classes gets that
    // class's title bar; the first match in this order wins.
    if (screen instanceof UserPageActivity) {
      return R.layout.activity_user_page_title_bar;
    }
    if (screen instanceof ActiveActivity) {
      return R.layout.activity_active_title_bar;
    }
    if (screen instanceof ThemeDetailActivity) {
      return R.layout.activity_theme_detail_title_bar;
    }
    if (screen instanceof SocialActivity) {
      return R.layout.activity_social_title_bar;
    }
    if (screen instanceof CollectActivity) {
      return R.layout.activity_school_message_layout;
    }
    // Any other context, including one that only wraps an activity rather than being one, gets the
    // default school title bar.
    return R.layout.activity_school_title_bar;
  }

  /** The include's root among the root's own children: message_layout holds views with the includes' ids too. */
  private static View directChild(View rootView, int id) {
    // The cast assumes the root is a ViewGroup; only its immediate children are compared, not
    // their descendants.
    android.view.ViewGroup group = (android.view.ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      if (group.getChildAt(i).getId() == id) {
        return group.getChildAt(i);
      }
    }
    // null sends bind to its missing-ID path with title_bar as the reported ID.
    return null;
  }
}
