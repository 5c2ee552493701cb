/*
 * Provides typed references to the cover image, overlay image, avatar and nickname inside the
 * works_theme_hot layout, whose root is a LinearLayout. bind looks the four views up in that order
 * and throws naming the first missing ID, so a returned binding always has every field set.
 * WorksThemeNormalBinding has the same fields and lookup order for works_theme_normal, so code can
 * reach either binding's views by the same field names.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;

/**
 * Binds the views of R.layout.works_theme_hot that WorksThemeView uses.
 */
public final class WorksThemeHotBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView coverView;

  @NonNull
  public final ImageView overlayView;

  @NonNull
  public final AvatarImageView avatarView;

  @NonNull
  public final TextView nickNameView;

  private WorksThemeHotBinding(@NonNull LinearLayout root, @NonNull ImageView coverView, @NonNull ImageView overlayView, @NonNull AvatarImageView avatarView, @NonNull TextView nickNameView) {
    this.root = root;
    this.coverView = coverView;
    this.overlayView = overlayView;
    this.avatarView = avatarView;
    this.nickNameView = nickNameView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static WorksThemeHotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksThemeHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent used only for layout params; attaching happens afterwards and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.works_theme_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksThemeHotBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id tracks the view being searched. For example, when avatar_view is absent, the cover and
    // overlay lookups pass and the error names avatar_view.
    missingId: {
      id = R.id.cover_view;
      ImageView coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      ImageView overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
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

      // Casts the root to LinearLayout; any other root type throws a ClassCastException.
      return new WorksThemeHotBinding((LinearLayout) rootView, coverView, overlayView, avatarView, nickNameView);
    }
    // Resolves the numeric ID to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
