/*
 * Binds a download dialog with a progress bar and its text, a downloading panel and a failure
 * panel, and dismiss and cancel buttons. inflate produces the tree and bind resolves all six
 * children before the constructor is called. Both panels are required even though they are
 * alternatives, because findViewById also finds views that are hidden or gone. The binding holds
 * the references and no other state.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_album_download that AlbumDownloadDialog uses.
 */
public final class DialogAlbumDownloadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ConstraintLayout downloadingLayout;

  @NonNull
  public final ConstraintLayout failLayout;

  @NonNull
  public final Button dismissButton;

  @NonNull
  public final Button cancelButton;

  /**
   * dismissButton and cancelButton are both Buttons, and downloadingLayout and failLayout are both
   * ConstraintLayouts. Swapping either pair compiles silently, so keep the argument order the same
   * as in bind.
   */
  private DialogAlbumDownloadBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar progressBar, @NonNull TextView progressText, @NonNull ConstraintLayout downloadingLayout, @NonNull ConstraintLayout failLayout, @NonNull Button dismissButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.progressText = progressText;
    this.downloadingLayout = downloadingLayout;
    this.failLayout = failLayout;
    this.dismissButton = dismissButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false so the view is not attached twice. The optional addView then
   * attaches it to a parent that must be non-null.
   */
  @NonNull
  public static DialogAlbumDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumDownloadBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups stop at the first missing view, and id keeps its ID for the message. For example, if
    // fail_layout and cancel_button are both missing, only fail_layout is reported, because it is
    // fourth and cancel_button is sixth.
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.downloading_layout;
      ConstraintLayout downloadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (downloadingLayout == null) {
        break missingId;
      }

      id = R.id.fail_layout;
      ConstraintLayout failLayout = ViewBindings.findChildViewById(rootView, id);
      if (failLayout == null) {
        break missingId;
      }

      id = R.id.dismiss_button;
      Button dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The layout's root must be a FrameLayout; any other type throws ClassCastException.
      return new DialogAlbumDownloadBinding((FrameLayout) rootView, progressBar, progressText, downloadingLayout, failLayout, dismissButton, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
