/*
 * Wraps a camera screen layout so its root and thirty child views are reachable as typed final
 * fields. The children include a camera view, a track view, mode, delay and filter widgets, a
 * list, ten image buttons, two radio groups with four radio buttons, and several plain views.
 * inflate builds the tree unattached, optionally adds it to a parent, and passes the root to bind.
 * bind finds the children one by one in a fixed order, stops at the first absent ID and throws
 * with that ID's resource name. Otherwise it hands all of them, plus the cast root, to the private
 * constructor, where every final field is set once.
 */
package databinding;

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

/**
 * Binds the views of R.layout.fragment_dc that SybeNixFragment uses.
 */
public final class FragmentDcBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is a public field, so callers can read it directly as
   * well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * A different view from root: bind finds it by R.id.root_layout beneath the root, so both fields
   * exist side by side.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * bind assigns the lookup result to this imported class. The layout element therefore has to be
   * this class or a subclass, or the assignment throws ClassCastException.
   */
  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final TrackView trackView;

  @NonNull
  public final ImageButton captureButton;

  @NonNull
  public final ImageButton hdrButton;

  @NonNull
  public final ImageButton modeButton;

  @NonNull
  public final ImageButton flashButton;

  /**
   * A custom widget type; like the other custom types here, a layout element of the wrong class
   * fails in bind, not later.
   */
  @NonNull
  public final CameraModeView modeView;

  @NonNull
  public final ImageButton gridButton;

  @NonNull
  public final ImageView connectionIcon;

  @NonNull
  public final ImageView overlayIcon;

  @NonNull
  public final TextView countdownText;

  @NonNull
  public final ImageButton recordButton;

  @NonNull
  public final ImageButton trackButton;

  @NonNull
  public final RecyclerView panoramicList;

  @NonNull
  public final SybeNixRecordingView recordingView;

  @NonNull
  public final ImageButton albumButton;

  @NonNull
  public final ImageButton moreButton;

  @NonNull
  public final ImageButton afButton;

  @NonNull
  public final TextView timerLabel;

  @NonNull
  public final DcCamDelayView delayView;

  /**
   * Found by R.id.rg_flash. The four flash radio buttons below are looked up separately by their
   * own IDs, not through this group.
   */
  @NonNull
  public final RadioGroup flashGroup;

  /**
   * Bound to R.id.rb_flash_auto. flashRadio3, flashRadio0 and flashRadio1 follow with
   * rb_flash_bright, rb_flash_close and rb_flash_open, so the digits do not follow declaration
   * order.
   */
  @NonNull
  public final RadioButton flashRadio2;

  @NonNull
  public final RadioButton flashRadio3;

  @NonNull
  public final RadioButton flashRadio0;

  @NonNull
  public final RadioButton flashRadio1;

  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Declared as plain View, so any element type with this ID satisfies the lookup.
   */
  @NonNull
  public final View anchorView;

  @NonNull
  public final DcCamFilterView filterView;

  @NonNull
  public final View touchView;

  /**
   * Argument order in bind must match this parameter order exactly. Ten parameters share the
   * ImageButton type and four share RadioButton, so a swap would still compile but store the wrong
   * view in a field.
   */
  private FragmentDcBinding(@NonNull ConstraintLayout root, @NonNull ConstraintLayout rootLayout, @NonNull CameraView cameraView, @NonNull TrackView trackView, @NonNull ImageButton captureButton, @NonNull ImageButton hdrButton, @NonNull ImageButton modeButton, @NonNull ImageButton flashButton, @NonNull CameraModeView modeView, @NonNull ImageButton gridButton, @NonNull ImageView connectionIcon, @NonNull ImageView overlayIcon, @NonNull TextView countdownText, @NonNull ImageButton recordButton, @NonNull ImageButton trackButton, @NonNull RecyclerView panoramicList, @NonNull SybeNixRecordingView recordingView, @NonNull ImageButton albumButton, @NonNull ImageButton moreButton, @NonNull ImageButton afButton, @NonNull TextView timerLabel, @NonNull DcCamDelayView delayView, @NonNull RadioGroup flashGroup, @NonNull RadioButton flashRadio2, @NonNull RadioButton flashRadio3, @NonNull RadioButton flashRadio0, @NonNull RadioButton flashRadio1, @NonNull RadioGroup filterGroup, @NonNull View anchorView, @NonNull DcCamFilterView filterView, @NonNull View touchView) {
    this.root = root;
    this.rootLayout = rootLayout;
    this.cameraView = cameraView;
    this.trackView = trackView;
    this.captureButton = captureButton;
    this.hdrButton = hdrButton;
    this.modeButton = modeButton;
    this.flashButton = flashButton;
    this.modeView = modeView;
    this.gridButton = gridButton;
    this.connectionIcon = connectionIcon;
    this.overlayIcon = overlayIcon;
    this.countdownText = countdownText;
    this.recordButton = recordButton;
    this.trackButton = trackButton;
    this.panoramicList = panoramicList;
    this.recordingView = recordingView;
    this.albumButton = albumButton;
    this.moreButton = moreButton;
    this.afButton = afButton;
    this.timerLabel = timerLabel;
    this.delayView = delayView;
    this.flashGroup = flashGroup;
    this.flashRadio2 = flashRadio2;
    this.flashRadio3 = flashRadio3;
    this.flashRadio0 = flashRadio0;
    this.flashRadio1 = flashRadio1;
    this.filterGroup = filterGroup;
    this.anchorView = anchorView;
    this.filterView = filterView;
    this.touchView = touchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the public root field, which is the same view bind received.
    return root;
  }

  @NonNull
  public static FragmentDcBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and the result is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching is done by the addView call, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_dc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDcBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out with id still set to that lookup, and success returns from
    // inside, so the code after the block runs only on failure.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.camera_view;
      CameraView cameraView = ViewBindings.findChildViewById(rootView, id);
      if (cameraView == null) {
        break missingId;
      }

      // Lookups run strictly in this order, and only the first missing ID is reported. For
      // example, if both track_view and touch_view are absent, the message names track_view alone.
      id = R.id.track_view;
      TrackView trackView = ViewBindings.findChildViewById(rootView, id);
      if (trackView == null) {
        break missingId;
      }

      id = R.id.capture_button;
      ImageButton captureButton = ViewBindings.findChildViewById(rootView, id);
      if (captureButton == null) {
        break missingId;
      }

      id = R.id.hdr_button;
      ImageButton hdrButton = ViewBindings.findChildViewById(rootView, id);
      if (hdrButton == null) {
        break missingId;
      }

      id = R.id.mode_button;
      ImageButton modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.flash_button;
      ImageButton flashButton = ViewBindings.findChildViewById(rootView, id);
      if (flashButton == null) {
        break missingId;
      }

      id = R.id.mode_view;
      CameraModeView modeView = ViewBindings.findChildViewById(rootView, id);
      if (modeView == null) {
        break missingId;
      }

      id = R.id.grid_button;
      ImageButton gridButton = ViewBindings.findChildViewById(rootView, id);
      if (gridButton == null) {
        break missingId;
      }

      id = R.id.connection_icon;
      ImageView connectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (connectionIcon == null) {
        break missingId;
      }

      id = R.id.overlay_icon;
      ImageView overlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (overlayIcon == null) {
        break missingId;
      }

      id = R.id.countdown_text;
      TextView countdownText = ViewBindings.findChildViewById(rootView, id);
      if (countdownText == null) {
        break missingId;
      }

      id = R.id.record_button;
      ImageButton recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.track_button;
      ImageButton trackButton = ViewBindings.findChildViewById(rootView, id);
      if (trackButton == null) {
        break missingId;
      }

      id = R.id.panoramic_list;
      // The list is only bound here; this method sets no adapter or layout manager on it.
      RecyclerView panoramicList = ViewBindings.findChildViewById(rootView, id);
      if (panoramicList == null) {
        break missingId;
      }

      id = R.id.recording_view;
      SybeNixRecordingView recordingView = ViewBindings.findChildViewById(rootView, id);
      if (recordingView == null) {
        break missingId;
      }

      id = R.id.album_button;
      ImageButton albumButton = ViewBindings.findChildViewById(rootView, id);
      if (albumButton == null) {
        break missingId;
      }

      id = R.id.more_button;
      ImageButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.af_button;
      ImageButton afButton = ViewBindings.findChildViewById(rootView, id);
      if (afButton == null) {
        break missingId;
      }

      id = R.id.timer_label;
      TextView timerLabel = ViewBindings.findChildViewById(rootView, id);
      if (timerLabel == null) {
        break missingId;
      }

      id = R.id.delay_view;
      DcCamDelayView delayView = ViewBindings.findChildViewById(rootView, id);
      if (delayView == null) {
        break missingId;
      }

      id = R.id.rg_flash;
      RadioGroup flashGroup = ViewBindings.findChildViewById(rootView, id);
      if (flashGroup == null) {
        break missingId;
      }

      id = R.id.rb_flash_auto;
      RadioButton flashRadio2 = ViewBindings.findChildViewById(rootView, id);
      if (flashRadio2 == null) {
        break missingId;
      }

      id = R.id.rb_flash_bright;
      RadioButton flashRadio3 = ViewBindings.findChildViewById(rootView, id);
      if (flashRadio3 == null) {
        break missingId;
      }

      id = R.id.rb_flash_close;
      RadioButton flashRadio0 = ViewBindings.findChildViewById(rootView, id);
      if (flashRadio0 == null) {
        break missingId;
      }

      id = R.id.rb_flash_open;
      RadioButton flashRadio1 = ViewBindings.findChildViewById(rootView, id);
      if (flashRadio1 == null) {
        break missingId;
      }

      id = R.id.rg_delay;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      id = R.id.anchor_view;
      View anchorView = ViewBindings.findChildViewById(rootView, id);
      if (anchorView == null) {
        break missingId;
      }

      id = R.id.filter_view;
      DcCamFilterView filterView = ViewBindings.findChildViewById(rootView, id);
      if (filterView == null) {
        break missingId;
      }

      id = R.id.touch_view;
      // Last of the thirty lookups; reaching the constructor call means every one of them returned
      // a view.
      View touchView = ViewBindings.findChildViewById(rootView, id);
      if (touchView == null) {
        break missingId;
      }

      // The view passed to bind must be a ConstraintLayout, or this cast throws ClassCastException
      // before any binding is returned.
      return new FragmentDcBinding((ConstraintLayout) rootView, rootLayout, cameraView, trackView, captureButton, hdrButton, modeButton, flashButton, modeView, gridButton, connectionIcon, overlayIcon, countdownText, recordButton, trackButton, panoramicList, recordingView, albumButton, moreButton, afButton, timerLabel, delayView, flashGroup, flashRadio2, flashRadio3, flashRadio0, flashRadio1, filterGroup, anchorView, filterView, touchView);
    }
    // The resource name of the failing ID becomes part of the exception text, so a layout mismatch
    // shows which element is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
