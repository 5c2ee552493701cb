/*
 * Gathers the main screen's twenty-one required child views and its LinearLayout root into one
 * object of final, non-null public fields. A screen can then drive controls such as the rocker,
 * roll seek bar, shutter, picker and mode buttons directly. inflate builds the layout and hands it
 * to bind. bind resolves each ID in a fixed order and either returns a complete instance or throws
 * with the name of the first ID it could not find. Once bind returns, holders need no null checks
 * on any field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.playcommon.widget.view.RockerView;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.CamSeekBar;
import com.dorratec.zyplay.app.sport.widget.AdvancedSetupLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeLayout;
import com.dorratec.zyplay.app.sport.widget.SpcModeParamText;
import com.dorratec.zyplay.app.sport.widget.SpcMovingVideoProgressLayout;
import com.dorratec.zyplay.app.sport.widget.SpcRecordingText;
import com.dorratec.zyplay.app.sport.widget.SpcShutterBtn;

/**
 * Binds the views of R.layout.spc_main that SpcMainActivity uses.
 */
public final class SpcMainBinding implements ViewBinding {
  /**
   * This root is public as well as returned by getRoot, unlike the private roots of the other
   * bindings shown, so callers may reach it either way.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a ConstraintLayout found by R.id.root_layout. It is a separate object from the root,
   * which bind casts to LinearLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RockerView rocker;

  @NonNull
  public final CamSeekBar rollSeek;

  /**
   * Filled from R.id.capture, so search the layout for that ID rather than for the field name.
   */
  @NonNull
  public final SpcShutterBtn shutterBtn;

  @NonNull
  public final HoriPicker picker;

  @NonNull
  public final AdvancedSetupLayout advancedLayout;

  /**
   * Filled from R.id.ptz_mode.
   */
  @NonNull
  public final ImageView modeIcon;

  @NonNull
  public final ImageView bleIcon;

  @NonNull
  public final TextView powerText;

  @NonNull
  public final ImageView statusIcon;

  @NonNull
  public final ImageView wifiIcon;

  @NonNull
  public final SpcRecordingText recordingText;

  @NonNull
  public final SpcMovingVideoProgressLayout movingProgress;

  /**
   * Filled from R.id.settings.
   */
  @NonNull
  public final ImageView bottomIcon;

  /**
   * Filled from R.id.advanced, not from R.id.advanced_layout, which fills advancedLayout.
   */
  @NonNull
  public final ImageView modeShortcut;

  @NonNull
  public final SpcModeLayout modeLayout;

  @NonNull
  public final SpcModeParamText modeParamText;

  @NonNull
  public final Button modeButton;

  @NonNull
  public final Button homeButton;

  /**
   * Filled from R.id.ptz_device.
   */
  @NonNull
  public final Button ptzButton;

  @NonNull
  public final Button movePhotoButton;

  /**
   * Only bind calls this, after every lookup has succeeded. Many parameters share a type, such as
   * the five ImageViews and four Buttons. Swapping two same-typed arguments in bind's final call
   * would still compile but would hand each field the other view.
   */
  private SpcMainBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull RockerView rocker, @NonNull CamSeekBar rollSeek, @NonNull SpcShutterBtn shutterBtn, @NonNull HoriPicker picker, @NonNull AdvancedSetupLayout advancedLayout, @NonNull ImageView modeIcon, @NonNull ImageView bleIcon, @NonNull TextView powerText, @NonNull ImageView statusIcon, @NonNull ImageView wifiIcon, @NonNull SpcRecordingText recordingText, @NonNull SpcMovingVideoProgressLayout movingProgress, @NonNull ImageView bottomIcon, @NonNull ImageView modeShortcut, @NonNull SpcModeLayout modeLayout, @NonNull SpcModeParamText modeParamText, @NonNull Button modeButton, @NonNull Button homeButton, @NonNull Button ptzButton, @NonNull Button movePhotoButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.rocker = rocker;
    this.rollSeek = rollSeek;
    this.shutterBtn = shutterBtn;
    this.picker = picker;
    this.advancedLayout = advancedLayout;
    this.modeIcon = modeIcon;
    this.bleIcon = bleIcon;
    this.powerText = powerText;
    this.statusIcon = statusIcon;
    this.wifiIcon = wifiIcon;
    this.recordingText = recordingText;
    this.movingProgress = movingProgress;
    this.bottomIcon = bottomIcon;
    this.modeShortcut = modeShortcut;
    this.modeLayout = modeLayout;
    this.modeParamText = modeParamText;
    this.modeButton = modeButton;
    this.homeButton = homeButton;
    this.ptzButton = ptzButton;
    this.movePhotoButton = movePhotoButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpcMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpcMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false. The parent, if given, only supplies
    // layout params for the root, and the add is done separately below.
    View root = inflater.inflate(R.layout.spc_main, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpcMainBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Lookups run in the listed order and stop at the first miss. Example: if root_layout and
    // rocker are found but roll_seek is not, id is R.id.roll_seek when the block is left, the
    // remaining eighteen lookups are skipped, and the exception names roll_seek.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.rocker;
      RockerView rocker = ViewBindings.findChildViewById(rootView, id);
      if (rocker == null) {
        break missingId;
      }

      id = R.id.roll_seek;
      CamSeekBar rollSeek = ViewBindings.findChildViewById(rootView, id);
      if (rollSeek == null) {
        break missingId;
      }

      // Renaming capture in the layout without changing this ID makes every call to bind throw.
      id = R.id.capture;
      SpcShutterBtn shutterBtn = ViewBindings.findChildViewById(rootView, id);
      if (shutterBtn == null) {
        break missingId;
      }

      id = R.id.picker;
      HoriPicker picker = ViewBindings.findChildViewById(rootView, id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.advanced_layout;
      AdvancedSetupLayout advancedLayout = ViewBindings.findChildViewById(rootView, id);
      if (advancedLayout == null) {
        break missingId;
      }

      // The icon held as modeIcon comes from ptz_mode. Keep this lookup and the field in step when
      // either is renamed.
      id = R.id.ptz_mode;
      ImageView modeIcon = ViewBindings.findChildViewById(rootView, id);
      if (modeIcon == null) {
        break missingId;
      }

      id = R.id.ble;
      ImageView bleIcon = ViewBindings.findChildViewById(rootView, id);
      if (bleIcon == null) {
        break missingId;
      }

      id = R.id.power_text;
      TextView powerText = ViewBindings.findChildViewById(rootView, id);
      if (powerText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.wifi;
      ImageView wifiIcon = ViewBindings.findChildViewById(rootView, id);
      if (wifiIcon == null) {
        break missingId;
      }

      id = R.id.recording_text;
      SpcRecordingText recordingText = ViewBindings.findChildViewById(rootView, id);
      if (recordingText == null) {
        break missingId;
      }

      id = R.id.moving_progress;
      SpcMovingVideoProgressLayout movingProgress = ViewBindings.findChildViewById(rootView, id);
      if (movingProgress == null) {
        break missingId;
      }

      id = R.id.settings;
      ImageView bottomIcon = ViewBindings.findChildViewById(rootView, id);
      if (bottomIcon == null) {
        break missingId;
      }

      id = R.id.advanced;
      ImageView modeShortcut = ViewBindings.findChildViewById(rootView, id);
      if (modeShortcut == null) {
        break missingId;
      }

      id = R.id.mode_layout;
      SpcModeLayout modeLayout = ViewBindings.findChildViewById(rootView, id);
      if (modeLayout == null) {
        break missingId;
      }

      id = R.id.mode_param_text;
      SpcModeParamText modeParamText = ViewBindings.findChildViewById(rootView, id);
      if (modeParamText == null) {
        break missingId;
      }

      // Each of the four buttons must be a Button or a subclass of it. Any other widget under
      // these IDs throws ClassCastException at the assignment, not at the null check.
      id = R.id.mode;
      Button modeButton = ViewBindings.findChildViewById(rootView, id);
      if (modeButton == null) {
        break missingId;
      }

      id = R.id.home;
      Button homeButton = ViewBindings.findChildViewById(rootView, id);
      if (homeButton == null) {
        break missingId;
      }

      id = R.id.ptz_device;
      Button ptzButton = ViewBindings.findChildViewById(rootView, id);
      if (ptzButton == null) {
        break missingId;
      }

      id = R.id.move_photo;
      Button movePhotoButton = ViewBindings.findChildViewById(rootView, id);
      if (movePhotoButton == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The root itself must be a
      // LinearLayout, or this cast throws.
      return new SpcMainBinding((LinearLayout) rootView, rootLayout, rocker, rollSeek, shutterBtn, picker, advancedLayout, modeIcon, bleIcon, powerText, statusIcon, wifiIcon, recordingText, movingProgress, bottomIcon, modeShortcut, modeLayout, modeParamText, modeButton, homeButton, ptzButton, movePhotoButton);
    }
    // id still holds the ID that failed, so the resource name identifies exactly the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
