/*
 * Holds the views of a dialog layout whose root is a LinearLayout: a nested title binding, a frame
 * container and two controls. bind finds the four children in order, wraps the title view in its
 * own binding, and only then creates this object. Any missing ID stops the process with a
 * NullPointerException naming that ID.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import editor.binding.MusicItemTitleBinding;

/**
 * Binds the views of R.layout.dialog_cam_com that CamPtzCalibrationDialog, CamPtzInfoDialog, CamPtzSceneModeDialog use.
 */
public final class DialogCamComBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view; its own children are reached through this object's
   * fields.
   */
  @NonNull
  public final MusicItemTitleBinding titleLayout;

  @NonNull
  public final FrameLayout container;

  /**
   * Declared as plain View, so any view class with ID cam_close is accepted without a cast
   * failure.
   */
  @NonNull
  public final View camClose;

  @NonNull
  public final Button camOk;

  /**
   * Private; reached only from bind, after all four children have been found.
   */
  private DialogCamComBinding(@NonNull LinearLayout rootView, @NonNull MusicItemTitleBinding titleLayout, @NonNull FrameLayout container, @NonNull View camClose, @NonNull Button camOk) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.container = container;
    this.camClose = camClose;
    this.camOk = camOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCamComBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCamComBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; attaching is left to the check below so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.dialog_cam_com, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds the title view, the container and both controls in that order, and throws on the first
   * one that is absent.
   */
  @NonNull
  public static DialogCamComBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_layout;
      // Looked up as a plain View because it is handed whole to the nested binding instead of
      // being stored directly.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // The nested bind takes the found view as its own root and looks up the title layout's
      // children inside it.
      MusicItemTitleBinding titleLayout = MusicItemTitleBinding.bind(titleLayoutView);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.cam_close;
      View camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      Button camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      return new DialogCamComBinding((LinearLayout) rootView, titleLayout, container, camClose, camOk);
    }
    // id still holds the last ID tried, so the message names the first missing view, for example
    // the container when title_layout is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
