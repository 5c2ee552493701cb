/*
 * Binds a dialog layout made of a nested content binding, a LUT view, progress and loading views,
 * a state image, a message text and two buttons. inflate creates the view tree and passes its root
 * to bind, which resolves the nine children in a fixed order. The nested content binding is built
 * from its found root before the remaining lookups. If every child is present, a single private
 * constructor call stores them all; otherwise a NullPointerException names the first missing ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.view.CamLutView;
import com.dorratec.zyplay.app.cam.widget.CircleProgressView;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

import app.databinding.DialogCamLutCameraContentBinding;

/**
 * Binds the views of R.layout.dialog_cam_lut_camera that CamLutCameraDialog uses.
 */
public final class DialogCamLutCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Wraps the view found under R.id.content, and that view's children are looked up by the nested
   * binding, not by this class.
   */
  @NonNull
  public final DialogCamLutCameraContentBinding content;

  @NonNull
  public final CamLutView lutView;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final CircleProgressView progressView;

  /**
   * Typed as LoadRoundView, so the view under loading_view in this layout must be that class or
   * the cast in bind fails.
   */
  @NonNull
  public final LoadRoundView loadingView;

  @NonNull
  public final ImageView stateImage;

  @NonNull
  public final TextView messageView;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final Button cancelButton;

  /**
   * Only bind can call this, so every field it sets has already been confirmed present.
   */
  private DialogCamLutCameraBinding(@NonNull ConstraintLayout rootView, @NonNull DialogCamLutCameraContentBinding content, @NonNull CamLutView lutView, @NonNull TextView progressText, @NonNull CircleProgressView progressView, @NonNull LoadRoundView loadingView, @NonNull ImageView stateImage, @NonNull TextView messageView, @NonNull Button retryButton, @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.content = content;
    this.lutView = lutView;
    this.progressText = progressText;
    this.progressView = progressView;
    this.loadingView = loadingView;
    this.stateImage = stateImage;
    this.messageView = messageView;
    this.retryButton = retryButton;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamLutCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamLutCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false keeps the returned view as the layout
    // root, which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_cam_lut_camera, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the nine children in declaration order; the first absent one ends the search and is
   * reported.
   */
  @NonNull
  public static DialogCamLutCameraBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.content;
      // Found as a plain View and then passed to the nested binding, which uses it as the root for
      // its own lookups.
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      // Built before the later lookups, so a failure inside the nested binding surfaces before any
      // of the views below are searched.
      DialogCamLutCameraContentBinding binding_content = DialogCamLutCameraContentBinding.bind(content);

      id = R.id.lut_view;
      CamLutView lutView = ViewBindings.findChildViewById(rootView, id);
      if (lutView == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircleProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The same loading_view ID is bound as other view classes in other dialogs; the search is
      // limited to this root, so each layout resolves it to its own view.
      id = R.id.loading_view;
      LoadRoundView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.state_image;
      ImageView stateImage = ViewBindings.findChildViewById(rootView, id);
      if (stateImage == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewBindings.findChildViewById(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogCamLutCameraBinding((ConstraintLayout) rootView, binding_content, lutView, progressText, progressView, loadingView, stateImage, messageView, retryButton, cancelButton);
    }
    // Example: if lut_view is missing, id equals R.id.lut_view at the break, and the message ends
    // with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
