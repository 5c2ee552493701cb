/*
 * Binds the dialog_camera_ptz_create_scene layout, a RelativeLayout root holding a cancel button,
 * a text field and a save button. inflate builds the tree and passes it to bind, which resolves
 * the three children in order and returns a binding only when all are found; otherwise it throws,
 * naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogCameraPtzCreateSceneBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; getRootView exposes it with its concrete RelativeLayout
   * type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button ptzCreateSceneCancel;

  @NonNull
  public final EditText ptzCreateSceneEdit;

  @NonNull
  public final Button ptzCreateSceneSave;

  public DialogCameraPtzCreateSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull Button ptzCreateSceneCancel, @NonNull EditText ptzCreateSceneEdit,
      @NonNull Button ptzCreateSceneSave) {
    this.rootView = rootView;
    this.ptzCreateSceneCancel = ptzCreateSceneCancel;
    this.ptzCreateSceneEdit = ptzCreateSceneEdit;
    this.ptzCreateSceneSave = ptzCreateSceneSave;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraPtzCreateSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCameraPtzCreateSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root; attaching is done separately and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_camera_ptz_create_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraPtzCreateSceneBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so the error message below reports whichever id was being
    // searched when the block was left.
    int id;
    missingId: {
      id = R.id.ptz_create_scene_cancel;
      Button ptzCreateSceneCancel = ViewBindings.findChildViewById(rootView, id);
      if (ptzCreateSceneCancel == null) {
        break missingId;
      }

      id = R.id.ptz_create_scene_edit;
      EditText ptzCreateSceneEdit = ViewBindings.findChildViewById(rootView, id);
      if (ptzCreateSceneEdit == null) {
        break missingId;
      }

      id = R.id.ptz_create_scene_save;
      Button ptzCreateSceneSave = ViewBindings.findChildViewById(rootView, id);
      if (ptzCreateSceneSave == null) {
        break missingId;
      }

      // Each child reaching this point is non-null, matching the @NonNull fields; the root cast
      // throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogCameraPtzCreateSceneBinding((RelativeLayout) rootView,
          ptzCreateSceneCancel, ptzCreateSceneEdit, ptzCreateSceneSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
