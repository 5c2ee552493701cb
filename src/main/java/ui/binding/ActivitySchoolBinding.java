package ui.binding;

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

/**
 * Binds the views of R.layout.activity_school that ActiveActivity, CollectActivity, SchoolActivity, SocialActivity, ThemeDetailActivity, UserPageActivity use.
 */
public final class ActivitySchoolBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /** The root view again, under the name some callers use. */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLayout;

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

  @NonNull
  public final MessageLayoutBinding titleLayout;

  @NonNull
  public final FrameLayout content;

  @NonNull
  public final LinearLayout dividerLayout;

  @NonNull
  public final ActivitySchoolMessageLayoutBinding messageLayout;

  private ActivitySchoolBinding(@NonNull LinearLayout root, @NonNull LinearLayout mainLayout, @NonNull MessageLayoutBinding titleBar, @NonNull FrameLayout contentFrame, @NonNull LinearLayout toolbarLayout, @NonNull LinearLayout llContainer, @NonNull FrameLayout baseFlContent, @NonNull LinearLayout header, @NonNull MessageLayoutBinding titleLayout, @NonNull FrameLayout content, @NonNull LinearLayout dividerLayout, @NonNull ActivitySchoolMessageLayoutBinding messageLayout) {
    this.root = root;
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
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBarView = directChild(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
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

      id = R.id.message_layout;
      View messageLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (messageLayoutView == null) {
        break missingId;
      }
      ActivitySchoolMessageLayoutBinding messageLayout = ActivitySchoolMessageLayoutBinding.bind(messageLayoutView);

      return new ActivitySchoolBinding((LinearLayout) rootView, mainLayout, titleBar, contentFrame, toolbarLayout, llContainer, baseFlContent, header, titleLayout, content, dividerLayout, messageLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /** The include's root among the root's own children: message_layout holds views with the includes' ids too. */
  private static View directChild(View rootView, int id) {
    android.view.ViewGroup group = (android.view.ViewGroup) rootView;
    for (int i = 0; i < group.getChildCount(); i++) {
      if (group.getChildAt(i).getId() == id) {
        return group.getChildAt(i);
      }
    }
    return null;
  }
}
