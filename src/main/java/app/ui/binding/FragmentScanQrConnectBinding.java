/*
 * Binds the fragment_scan_qr_connect layout, whose FrameLayout root holds a SurfaceView preview, a
 * scan-line ImageView and a ViewfinderView. inflate creates the layout and passes the root to
 * bind. bind looks up the three children in order and builds the instance only if all exist,
 * otherwise it throws naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zxing.view.ViewfinderView;
import com.dorratec.zyplay.R;

public final class FragmentScanQrConnectBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * A SurfaceView, so its drawing surface exists only after the view is attached and its surface
   * is created. The binding itself does not track that.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ImageView scanLine;

  @NonNull
  public final ViewfinderView viewfinderView;

  public FragmentScanQrConnectBinding(@NonNull FrameLayout rootView,
      @NonNull SurfaceView previewView, @NonNull ImageView scanLine,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.scanLine = scanLine;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static FragmentScanQrConnectBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Lookup order is preview_view, scanLine, viewfinder_view. If preview_view is found but
    // scanLine is not, id still holds R.id.scanLine and the exception names that view.
    missingId: {
      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.scanLine;
      ImageView scanLine = ViewBindings.findChildViewById(rootView, id);
      if (scanLine == null) {
        break missingId;
      }

      id = R.id.viewfinder_view;
      ViewfinderView viewfinderView = ViewBindings.findChildViewById(rootView, id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or ClassCastException is thrown.
      return new FragmentScanQrConnectBinding((FrameLayout) rootView, previewView, scanLine,
          viewfinderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static FragmentScanQrConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanQrConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies only layout params here. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_scan_qr_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
