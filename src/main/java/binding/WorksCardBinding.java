/*
 * Collects the fourteen required child views of the works_card layout under a FrameLayout root
 * into one holder whose fields are all final. These are the cover image, a section view, the
 * avatar and nickname, the like, comment, share and more buttons, the content container, the
 * action bar, the description, tags and approval tip texts, and an AppealView. bind walks these
 * IDs in a fixed order and stops at the first absent one, throwing with its resource name; on
 * success every field is non-null. Both inflate overloads only create the tree and delegate to
 * bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.widget.AppealView;

/**
 * Binds the views of R.layout.works_card that WorksCardView uses.
 */
public final class WorksCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView coverImage;

  /**
   * Typed only as View, so bind accepts any view type under section_view and callers get no
   * widget-specific methods.
   */
  @NonNull
  public final View sectionView;

  @NonNull
  public final ImageButton moreButton;

  /**
   * The found view is cast to this type on assignment, so a different widget under avatar_view
   * throws a ClassCastException instead of being treated as missing.
   */
  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nickNameView;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final Button shareButton;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final LinearLayout actionBar;

  @NonNull
  public final TextView descriptionView;

  @NonNull
  public final TextView tagsView;

  @NonNull
  public final TextView approvalTipView;

  /**
   * The appeal widget is bound as a whole; its own children are not looked up here.
   */
  @NonNull
  public final AppealView appealView;

  private WorksCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView coverImage, @NonNull View sectionView, @NonNull ImageButton moreButton, @NonNull AvatarImageView avatarView, @NonNull TextView nickNameView, @NonNull Button likeButton, @NonNull Button commentButton, @NonNull Button shareButton, @NonNull FrameLayout contentContainer, @NonNull LinearLayout actionBar, @NonNull TextView descriptionView, @NonNull TextView tagsView, @NonNull TextView approvalTipView, @NonNull AppealView appealView) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.sectionView = sectionView;
    this.moreButton = moreButton;
    this.avatarView = avatarView;
    this.nickNameView = nickNameView;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.shareButton = shareButton;
    this.contentContainer = contentContainer;
    this.actionBar = actionBar;
    this.descriptionView = descriptionView;
    this.tagsView = tagsView;
    this.approvalTipView = approvalTipView;
    this.appealView = appealView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation. With attachToParent true
    // it must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.works_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksCardBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookup order decides which ID is reported. If both like_button and tags_view are missing,
    // the like lookup breaks first, so only like_button is named and the later absence of
    // tags_view is not reported.
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.section_view;
      View sectionView = ViewBindings.findChildViewById(rootView, id);
      if (sectionView == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nick_name_view;
      TextView nickNameView = ViewBindings.findChildViewById(rootView, id);
      if (nickNameView == null) {
        break missingId;
      }

      id = R.id.like_button;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.comment_button;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      Button shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.action_bar;
      LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.description_view;
      TextView descriptionView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.tags_view;
      TextView tagsView = ViewBindings.findChildViewById(rootView, id);
      if (tagsView == null) {
        break missingId;
      }

      id = R.id.approval_tip_view;
      TextView approvalTipView = ViewBindings.findChildViewById(rootView, id);
      if (approvalTipView == null) {
        break missingId;
      }

      id = R.id.appeal_view;
      AppealView appealView = ViewBindings.findChildViewById(rootView, id);
      if (appealView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed; the root must be a FrameLayout or this
      // cast throws.
      return new WorksCardBinding((FrameLayout) rootView, coverImage, sectionView, moreButton, avatarView, nickNameView, likeButton, commentButton, shareButton, contentContainer, actionBar, descriptionView, tagsView, approvalTipView, appealView);
    }
    // Converts the last assigned id to its resource name, so the message gives a readable name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
