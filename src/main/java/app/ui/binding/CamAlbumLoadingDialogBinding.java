/*
 * Wraps the dialog_cam_album_loading layout: a ConstraintLayout root holding a tip TextView and a
 * LoadRoundView. bind looks each child up by id in a fixed order. It either returns a binding
 * holding all three views or throws a NullPointerException naming the first id it could not find.
 * The inflate overloads inflate the layout and hand its root to bind, attaching it to the parent
 * first when asked.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

// CHECKSTYLE.OFF: .*
public final class CamAlbumLoadingDialogBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final LoadRoundView loadRoundView;

  public CamAlbumLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView camDiaTip, @NonNull LoadRoundView loadRoundView) {
    this.rootView = rootView;
    this.camDiaTip = camDiaTip;
    this.loadRoundView = loadRoundView;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CamAlbumLoadingDialogBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cam_dia_tip;
      // findChildViewById searches the root's descendants; a null result means the layout has no
      // such view.
      TextView camDiaTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.loadRoundView;
      LoadRoundView loadRoundView = (LoadRoundView) ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      return new CamAlbumLoadingDialogBinding((ConstraintLayout) rootView, camDiaTip,
          loadRoundView);
    }
    // Example: if cam_dia_tip is found but loadRoundView is absent, id is left at
    // R.id.loadRoundView, so that resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CamAlbumLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamAlbumLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_album_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
