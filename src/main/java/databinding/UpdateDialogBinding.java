/*
 * Binds the six views of an update dialog layout under a LinearLayout root: four text views and
 * two buttons. Not every field name matches its layout ID, so the lookups in bind show which ID
 * feeds which field. inflate hands the new root to bind, which checks all six IDs in order and
 * throws on the first one missing.
 */
package databinding;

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

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_me_update_info that UpdateDialogFragment uses.
 */
public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, matching how bind looks up cover_image; ImageView methods cannot be called
   * on it.
   */
  @NonNull
  public final TextView coverImage;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView noticeText;

  /**
   * Filled from the view with ID update_exit_btn.
   */
  @NonNull
  public final Button cancelButton;

  /**
   * Filled from the view with ID update_now_btn.
   */
  @NonNull
  public final Button updateButton;

  private UpdateDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView coverImage, @NonNull TextView versionText, @NonNull TextView sizeText, @NonNull TextView noticeText, @NonNull Button cancelButton, @NonNull Button updateButton) {
    this.rootView = rootView;
    this.coverImage = coverImage;
    this.versionText = versionText;
    this.sizeText = sizeText;
    this.noticeText = noticeText;
    this.cancelButton = cancelButton;
    this.updateButton = updateButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that bind receives the new root; attaching, if requested, follows.
    View root = inflater.inflate(R.layout.dialog_me_update_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout with all six IDs below it; a root of another type fails at the
   * final cast.
   */
  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Lookups run in field order, starting here.
      id = R.id.cover_image;
      TextView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // The field name and the ID differ here, so a missing view is reported as update_exit_btn,
      // not as cancelButton.
      id = R.id.update_exit_btn;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.update_now_btn;
      Button updateButton = ViewBindings.findChildViewById(rootView, id);
      if (updateButton == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed.
      return new UpdateDialogBinding((LinearLayout) rootView, coverImage, versionText, sizeText, noticeText, cancelButton, updateButton);
    }
    // Resolves id to its resource name for the message, for example R.id.update_now_btn when only
    // that button is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
