/*
 * Holds typed references to the eighteen child views and root of the panorama dialog layout, so
 * callers reach them through fields instead of repeated id lookups. Either inflate overload
 * creates the layout and hands its root to bind. bind looks up each required child id in a fixed
 * order, and on the first one not found it throws a NullPointerException naming that id's
 * resource. A successful bind passes the root, cast to ConstraintLayout, and every found child to
 * the constructor, which only stores them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.blackcard.widget.BlackCardPanoramaView;

public final class BlackCardPanoramaDialogBinding implements ViewBinding {
  /**
   * The layout's root, cast from the view given to bind; getRoot and getRootLayout both return
   * this same object.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final BlackCardPanoramaView panoramaPointView;

  @NonNull
  public final Switch switchOfflinePhoto;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvCameraInterval;

  @NonNull
  public final TextView tvIntervalDescribe;

  @NonNull
  public final TextView tvOfflinePhoto;

  @NonNull
  public final TextView tvPhotoDirection;

  @NonNull
  public final TextView tvPhotoDirectionDescribe;

  @NonNull
  public final TextView tvPointHorDescribe;

  @NonNull
  public final TextView tvPointHorNum;

  @NonNull
  public final TextView tvPointVerDescribe;

  @NonNull
  public final TextView tvPointVerNum;

  @NonNull
  public final View viewIntervalBackground;

  @NonNull
  public final View viewPhotoDirectionBackground;

  @NonNull
  public final View viewPointHorBackground;

  @NonNull
  public final View viewPointVerBackground;

  /**
   * Only stores the given views and does no lookups or null checks of its own, so bind is the path
   * that confirms every field was found in the layout.
   */
  public BlackCardPanoramaDialogBinding(@NonNull ConstraintLayout root, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull BlackCardPanoramaView panoramaPointView,
      @NonNull Switch switchOfflinePhoto, @NonNull TextView titleText,
      @NonNull TextView tvCameraInterval, @NonNull TextView tvIntervalDescribe,
      @NonNull TextView tvOfflinePhoto, @NonNull TextView tvPhotoDirection,
      @NonNull TextView tvPhotoDirectionDescribe, @NonNull TextView tvPointHorDescribe,
      @NonNull TextView tvPointHorNum, @NonNull TextView tvPointVerDescribe,
      @NonNull TextView tvPointVerNum, @NonNull View viewIntervalBackground,
      @NonNull View viewPhotoDirectionBackground, @NonNull View viewPointHorBackground,
      @NonNull View viewPointVerBackground) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.panoramaPointView = panoramaPointView;
    this.switchOfflinePhoto = switchOfflinePhoto;
    this.titleText = titleText;
    this.tvCameraInterval = tvCameraInterval;
    this.tvIntervalDescribe = tvIntervalDescribe;
    this.tvOfflinePhoto = tvOfflinePhoto;
    this.tvPhotoDirection = tvPhotoDirection;
    this.tvPhotoDirectionDescribe = tvPhotoDirectionDescribe;
    this.tvPointHorDescribe = tvPointHorDescribe;
    this.tvPointHorNum = tvPointHorNum;
    this.tvPointVerDescribe = tvPointVerDescribe;
    this.tvPointVerNum = tvPointVerNum;
    this.viewIntervalBackground = viewIntervalBackground;
    this.viewPhotoDirectionBackground = viewPhotoDirectionBackground;
    this.viewPointHorBackground = viewPointHorBackground;
    this.viewPointVerBackground = viewPointVerBackground;
  }

  /**
   * Satisfies ViewBinding with the plain View type; getRootLayout below returns the same root
   * typed as ConstraintLayout, sparing callers a cast.
   */
  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return root;
  }

  /**
   * Delegates with no parent, so the root's layout attributes get no LayoutParams from a container
   * and nothing is attached; the caller places the returned root.
   */
  @NonNull
  public static BlackCardPanoramaDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardPanoramaDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams of the parent's type from the root's
    // layout attributes, while attachment is left false and handled just below.
    View root = inflater.inflate(R.layout.dialog_black_card_cam_panorama, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attachment, so a lookup failure throws with the root already added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the required ids, including a root inflated elsewhere;
   * the root itself must be a ConstraintLayout, or the final cast throws ClassCastException after
   * all lookups pass.
   */
  @NonNull
  public static BlackCardPanoramaDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each step records its id before searching and breaks out of this block on null; the break
    // skips the return and lands on the throw, which reports the first missing view in this order.
    // For example, with btn_ok and title_text both absent, the message names btn_ok, since lookups
    // stop there.
    missingId: {
      id = R.ViewIds.btn_close;
      // findChildViewById searches below rootView and returns null rather than throwing when the
      // id is absent; the result type is inferred from the variable, so a view of another class
      // under this id fails with ClassCastException instead.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.ViewIds.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.ViewIds.panorama_point_view;
      BlackCardPanoramaView panoramaPointView = ViewBindings.findChildViewById(rootView, id);
      if (panoramaPointView == null) {
        break missingId;
      }

      id = R.ViewIds.switch_offline_photo;
      Switch switchOfflinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflinePhoto == null) {
        break missingId;
      }

      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.ViewIds.tv_camera_interval;
      TextView tvCameraInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraInterval == null) {
        break missingId;
      }

      id = R.ViewIds.tv_interval_describe;
      TextView tvIntervalDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvIntervalDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_offline_photo;
      TextView tvOfflinePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvOfflinePhoto == null) {
        break missingId;
      }

      id = R.ViewIds.tv_photo_direction;
      TextView tvPhotoDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDirection == null) {
        break missingId;
      }

      id = R.ViewIds.tv_photo_direction_describe;
      TextView tvPhotoDirectionDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDirectionDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_point_hor_describe;
      TextView tvPointHorDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHorDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_point_hor_num;
      TextView tvPointHorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointHorNum == null) {
        break missingId;
      }

      id = R.ViewIds.tv_point_ver_describe;
      TextView tvPointVerDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvPointVerDescribe == null) {
        break missingId;
      }

      id = R.ViewIds.tv_point_ver_num;
      TextView tvPointVerNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPointVerNum == null) {
        break missingId;
      }

      id = R.ViewIds.view_interval_background;
      View viewIntervalBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewIntervalBackground == null) {
        break missingId;
      }

      id = R.ViewIds.view_photo_direction_background;
      View viewPhotoDirectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPhotoDirectionBackground == null) {
        break missingId;
      }

      id = R.ViewIds.view_point_hor_background;
      View viewPointHorBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPointHorBackground == null) {
        break missingId;
      }

      id = R.ViewIds.view_point_ver_background;
      View viewPointVerBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewPointVerBackground == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. Argument order must match the
      // constructor's parameters, since many neighbours share the TextView or View type and a swap
      // would still compile.
      return new BlackCardPanoramaDialogBinding((ConstraintLayout) rootView, btnClose, btnOk,
          panoramaPointView, switchOfflinePhoto, titleText, tvCameraInterval, tvIntervalDescribe,
          tvOfflinePhoto, tvPhotoDirection, tvPhotoDirectionDescribe, tvPointHorDescribe,
          tvPointHorNum, tvPointVerDescribe, tvPointVerNum, viewIntervalBackground,
          viewPhotoDirectionBackground, viewPointHorBackground, viewPointVerBackground);
    }
    // getResourceName turns the numeric id back into its package:type/name form, so the error
    // reads by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
