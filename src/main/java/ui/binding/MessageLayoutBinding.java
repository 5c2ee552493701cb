/*
 * Wraps an inflated message_layout title bar, whose root must be a LinearLayout, and exposes
 * twenty-one child views, each found by its own ID. Unlike the bindings that throw on a missing
 * view, bind here never fails because an ID is absent; each field is then just null, so callers
 * must null-check every field they read. Both inflate overloads end in bind, and the private
 * constructor only stores what bind found.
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
 * Binds the views of R.layout.message_layout that ActiveActivity, CaptureActivity, CircleSearchActivity, EditProfileActivity, FeedbackActivity, LanguageFragment, RegisterActivity, SchoolActivity, SearchActivity, SettingActivity, SocialActivity, ThemeDetailActivity, UserPageActivity use.
 * Each of these screens includes a title bar of its own (R.layout.*_title_bar) with just the views that it uses;
 * as for a view missing from some variants of a layout, a field whose view the bar does not hold is null.
 */
public final class MessageLayoutBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot can return that type; bind's cast is what guarantees it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * backButton, btnLeft, ibBack and btnBack are four separate ImageButton slots, each keyed to a
   * different ID. A bar's back button fills only the slot whose ID it carries, so reading another
   * of them gives null.
   */
  @Nullable
  public final ImageButton backButton;

  /**
   * titleText, titleView, tvTitle and title are distinct TextView slots with different IDs. Which
   * one is set depends on the included bar, and any of them may be null.
   */
  @Nullable
  public final TextView titleText;

  /**
   * rightButton, shareButton, btnRight, searchButton, btnCommit and saveButton are separate Button
   * slots. Each one is set only when the bar holds a view with its matching ID.
   */
  @Nullable
  public final Button rightButton;

  /**
   * The FrameLayout fields (titleLayout, hintLayout, titleFrame, titleBarLayout, titleBar,
   * titleContainer, container) follow the same rule: each one is null unless its own ID is
   * present.
   */
  @Nullable
  public final FrameLayout titleLayout;

  @Nullable
  public final TextView titleView;

  @Nullable
  public final FrameLayout hintLayout;

  @Nullable
  public final Button shareButton;

  @Nullable
  public final FrameLayout titleFrame;

  @Nullable
  public final ImageButton btnLeft;

  @Nullable
  public final TextView tvTitle;

  @Nullable
  public final Button btnRight;

  @Nullable
  public final FrameLayout titleBarLayout;

  @Nullable
  public final TextView title;

  @Nullable
  public final Button searchButton;

  @Nullable
  public final FrameLayout titleBar;

  @Nullable
  public final ImageButton ibBack;

  @Nullable
  public final ImageButton btnBack;

  @Nullable
  public final FrameLayout titleContainer;

  @Nullable
  public final Button btnCommit;

  @Nullable
  public final Button saveButton;

  @Nullable
  public final FrameLayout container;

  /**
   * Private, so instances come only from bind. Its arguments are positional and several share a
   * type, so swapping two lookups of the same class would compile and bind the wrong view. A new
   * view needs a field, a parameter and a lookup added together.
   */
  private MessageLayoutBinding(@NonNull LinearLayout rootView, @Nullable ImageButton backButton, @Nullable TextView titleText, @Nullable Button rightButton, @Nullable FrameLayout titleLayout, @Nullable TextView titleView, @Nullable FrameLayout hintLayout, @Nullable Button shareButton, @Nullable FrameLayout titleFrame, @Nullable ImageButton btnLeft, @Nullable TextView tvTitle, @Nullable Button btnRight, @Nullable FrameLayout titleBarLayout, @Nullable TextView title, @Nullable Button searchButton, @Nullable FrameLayout titleBar, @Nullable ImageButton ibBack, @Nullable ImageButton btnBack, @Nullable FrameLayout titleContainer, @Nullable Button btnCommit, @Nullable Button saveButton, @Nullable FrameLayout container) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.titleText = titleText;
    this.rightButton = rightButton;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.hintLayout = hintLayout;
    this.shareButton = shareButton;
    this.titleFrame = titleFrame;
    this.btnLeft = btnLeft;
    this.tvTitle = tvTitle;
    this.btnRight = btnRight;
    this.titleBarLayout = titleBarLayout;
    this.title = title;
    this.searchButton = searchButton;
    this.titleBar = titleBar;
    this.ibBack = ibBack;
    this.btnBack = btnBack;
    this.titleContainer = titleContainer;
    this.btnCommit = btnCommit;
    this.saveButton = saveButton;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    // Here parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
    // A screen's title bar (its own layout) holds only the views that the screen uses: the others stay null.
    ImageButton backButton = ViewBindings.findChildViewById(rootView, R.id.back_button);
    // findChildViewById casts to the declared local type. A view with this ID but of another class
    // therefore throws ClassCastException here; it does not yield null.
    TextView titleText = ViewBindings.findChildViewById(rootView, R.id.title_text);
    Button rightButton = ViewBindings.findChildViewById(rootView, R.id.right_button);
    FrameLayout titleLayout = ViewBindings.findChildViewById(rootView, R.id.title_layout);
    TextView titleView = ViewBindings.findChildViewById(rootView, R.id.title_view);
    FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, R.id.hint_layout);
    Button shareButton = ViewBindings.findChildViewById(rootView, R.id.share_button);
    FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, R.id.title_frame);
    ImageButton btnLeft = ViewBindings.findChildViewById(rootView, R.id.btn_left);
    TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tv_title);
    Button btnRight = ViewBindings.findChildViewById(rootView, R.id.btn_right);
    FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, R.id.title_bar_layout);
    TextView title = ViewBindings.findChildViewById(rootView, R.id.title);
    Button searchButton = ViewBindings.findChildViewById(rootView, R.id.search_button);
    FrameLayout titleBar = ViewBindings.findChildViewById(rootView, R.id.title_bar);
    ImageButton ibBack = ViewBindings.findChildViewById(rootView, R.id.ib_back);
    ImageButton btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
    FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, R.id.title_container);
    Button btnCommit = ViewBindings.findChildViewById(rootView, R.id.btn_commit);
    Button saveButton = ViewBindings.findChildViewById(rootView, R.id.save_button);
    FrameLayout container = ViewBindings.findChildViewById(rootView, R.id.container);
    // The only firm requirement is that rootView is a LinearLayout, or this cast throws
    // ClassCastException. Missing views have already been stored as nulls.
    return new MessageLayoutBinding((LinearLayout) rootView, backButton, titleText, rightButton, titleLayout, titleView, hintLayout, shareButton, titleFrame, btnLeft, tvTitle, btnRight, titleBarLayout, title, searchButton, titleBar, ibBack, btnBack, titleContainer, btnCommit, saveButton, container);
  }
}
