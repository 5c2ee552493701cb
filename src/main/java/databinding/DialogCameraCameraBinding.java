/*
 * Gathers the 31 required views of the camera settings dialog layout into public final fields.
 * These include a nested header binding, many option views, two size lists and several panels.
 * bind walks the IDs in a fixed order and stops at the first absent one, throwing a
 * NullPointerException with its resource name. Only when all 31 are found does it cast the root to
 * LinearLayout and call the private constructor. The lookups in bind, not the field names, show
 * which ID fills each field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_camera_camera that CameraDialogFragment uses.
 */
public final class DialogCameraCameraBinding implements ViewBinding {
  /**
   * Returned by getRoot; the cast in bind needs the layout's root element to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built by DialogCameraCameraHeaderBinding.bind from the view with ID header, so its button and
   * title are reached through this object.
   */
  @NonNull
  public final DialogCameraCameraHeaderBinding header;

  /**
   * Typed as plain View, so callers get only View methods on it without casting.
   */
  @NonNull
  public final View loadingView;

  /**
   * Holds the view with ID flash_option. secondOption to fifthOption hold grid_option,
   * manual_option, resolution_option and whiteBalance_option, in that order.
   */
  @NonNull
  public final OptionView firstOption;

  @NonNull
  public final OptionView secondOption;

  @NonNull
  public final OptionView thirdOption;

  @NonNull
  public final OptionView fourthOption;

  @NonNull
  public final OptionView fifthOption;

  @NonNull
  public final View overlayView;

  /**
   * videoSizeList and photoSizeList are separate RecyclerViews found by ID; nothing here sets
   * their adapters or layout managers.
   */
  @NonNull
  public final RecyclerView videoSizeList;

  @NonNull
  public final RecyclerView photoSizeList;

  @NonNull
  public final View listPanel;

  /**
   * Holds the view with ID white_balance_auto. exposureOption, whiteBalanceOption, isoOption and
   * shutterOption hold white_balance_daylight, white_balance_cloudy_daylight,
   * white_balance_incandescent and white_balance_fluorescent.
   */
  @NonNull
  public final OptionView zoomOption;

  @NonNull
  public final OptionView exposureOption;

  @NonNull
  public final OptionView whiteBalanceOption;

  @NonNull
  public final OptionView isoOption;

  @NonNull
  public final OptionView shutterOption;

  @NonNull
  public final View photoPanel;

  /**
   * Holds the view with ID manual_on; saturationOption below holds manual_off.
   */
  @NonNull
  public final OptionView sharpnessOption;

  @NonNull
  public final OptionView saturationOption;

  @NonNull
  public final View videoPanel;

  /**
   * Holds the view with ID grid_none. meteringOption, afModeOption and hdrOption hold grid_grid,
   * grid_grid_diagonals and grid_center.
   */
  @NonNull
  public final OptionView focusModeOption;

  @NonNull
  public final OptionView meteringOption;

  @NonNull
  public final OptionView afModeOption;

  @NonNull
  public final OptionView hdrOption;

  @NonNull
  public final View exposurePanel;

  /**
   * Holds the view with ID flash_auto. gridOption, levelOption and histogramOption hold flash_off,
   * flash_open and flash_torch, so gridOption is not the view with ID grid_option, which is
   * secondOption.
   */
  @NonNull
  public final OptionView aspectOption;

  @NonNull
  public final OptionView gridOption;

  @NonNull
  public final OptionView levelOption;

  @NonNull
  public final OptionView histogramOption;

  /**
   * The check box and the row holding it are bound separately, so each can be changed on its own.
   */
  @NonNull
  public final CheckBox stabilizeCheckBox;

  @NonNull
  public final LinearLayout stabilizeRow;

  /**
   * Private, so bind is the only source of instances; it supplies the 31 views by position, and
   * most share the type OptionView, so a reordered argument would still compile.
   */
  private DialogCameraCameraBinding(@NonNull LinearLayout rootView, @NonNull DialogCameraCameraHeaderBinding header, @NonNull View loadingView, @NonNull OptionView firstOption, @NonNull OptionView secondOption, @NonNull OptionView thirdOption, @NonNull OptionView fourthOption, @NonNull OptionView fifthOption, @NonNull View overlayView, @NonNull RecyclerView videoSizeList, @NonNull RecyclerView photoSizeList, @NonNull View listPanel, @NonNull OptionView zoomOption, @NonNull OptionView exposureOption, @NonNull OptionView whiteBalanceOption, @NonNull OptionView isoOption, @NonNull OptionView shutterOption, @NonNull View photoPanel, @NonNull OptionView sharpnessOption, @NonNull OptionView saturationOption, @NonNull View videoPanel, @NonNull OptionView focusModeOption, @NonNull OptionView meteringOption, @NonNull OptionView afModeOption, @NonNull OptionView hdrOption, @NonNull View exposurePanel, @NonNull OptionView aspectOption, @NonNull OptionView gridOption, @NonNull OptionView levelOption, @NonNull OptionView histogramOption, @NonNull CheckBox stabilizeCheckBox, @NonNull LinearLayout stabilizeRow) {
    this.rootView = rootView;
    this.header = header;
    this.loadingView = loadingView;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.thirdOption = thirdOption;
    this.fourthOption = fourthOption;
    this.fifthOption = fifthOption;
    this.overlayView = overlayView;
    this.videoSizeList = videoSizeList;
    this.photoSizeList = photoSizeList;
    this.listPanel = listPanel;
    this.zoomOption = zoomOption;
    this.exposureOption = exposureOption;
    this.whiteBalanceOption = whiteBalanceOption;
    this.isoOption = isoOption;
    this.shutterOption = shutterOption;
    this.photoPanel = photoPanel;
    this.sharpnessOption = sharpnessOption;
    this.saturationOption = saturationOption;
    this.videoPanel = videoPanel;
    this.focusModeOption = focusModeOption;
    this.meteringOption = meteringOption;
    this.afModeOption = afModeOption;
    this.hdrOption = hdrOption;
    this.exposurePanel = exposurePanel;
    this.aspectOption = aspectOption;
    this.gridOption = gridOption;
    this.levelOption = levelOption;
    this.histogramOption = histogramOption;
    this.stabilizeCheckBox = stabilizeCheckBox;
    this.stabilizeRow = stabilizeRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCameraCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached so the parent only supplies layout parameters; when attachToParent is true
   * the parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogCameraCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_camera_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCameraCameraBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The header is looked up first, so a missing header view is reported before any other
      // absent ID.
      id = R.id.header;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }
      // Any view missing inside the header throws from DialogCameraCameraHeaderBinding.bind,
      // naming main_button or title_view rather than an ID of this layout.
      DialogCameraCameraHeaderBinding header = DialogCameraCameraHeaderBinding.bind(headerView);

      id = R.id.loading_view;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The five top-level options are read in this order; the first absent one is the ID named in
      // the error.
      id = R.id.flash_option;
      OptionView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.grid_option;
      OptionView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.manual_option;
      OptionView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      id = R.id.resolution_option;
      OptionView fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.whiteBalance_option;
      OptionView fifthOption = ViewBindings.findChildViewById(rootView, id);
      if (fifthOption == null) {
        break missingId;
      }

      id = R.id.overlay_view;
      View overlayView = ViewBindings.findChildViewById(rootView, id);
      if (overlayView == null) {
        break missingId;
      }

      id = R.id.video_size_list;
      RecyclerView videoSizeList = ViewBindings.findChildViewById(rootView, id);
      if (videoSizeList == null) {
        break missingId;
      }

      id = R.id.photo_size_list;
      RecyclerView photoSizeList = ViewBindings.findChildViewById(rootView, id);
      if (photoSizeList == null) {
        break missingId;
      }

      id = R.id.list_panel;
      View listPanel = ViewBindings.findChildViewById(rootView, id);
      if (listPanel == null) {
        break missingId;
      }

      // The five white balance IDs fill zoomOption through shutterOption, one for one in this
      // order.
      id = R.id.white_balance_auto;
      OptionView zoomOption = ViewBindings.findChildViewById(rootView, id);
      if (zoomOption == null) {
        break missingId;
      }

      id = R.id.white_balance_daylight;
      OptionView exposureOption = ViewBindings.findChildViewById(rootView, id);
      if (exposureOption == null) {
        break missingId;
      }

      id = R.id.white_balance_cloudy_daylight;
      OptionView whiteBalanceOption = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceOption == null) {
        break missingId;
      }

      id = R.id.white_balance_incandescent;
      OptionView isoOption = ViewBindings.findChildViewById(rootView, id);
      if (isoOption == null) {
        break missingId;
      }

      id = R.id.white_balance_fluorescent;
      OptionView shutterOption = ViewBindings.findChildViewById(rootView, id);
      if (shutterOption == null) {
        break missingId;
      }

      id = R.id.photo_panel;
      View photoPanel = ViewBindings.findChildViewById(rootView, id);
      if (photoPanel == null) {
        break missingId;
      }

      id = R.id.manual_on;
      OptionView sharpnessOption = ViewBindings.findChildViewById(rootView, id);
      if (sharpnessOption == null) {
        break missingId;
      }

      id = R.id.manual_off;
      OptionView saturationOption = ViewBindings.findChildViewById(rootView, id);
      if (saturationOption == null) {
        break missingId;
      }

      id = R.id.video_panel;
      View videoPanel = ViewBindings.findChildViewById(rootView, id);
      if (videoPanel == null) {
        break missingId;
      }

      // The four grid IDs fill focusModeOption through hdrOption, one for one in this order.
      id = R.id.grid_none;
      OptionView focusModeOption = ViewBindings.findChildViewById(rootView, id);
      if (focusModeOption == null) {
        break missingId;
      }

      id = R.id.grid_grid;
      OptionView meteringOption = ViewBindings.findChildViewById(rootView, id);
      if (meteringOption == null) {
        break missingId;
      }

      id = R.id.grid_grid_diagonals;
      OptionView afModeOption = ViewBindings.findChildViewById(rootView, id);
      if (afModeOption == null) {
        break missingId;
      }

      id = R.id.grid_center;
      OptionView hdrOption = ViewBindings.findChildViewById(rootView, id);
      if (hdrOption == null) {
        break missingId;
      }

      id = R.id.exposure_panel;
      View exposurePanel = ViewBindings.findChildViewById(rootView, id);
      if (exposurePanel == null) {
        break missingId;
      }

      // The four flash IDs fill aspectOption through histogramOption, one for one in this order.
      id = R.id.flash_auto;
      OptionView aspectOption = ViewBindings.findChildViewById(rootView, id);
      if (aspectOption == null) {
        break missingId;
      }

      id = R.id.flash_off;
      OptionView gridOption = ViewBindings.findChildViewById(rootView, id);
      if (gridOption == null) {
        break missingId;
      }

      id = R.id.flash_open;
      OptionView levelOption = ViewBindings.findChildViewById(rootView, id);
      if (levelOption == null) {
        break missingId;
      }

      id = R.id.flash_torch;
      OptionView histogramOption = ViewBindings.findChildViewById(rootView, id);
      if (histogramOption == null) {
        break missingId;
      }

      // The last two lookups; a layout lacking only the stabilize row is caught here, after every
      // other view has been found.
      id = R.id.stabilize_check_box;
      CheckBox stabilizeCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (stabilizeCheckBox == null) {
        break missingId;
      }

      id = R.id.stabilize_row;
      LinearLayout stabilizeRow = ViewBindings.findChildViewById(rootView, id);
      if (stabilizeRow == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; a root that is not a LinearLayout throws
      // ClassCastException here instead of the missing-view error.
      return new DialogCameraCameraBinding((LinearLayout) rootView, header, loadingView, firstOption, secondOption, thirdOption, fourthOption, fifthOption, overlayView, videoSizeList, photoSizeList, listPanel, zoomOption, exposureOption, whiteBalanceOption, isoOption, shutterOption, photoPanel, sharpnessOption, saturationOption, videoPanel, focusModeOption, meteringOption, afModeOption, hdrOption, exposurePanel, aspectOption, gridOption, levelOption, histogramOption, stabilizeCheckBox, stabilizeRow);
    }
    // id still holds the ID whose lookup failed, so the message names that view, as
    // package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
