package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.message_text_layout that ActiveDetailActivity, AppealActivity, CircleActivity, CircleDataActivity, CreateCircleInstructionsActivity, LetterActivity, MessageListActivity, PublishTopicActivity, PublishWorksActivity, ReplyActivity, UserArticleActivity, WebLoginActivity use.
 */
public final class MessageTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Button rightButton;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final Button moreButton;

  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final FrameLayout rightContainer;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final TextView title;

  @NonNull
  public final FrameLayout contentLayout;

  private MessageTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull Button rightButton, @NonNull FrameLayout titleLayout, @NonNull TextView titleView, @NonNull ImageButton leftButton, @NonNull FrameLayout container, @NonNull Button actionButton, @NonNull FrameLayout frameLayout, @NonNull Button moreButton, @NonNull FrameLayout toolbarContainer, @NonNull FrameLayout contentFrame, @NonNull FrameLayout rightContainer, @NonNull ImageButton btnBack, @NonNull TextView tvTitle, @NonNull Button btnRight, @NonNull TextView title, @NonNull FrameLayout contentLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightButton = rightButton;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.leftButton = leftButton;
    this.container = container;
    this.actionButton = actionButton;
    this.frameLayout = frameLayout;
    this.moreButton = moreButton;
    this.toolbarContainer = toolbarContainer;
    this.contentFrame = contentFrame;
    this.rightContainer = rightContainer;
    this.btnBack = btnBack;
    this.tvTitle = tvTitle;
    this.btnRight = btnRight;
    this.title = title;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.right_button;
      Button rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.left_button;
      ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.action_button;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.more_button;
      Button moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.right_container;
      FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, id);
      if (rightContainer == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.content_layout;
      FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      return new MessageTextLayoutBinding((LinearLayout) rootView, backButton, titleText, rightButton, titleLayout, titleView, leftButton, container, actionButton, frameLayout, moreButton, toolbarContainer, contentFrame, rightContainer, btnBack, tvTitle, btnRight, title, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
