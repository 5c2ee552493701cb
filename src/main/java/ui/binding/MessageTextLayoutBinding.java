/*
 * Wraps a message_text_layout title bar, whose root must be a LinearLayout, and exposes eighteen
 * child views found by ID, none of them required. bind stores null for each absent ID and never
 * throws for a missing view. ModelSubscriber and PublishTopicBinding call bind on their included
 * bar view, so the lookups then search only inside that bar.
 */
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
 * The screens that use other buttons include a variant of their own (message_text_layout_*) holding only their views, so
 * each view is null where the included variant lacks it.
 */
public final class MessageTextLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this with its LinearLayout type, which bind's cast enforces.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton, leftButton and btnBack are separate ImageButton slots with different IDs. Only the
   * one whose ID the included variant carries is non-null.
   */
  @Nullable
  public final ImageButton backButton;

  /**
   * titleText, titleView, tvTitle and title are alternative TextView slots, and any of them may be
   * null.
   */
  @Nullable
  public final TextView titleText;

  /**
   * rightButton, actionButton, moreButton and btnRight are independent Button slots, each set only
   * when its own ID is present.
   */
  @Nullable
  public final Button rightButton;

  /**
   * The FrameLayout fields (titleLayout, container, frameLayout, toolbarContainer, contentFrame,
   * rightContainer, contentLayout) are likewise null unless the variant has the matching ID.
   */
  @Nullable
  public final FrameLayout titleLayout;

  @Nullable
  public final TextView titleView;

  @Nullable
  public final ImageButton leftButton;

  @Nullable
  public final FrameLayout container;

  @Nullable
  public final Button actionButton;

  @Nullable
  public final FrameLayout frameLayout;

  @Nullable
  public final Button moreButton;

  @Nullable
  public final FrameLayout toolbarContainer;

  @Nullable
  public final FrameLayout contentFrame;

  @Nullable
  public final FrameLayout rightContainer;

  @Nullable
  public final ImageButton btnBack;

  @Nullable
  public final TextView tvTitle;

  @Nullable
  public final Button btnRight;

  @Nullable
  public final TextView title;

  @Nullable
  public final FrameLayout contentLayout;

  /**
   * Parameters are positional and mirror the lookup order in bind. Keep the two in step when
   * adding a view, because same-typed arguments swap silently.
   */
  private MessageTextLayoutBinding(@NonNull LinearLayout rootView, @Nullable ImageButton backButton, @Nullable TextView titleText, @Nullable Button rightButton, @Nullable FrameLayout titleLayout, @Nullable TextView titleView, @Nullable ImageButton leftButton, @Nullable FrameLayout container, @Nullable Button actionButton, @Nullable FrameLayout frameLayout, @Nullable Button moreButton, @Nullable FrameLayout toolbarContainer, @Nullable FrameLayout contentFrame, @Nullable FrameLayout rightContainer, @Nullable ImageButton btnBack, @Nullable TextView tvTitle, @Nullable Button btnRight, @Nullable TextView title, @Nullable FrameLayout contentLayout) {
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
    // false keeps the returned view the inflated root and not parent; bind depends on that.
    View root = inflater.inflate(R.layout.message_text_layout, parent, false);
    // attachToParent requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageTextLayoutBinding bind(@NonNull View rootView) {
    // No lookup here is checked. An absent ID leaves its field null, and a view of another class
    // with the ID throws ClassCastException at the assignment.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    Button rightButton = ViewBindings.findChildViewById(rootView, R.id.right_button);
    FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    ImageButton leftButton = ViewBindings.findChildViewById(rootView, R.id.left_button);
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    Button actionButton = ViewBindings.findChildViewById(rootView, R.id.action_button);
    FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frame_layout);
    Button moreButton = ViewBindings.findChildViewById(rootView, R.id.more_button);
    FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, R.id.toolbar_container);
    FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, R.id.content_frame);
    FrameLayout rightContainer = ViewBindings.findChildViewById(rootView, R.id.right_container);
    ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    Button btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    FrameLayout contentLayout = ViewBindings.findChildViewById(rootView, R.id.content_layout);
    // rootView must be a LinearLayout. When called from a parent binding, that means the included
    // bar's root must be one.
    return new MessageTextLayoutBinding((LinearLayout) rootView, backButton, titleText, rightButton, titleLayout, titleView, leftButton, container, actionButton, frameLayout, moreButton, toolbarContainer, contentFrame, rightContainer, btnBack, tvTitle, btnRight, title, contentLayout);
  }
}
