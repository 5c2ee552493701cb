/*
 * Binds the panorama dialog layout: a nested title bar, texts for horizontal points, vertical
 * points, interval and product, a PanoramaView, a save switch, three background views, an
 * add-point button and ok and close views. bind resolves each ID in a fixed order and hands the
 * title_bar view to CamPanoramaTitleBarBinding.bind. It builds the binding only when every view is
 * present, and inflate goes through the same bind. Any absent view ends the lookup with a
 * NullPointerException carrying its resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.PanoramaView;

/**
 * Binds the views of R.layout.dialog_cam_panorama that CamPanoramaDialog uses.
 */
public final class CamPanoramaBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child binding for title_bar, giving access to its right button and title.
   */
  @NonNull
  public final CamPanoramaTitleBarBinding titleBar;

  @NonNull
  public final TextView pointHorText;

  @NonNull
  public final TextView pointVerText;

  @NonNull
  public final TextView intervalText;

  @NonNull
  public final PanoramaView panoramaView;

  @NonNull
  public final TextView productText;

  @NonNull
  public final Switch saveSwitch;

  /**
   * Plain Views with no specific type, so any widget with these IDs satisfies bind.
   */
  @NonNull
  public final View camPanBgPointHor;

  @NonNull
  public final View camPanBgPointVer;

  @NonNull
  public final View camPanBgTimeInterval;

  @NonNull
  public final Button addPointButton;

  /**
   * camOk and camClose are also typed as View, unlike addPointButton, which must be a Button.
   */
  @NonNull
  public final View camOk;

  @NonNull
  public final View camClose;

  /**
   * Private; bind is the only caller and passes views already checked for null.
   */
  private CamPanoramaBinding(@NonNull LinearLayout rootView, @NonNull CamPanoramaTitleBarBinding titleBar, @NonNull TextView pointHorText, @NonNull TextView pointVerText, @NonNull TextView intervalText, @NonNull PanoramaView panoramaView, @NonNull TextView productText, @NonNull Switch saveSwitch, @NonNull View camPanBgPointHor, @NonNull View camPanBgPointVer, @NonNull View camPanBgTimeInterval, @NonNull Button addPointButton, @NonNull View camOk, @NonNull View camClose) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.pointHorText = pointHorText;
    this.pointVerText = pointVerText;
    this.intervalText = intervalText;
    this.panoramaView = panoramaView;
    this.productText = productText;
    this.saveSwitch = saveSwitch;
    this.camPanBgPointHor = camPanBgPointHor;
    this.camPanBgPointVer = camPanBgPointVer;
    this.camPanBgTimeInterval = camPanBgTimeInterval;
    this.addPointButton = addPointButton;
    this.camOk = camOk;
    this.camClose = camClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamPanoramaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the root by hand when asked, so parent must be
   * non-null whenever attachToParent is true.
   */
  @NonNull
  public static CamPanoramaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cam_panorama, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamPanoramaBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each miss breaks out with id holding that view's ID, so the message names the first missing
    // view in this order; for example, point_ver_text is reported before cam_ok.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // May throw on its own if right_button or title is missing inside the title bar, before any
      // later ID here is checked.
      CamPanoramaTitleBarBinding titleBar = CamPanoramaTitleBarBinding.bind(titleBarView);

      id = R.id.point_hor_text;
      TextView pointHorText = ViewBindings.findChildViewById(rootView, id);
      if (pointHorText == null) {
        break missingId;
      }

      id = R.id.point_ver_text;
      TextView pointVerText = ViewBindings.findChildViewById(rootView, id);
      if (pointVerText == null) {
        break missingId;
      }

      id = R.id.interval_text;
      TextView intervalText = ViewBindings.findChildViewById(rootView, id);
      if (intervalText == null) {
        break missingId;
      }

      id = R.id.panorama_view;
      // The generic call takes PanoramaView from the variable's type, so a view of another type
      // under this ID fails with ClassCastException.
      PanoramaView panoramaView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaView == null) {
        break missingId;
      }

      id = R.id.product_text;
      TextView productText = ViewBindings.findChildViewById(rootView, id);
      if (productText == null) {
        break missingId;
      }

      id = R.id.save_switch;
      Switch saveSwitch = ViewBindings.findChildViewById(rootView, id);
      if (saveSwitch == null) {
        break missingId;
      }

      id = R.id.cam_pan_bg_point_hor;
      View camPanBgPointHor = ViewBindings.findChildViewById(rootView, id);
      if (camPanBgPointHor == null) {
        break missingId;
      }

      id = R.id.cam_pan_bg_point_ver;
      View camPanBgPointVer = ViewBindings.findChildViewById(rootView, id);
      if (camPanBgPointVer == null) {
        break missingId;
      }

      id = R.id.cam_pan_bg_time_interval;
      View camPanBgTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (camPanBgTimeInterval == null) {
        break missingId;
      }

      id = R.id.add_point_button;
      Button addPointButton = ViewBindings.findChildViewById(rootView, id);
      if (addPointButton == null) {
        break missingId;
      }

      id = R.id.cam_ok;
      View camOk = ViewBindings.findChildViewById(rootView, id);
      if (camOk == null) {
        break missingId;
      }

      id = R.id.cam_close;
      View camClose = ViewBindings.findChildViewById(rootView, id);
      if (camClose == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new CamPanoramaBinding((LinearLayout) rootView, titleBar, pointHorText, pointVerText, intervalText, panoramaView, productText, saveSwitch, camPanBgPointHor, camPanBgPointVer, camPanBgTimeInterval, addPointButton, camOk, camClose);
    }
    // Builds the message from the resource name of the last ID tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
