/*
 * Gives typed access to a works card: cover image, video icon, like and comment buttons, a scan
 * count and a status text. inflate builds the card and passes its root to bind, which finds these
 * six views below the root in order and wraps them. If one is missing, bind throws naming the
 * first ID it could not find, and the later views are never looked up.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.works_card_view2 that WorksCardView2 uses.
 */
public final class WorksCardView2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView videoIcon;

  @NonNull
  public final Button likeButton;

  @NonNull
  public final Button commentButton;

  @NonNull
  public final TextView scanCount;

  @NonNull
  public final TextView statusText;

  private WorksCardView2Binding(@NonNull LinearLayout rootView, @NonNull ImageView coverImage, @NonNull ImageView videoIcon, @NonNull Button likeButton, @NonNull Button commentButton, @NonNull TextView scanCount, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.videoIcon = videoIcon;
    this.likeButton = likeButton;
    this.commentButton = commentButton;
    this.scanCount = scanCount;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksCardView2Binding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the card gets no parent-derived layout parameters and
    // is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksCardView2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. Attaching is done by the addView below, which needs
    // parent non-null when attachToParent is true. It happens before bind, so a failed lookup
    // leaves the card already added.
    View root = inflater.inflate(R.layout.works_card_view2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksCardView2Binding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.video_icon;
      ImageView videoIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoIcon == null) {
        break missingId;
      }

      id = R.id.like_button;
      // Declared as Button, so a view with this ID of another class fails the generic cast on
      // assignment instead of breaking to the missing-view message.
      Button likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.comment_button;
      Button commentButton = ViewBindings.findChildViewById(rootView, id);
      if (commentButton == null) {
        break missingId;
      }

      id = R.id.scan_count;
      TextView scanCount = ViewBindings.findChildViewById(rootView, id);
      if (scanCount == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      // All six views were found; the root must be a LinearLayout, otherwise this cast throws.
      return new WorksCardView2Binding((LinearLayout) rootView, coverImage, videoIcon, likeButton, commentButton, scanCount, statusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
