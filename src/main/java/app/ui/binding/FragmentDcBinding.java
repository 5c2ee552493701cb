/*
 * Holds direct references to the child views of the fragment_dc layout and to its ConstraintLayout
 * root, so callers reach each control through a field instead of repeated lookups. A caller either
 * inflates the layout with one of the inflate methods or passes an already inflated root to bind,
 * and both paths end in bind. bind looks up 34 children by ID and builds the instance only when
 * every one of them is found. Every field is final and is set once in the constructor, so the
 * references never change for the life of the object. rootView and ctlRoot refer to the same root
 * object.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.android.CameraView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.TrackView;
import com.dorratec.zyplay.app.device.dc.widget.CameraModeView;
import com.dorratec.zyplay.app.device.dc.widget.DcCamDelayView;
import com.dorratec.zyplay.app.device.dc.widget.DcCamFilterView;
import com.dorratec.zyplay.app.device.dc.widget.SybeNixRecordingView;

public final class FragmentDcBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind requires it to be a ConstraintLayout, and getRootLayout and
   * getRoot both return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final DcCamDelayView camDelayView;

  @NonNull
  public final DcCamFilterView camFilterView;

  @NonNull
  public final SybeNixRecordingView camRecordingView;

  @NonNull
  public final View camScreenForeground;

  @NonNull
  public final CameraModeView cameraMode;

  @NonNull
  public final CameraView cameraView;

  /**
   * Same object as rootView: bind fills it by casting the root itself, not by an ID lookup, so it
   * is never a separate child view.
   */
  @NonNull
  public final ConstraintLayout ctlRoot;

  @NonNull
  public final ImageButton ibtFilter;

  @NonNull
  public final ImageButton ibtFlash;

  @NonNull
  public final ImageButton ibtGallery;

  @NonNull
  public final ImageButton ibtHdr;

  @NonNull
  public final ImageButton ibtHome;

  @NonNull
  public final ImageButton ibtLive;

  @NonNull
  public final ImageButton ibtSetting;

  @NonNull
  public final ImageButton ibtSwitch;

  @NonNull
  public final ImageButton ibtTake;

  @NonNull
  public final ImageButton ibtTimer;

  @NonNull
  public final ImageButton ibtTrack;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivBluetooth;

  @NonNull
  public final RadioButton rbDelay10;

  @NonNull
  public final RadioButton rbDelay3;

  @NonNull
  public final RadioButton rbDelay5;

  @NonNull
  public final RadioButton rbDelayClose;

  @NonNull
  public final RadioButton rbFlashAuto;

  @NonNull
  public final RadioButton rbFlashBright;

  @NonNull
  public final RadioButton rbFlashClose;

  @NonNull
  public final RadioButton rbFlashOpen;

  @NonNull
  public final RadioGroup rgDelay;

  @NonNull
  public final RadioGroup rgFlash;

  @NonNull
  public final RecyclerView rvPanoramic;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvRed;

  @NonNull
  public final View viewSetting;

  /**
   * Only stores the references it is given and does no lookup or check of its own, so the non-null
   * guarantee comes from bind. bind passes arguments by position and many of them share a type, so
   * swapping two ImageButton arguments would still compile but would wire the wrong controls to
   * the fields.
   */
  public FragmentDcBinding(@NonNull ConstraintLayout rootView,
      @NonNull DcCamDelayView camDelayView, @NonNull DcCamFilterView camFilterView,
      @NonNull SybeNixRecordingView camRecordingView, @NonNull View camScreenForeground,
      @NonNull CameraModeView cameraMode, @NonNull CameraView cameraView,
      @NonNull ConstraintLayout ctlRoot, @NonNull ImageButton ibtFilter,
      @NonNull ImageButton ibtFlash, @NonNull ImageButton ibtGallery, @NonNull ImageButton ibtHdr,
      @NonNull ImageButton ibtHome, @NonNull ImageButton ibtLive, @NonNull ImageButton ibtSetting,
      @NonNull ImageButton ibtSwitch, @NonNull ImageButton ibtTake, @NonNull ImageButton ibtTimer,
      @NonNull ImageButton ibtTrack, @NonNull ImageView ivBattery, @NonNull ImageView ivBluetooth,
      @NonNull RadioButton rbDelay10, @NonNull RadioButton rbDelay3, @NonNull RadioButton rbDelay5,
      @NonNull RadioButton rbDelayClose, @NonNull RadioButton rbFlashAuto,
      @NonNull RadioButton rbFlashBright, @NonNull RadioButton rbFlashClose,
      @NonNull RadioButton rbFlashOpen, @NonNull RadioGroup rgDelay, @NonNull RadioGroup rgFlash,
      @NonNull RecyclerView rvPanoramic, @NonNull TrackView trackView,
      @NonNull TextView tvCountDown, @NonNull TextView tvRed, @NonNull View viewSetting) {
    this.rootView = rootView;
    this.camDelayView = camDelayView;
    this.camFilterView = camFilterView;
    this.camRecordingView = camRecordingView;
    this.camScreenForeground = camScreenForeground;
    this.cameraMode = cameraMode;
    this.cameraView = cameraView;
    this.ctlRoot = ctlRoot;
    this.ibtFilter = ibtFilter;
    this.ibtFlash = ibtFlash;
    this.ibtGallery = ibtGallery;
    this.ibtHdr = ibtHdr;
    this.ibtHome = ibtHome;
    this.ibtLive = ibtLive;
    this.ibtSetting = ibtSetting;
    this.ibtSwitch = ibtSwitch;
    this.ibtTake = ibtTake;
    this.ibtTimer = ibtTimer;
    this.ibtTrack = ibtTrack;
    this.ivBattery = ivBattery;
    this.ivBluetooth = ivBluetooth;
    this.rbDelay10 = rbDelay10;
    this.rbDelay3 = rbDelay3;
    this.rbDelay5 = rbDelay5;
    this.rbDelayClose = rbDelayClose;
    this.rbFlashAuto = rbFlashAuto;
    this.rbFlashBright = rbFlashBright;
    this.rbFlashClose = rbFlashClose;
    this.rbFlashOpen = rbFlashOpen;
    this.rgDelay = rgDelay;
    this.rgFlash = rgFlash;
    this.rvPanoramic = rvPanoramic;
    this.trackView = trackView;
    this.tvCountDown = tvCountDown;
    this.tvRed = tvRed;
    this.viewSetting = viewSetting;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use its
   * layout API without a cast.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root's XML layout params are not resolved against any container
   * and nothing is attached.
   */
  @NonNull
  public static FragmentDcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. Passing the parent still lets the root get layout params built for that
    // container; attaching is done afterwards by hand.
    View root = inflater.inflate(R.layout.fragment_dc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDcBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Every failed check breaks out of this labeled block to the single throw below, with id still
    // holding the ID that failed. Falling through to the return means all lookups succeeded.
    missingId: {
      id = R.id.cam_delay_view;
      // findChildViewById searches inside rootView for a descendant with this ID; a null result
      // means no such view exists. Each later lookup follows the same pattern.
      DcCamDelayView camDelayView = ViewBindings.findChildViewById(rootView, id);
      if (camDelayView == null) {
        break missingId;
      }

      id = R.id.cam_filter_view;
      DcCamFilterView camFilterView = ViewBindings.findChildViewById(rootView, id);
      if (camFilterView == null) {
        break missingId;
      }

      id = R.id.cam_recording_view;
      SybeNixRecordingView camRecordingView = ViewBindings.findChildViewById(rootView, id);
      if (camRecordingView == null) {
        break missingId;
      }

      id = R.id.cam_screen_foreground;
      View camScreenForeground = ViewBindings.findChildViewById(rootView, id);
      if (camScreenForeground == null) {
        break missingId;
      }

      id = R.id.camera_mode;
      CameraModeView cameraMode = ViewBindings.findChildViewById(rootView, id);
      if (cameraMode == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // No lookup is done here: the root itself is cast, so a root that is not a ConstraintLayout
      // fails with ClassCastException rather than with the missing-view exception.
      ConstraintLayout ctlRoot = (ConstraintLayout) rootView;

      id = R.id.ibt_filter;
      ImageButton ibtFilter = ViewBindings.findChildViewById(rootView, id);
      if (ibtFilter == null) {
        break missingId;
      }

      id = R.id.ibt_flash;
      ImageButton ibtFlash = ViewBindings.findChildViewById(rootView, id);
      if (ibtFlash == null) {
        break missingId;
      }

      id = R.id.ibt_gallery;
      ImageButton ibtGallery = ViewBindings.findChildViewById(rootView, id);
      if (ibtGallery == null) {
        break missingId;
      }

      id = R.id.ibt_hdr;
      ImageButton ibtHdr = ViewBindings.findChildViewById(rootView, id);
      if (ibtHdr == null) {
        break missingId;
      }

      id = R.id.ibt_home;
      ImageButton ibtHome = ViewBindings.findChildViewById(rootView, id);
      if (ibtHome == null) {
        break missingId;
      }

      id = R.id.ibt_live;
      ImageButton ibtLive = ViewBindings.findChildViewById(rootView, id);
      if (ibtLive == null) {
        break missingId;
      }

      id = R.id.ibt_setting;
      ImageButton ibtSetting = ViewBindings.findChildViewById(rootView, id);
      if (ibtSetting == null) {
        break missingId;
      }

      id = R.id.ibt_switch;
      ImageButton ibtSwitch = ViewBindings.findChildViewById(rootView, id);
      if (ibtSwitch == null) {
        break missingId;
      }

      id = R.id.ibt_take;
      ImageButton ibtTake = ViewBindings.findChildViewById(rootView, id);
      if (ibtTake == null) {
        break missingId;
      }

      id = R.id.ibt_timer;
      ImageButton ibtTimer = ViewBindings.findChildViewById(rootView, id);
      if (ibtTimer == null) {
        break missingId;
      }

      id = R.id.ibt_track;
      ImageButton ibtTrack = ViewBindings.findChildViewById(rootView, id);
      if (ibtTrack == null) {
        break missingId;
      }

      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_bluetooth;
      ImageView ivBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (ivBluetooth == null) {
        break missingId;
      }

      id = R.id.rb_delay_10;
      RadioButton rbDelay10 = ViewBindings.findChildViewById(rootView, id);
      if (rbDelay10 == null) {
        break missingId;
      }

      id = R.id.rb_delay_3;
      RadioButton rbDelay3 = ViewBindings.findChildViewById(rootView, id);
      if (rbDelay3 == null) {
        break missingId;
      }

      id = R.id.rb_delay_5;
      RadioButton rbDelay5 = ViewBindings.findChildViewById(rootView, id);
      if (rbDelay5 == null) {
        break missingId;
      }

      id = R.id.rb_delay_close;
      RadioButton rbDelayClose = ViewBindings.findChildViewById(rootView, id);
      if (rbDelayClose == null) {
        break missingId;
      }

      id = R.id.rb_flash_auto;
      RadioButton rbFlashAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashAuto == null) {
        break missingId;
      }

      id = R.id.rb_flash_bright;
      RadioButton rbFlashBright = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashBright == null) {
        break missingId;
      }

      id = R.id.rb_flash_close;
      RadioButton rbFlashClose = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashClose == null) {
        break missingId;
      }

      id = R.id.rb_flash_open;
      RadioButton rbFlashOpen = ViewBindings.findChildViewById(rootView, id);
      if (rbFlashOpen == null) {
        break missingId;
      }

      id = R.id.rg_delay;
      RadioGroup rgDelay = ViewBindings.findChildViewById(rootView, id);
      if (rgDelay == null) {
        break missingId;
      }

      id = R.id.rg_flash;
      RadioGroup rgFlash = ViewBindings.findChildViewById(rootView, id);
      if (rgFlash == null) {
        break missingId;
      }

      id = R.id.rv_panoramic;
      RecyclerView rvPanoramic = ViewBindings.findChildViewById(rootView, id);
      if (rvPanoramic == null) {
        break missingId;
      }

      id = R.id.track_view;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_red;
      TextView tvRed = ViewBindings.findChildViewById(rootView, id);
      if (tvRed == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // rootView is cast again for the rootView field; ctlRoot already holds the same object from
      // the earlier cast.
      return new FragmentDcBinding((ConstraintLayout) rootView, camDelayView, camFilterView,
          camRecordingView, camScreenForeground, cameraMode, cameraView, ctlRoot, ibtFilter,
          ibtFlash, ibtGallery, ibtHdr, ibtHome, ibtLive, ibtSetting, ibtSwitch, ibtTake, ibtTimer,
          ibtTrack, ivBattery, ivBluetooth, rbDelay10, rbDelay3, rbDelay5, rbDelayClose,
          rbFlashAuto, rbFlashBright, rbFlashClose, rbFlashOpen, rgDelay, rgFlash, rvPanoramic,
          trackView, tvCountDown, tvRed, viewSetting);
    }
    // Reached only by a break, so id is the last ID assigned, the one whose lookup failed. For
    // example, if ibt_flash is absent, id still holds R.id.ibt_flash and no later ID is tried.
    // getResourceName turns the ID into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported here during bind, instead of failing later when a caller first
    // uses the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
