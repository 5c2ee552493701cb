/*
 * Binds the album loading dialog layout, resolving its tip text and round progress view from a
 * ConstraintLayout root. inflate creates the view and passes it to bind, which looks both children
 * up by id and fails as soon as either is absent.
 */
package app.databinding;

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

/**
 * A view binding class for the layout file {@code R.layout.dialog_cam_album_loading}.
*/
public final class AlbumLoadingBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final LoadRoundView loadRoundView;

  public AlbumLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView camDiaTip,
      @NonNull LoadRoundView loadRoundView) {
    this.rootView = rootView;
    this.camDiaTip = camDiaTip;
    this.loadRoundView = loadRoundView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_album_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumLoadingBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view just searched for,
    // so the exception below names the first missing view in lookup order rather than giving a
    // generic error.
    missingId: {
      id = R.id.cam_dia_tip;
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, id);
      if (camDiaTip == null) {
        break missingId;
      }

      id = R.id.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, id);
      if (loadRoundView == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new AlbumLoadingBinding((ConstraintLayout) rootView, camDiaTip, loadRoundView);
    }
    // Turns the numeric id into its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
