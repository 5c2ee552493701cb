/*
 * Holds typed references to the six child views of the answer_view layout, so callers can reach
 * them without looking them up again. Both inflate overloads build the view tree and pass it to
 * bind. bind finds each child by ID in a fixed order and builds the binding only when every one is
 * present. bind also works on a tree inflated elsewhere, as long as its root is a LinearLayout.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.answer_view that AnswerView uses.
 */
public final class AnswerViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nicknameView;

  @NonNull
  public final TextView timeView;

  @NonNull
  public final TextView contentView;

  @NonNull
  public final TextView ownerTagView;

  @NonNull
  public final Button likeButton;

  private AnswerViewBinding(@NonNull LinearLayout rootView, @NonNull AvatarImageView avatarView, @NonNull TextView nicknameView, @NonNull TextView timeView, @NonNull TextView contentView, @NonNull TextView ownerTagView, @NonNull Button likeButton) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.nicknameView = nicknameView;
    this.timeView = timeView;
    this.contentView = contentView;
    this.ownerTagView = ownerTagView;
    this.likeButton = likeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container and
    // the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnswerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater only uses parent to build layout parameters;
    // attaching is done by addView below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.answer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnswerViewBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Any failed lookup breaks out of this block to the error path, so only a complete set of
    // views reaches the constructor.
    missingId: {
      id = R.id.iv_avatar;
      // findChildViewById searches beneath rootView, not the root itself. The result is cast to
      // the variable's type, so an ID on a view of another class throws ClassCastException.
      AvatarImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.nickname_view;
      TextView nicknameView = ViewBindings.findChildViewById(rootView, id);
      if (nicknameView == null) {
        break missingId;
      }

      id = R.id.time_view;
      TextView timeView = ViewBindings.findChildViewById(rootView, id);
      if (timeView == null) {
        break missingId;
      }

      id = R.id.content_view;
      TextView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.owner_tag_view;
      TextView ownerTagView = ViewBindings.findChildViewById(rootView, id);
      if (ownerTagView == null) {
        break missingId;
      }

      id = R.id.like_button;
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      return new AnswerViewBinding((LinearLayout) rootView, avatarView, nicknameView, timeView, contentView, ownerTagView, likeButton);
    }
    // Reached only after a break, when id names the first missing view. For example, if time_view
    // is absent, id is R.id.time_view, and content_view and the later views are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
