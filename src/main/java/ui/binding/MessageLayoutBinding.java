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
 */
public final class MessageLayoutBinding implements ViewBinding {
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
  public final FrameLayout hintLayout;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final FrameLayout titleFrame;

  @NonNull
  public final ImageButton btnLeft;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final FrameLayout titleContainer;

  @NonNull
  public final Button btnCommit;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final FrameLayout container;

  private MessageLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageButton backButton, @NonNull TextView titleText, @NonNull Button rightButton, @NonNull FrameLayout titleLayout, @NonNull TextView titleView, @NonNull FrameLayout hintLayout, @NonNull Button shareButton, @NonNull FrameLayout titleFrame, @NonNull ImageButton btnLeft, @NonNull TextView tvTitle, @NonNull Button btnRight, @NonNull FrameLayout titleBarLayout, @NonNull TextView title, @NonNull Button searchButton, @NonNull FrameLayout titleBar, @NonNull ImageButton ibBack, @NonNull ImageButton btnBack, @NonNull FrameLayout titleContainer, @NonNull Button btnCommit, @NonNull Button saveButton, @NonNull FrameLayout container) {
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
    View root = inflater.inflate(R.layout.message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.hint_layout;
      FrameLayout hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.title_frame;
      FrameLayout titleFrame = ViewBindings.findChildViewById(rootView, id);
      if (titleFrame == null) {
        break missingId;
      }

      id = R.id.btn_left;
      ImageButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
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

      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.search_button;
      Button searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageButton ibBack = ViewBindings.findChildViewById(rootView, id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.title_container;
      FrameLayout titleContainer = ViewBindings.findChildViewById(rootView, id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.btn_commit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      return new MessageLayoutBinding((LinearLayout) rootView, backButton, titleText, rightButton, titleLayout, titleView, hintLayout, shareButton, titleFrame, btnLeft, tvTitle, btnRight, titleBarLayout, title, searchButton, titleBar, ibBack, btnBack, titleContainer, btnCommit, saveButton, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
