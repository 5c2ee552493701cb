/*
 * Holds typed references to the views of the dialog_camera_camera layout that bind looks up, so
 * callers reach them through fields instead of repeated id searches. Callers usually start at
 * inflate, which builds the view tree and hands its root to bind. bind looks up each child by id
 * in a fixed order and calls the constructor only when all of them are present. A missing view
 * stops bind at the first id not found and raises a NullPointerException naming that id. The
 * result cannot be changed: every field is final and set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot. When the object
 * comes from bind, every public view field is non-null, because any null lookup aborts
 * construction.
 */
public final class CameraSettingsBinding2 implements ViewBinding {
  /**
   * The inflated root itself. bind casts rootView to LinearLayout, so the layout's top element
   * must be a LinearLayout or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final CheckBox antiShake;

  @NonNull
  public final LinearLayout antiShakeLayout;

  @NonNull
  public final ScrollView cameraFlashScrollView;

  @NonNull
  public final ScrollView cameraGridScrollView;

  @NonNull
  public final ScrollView cameraMainScrollView;

  @NonNull
  public final ScrollView cameraManualScrollView;

  @NonNull
  public final RecyclerView cameraPhotoResolutionList;

  @NonNull
  public final NestedScrollView cameraResolutionLayout;

  @NonNull
  public final RecyclerView cameraVideoResolutionList;

  @NonNull
  public final ScrollView cameraWhiteBalanceScrollView;

  /**
   * The OptionView fields fall into groups by prefix: flash, grid, manual and white balance. Each
   * group has an entry ending in Option alongside its choices, and resolutionOption stands alone.
   * bind looks each one up by its own id, and a missing one aborts the whole binding.
   */
  @NonNull
  public final OptionView flashAuto;

  @NonNull
  public final OptionView flashOff;

  @NonNull
  public final OptionView flashOpen;

  @NonNull
  public final OptionView flashOption;

  @NonNull
  public final OptionView flashTorch;

  @NonNull
  public final OptionView gridCenter;

  @NonNull
  public final OptionView gridGrid;

  @NonNull
  public final OptionView gridGridDiagonals;

  @NonNull
  public final OptionView gridNone;

  @NonNull
  public final OptionView gridOption;

  @NonNull
  public final OptionView manualOff;

  @NonNull
  public final OptionView manualOn;

  @NonNull
  public final OptionView manualOption;

  @NonNull
  public final OptionView resolutionOption;

  @NonNull
  public final OptionView whiteBalanceAuto;

  @NonNull
  public final OptionView whiteBalanceCloudyDaylight;

  @NonNull
  public final OptionView whiteBalanceDaylight;

  @NonNull
  public final OptionView whiteBalanceFluorescent;

  @NonNull
  public final OptionView whiteBalanceIncandescent;

  @NonNull
  public final OptionView whiteBalanceOption;

  /**
   * Holds a nested binding rather than a view. bind finds the widget_title_bar view and wraps it
   * with WidgetTitleBarBinding.bind, so title-bar members are reached through that binding instead
   * of through a raw View.
   */
  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  public CameraSettingsBinding2(@NonNull LinearLayout rootView, @NonNull CheckBox antiShake,
      @NonNull LinearLayout antiShakeLayout, @NonNull ScrollView cameraFlashScrollView,
      @NonNull ScrollView cameraGridScrollView, @NonNull ScrollView cameraMainScrollView,
      @NonNull ScrollView cameraManualScrollView,
      @NonNull RecyclerView cameraPhotoResolutionList,
      @NonNull NestedScrollView cameraResolutionLayout,
      @NonNull RecyclerView cameraVideoResolutionList,
      @NonNull ScrollView cameraWhiteBalanceScrollView, @NonNull OptionView flashAuto,
      @NonNull OptionView flashOff, @NonNull OptionView flashOpen, @NonNull OptionView flashOption,
      @NonNull OptionView flashTorch, @NonNull OptionView gridCenter,
      @NonNull OptionView gridGrid, @NonNull OptionView gridGridDiagonals,
      @NonNull OptionView gridNone, @NonNull OptionView gridOption, @NonNull OptionView manualOff,
      @NonNull OptionView manualOn, @NonNull OptionView manualOption,
      @NonNull OptionView resolutionOption, @NonNull OptionView whiteBalanceAuto,
      @NonNull OptionView whiteBalanceCloudyDaylight, @NonNull OptionView whiteBalanceDaylight,
      @NonNull OptionView whiteBalanceFluorescent,
      @NonNull OptionView whiteBalanceIncandescent, @NonNull OptionView whiteBalanceOption,
      @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootLayout = rootView;
    this.antiShake = antiShake;
    this.antiShakeLayout = antiShakeLayout;
    this.cameraFlashScrollView = cameraFlashScrollView;
    this.cameraGridScrollView = cameraGridScrollView;
    this.cameraMainScrollView = cameraMainScrollView;
    this.cameraManualScrollView = cameraManualScrollView;
    this.cameraPhotoResolutionList = cameraPhotoResolutionList;
    this.cameraResolutionLayout = cameraResolutionLayout;
    this.cameraVideoResolutionList = cameraVideoResolutionList;
    this.cameraWhiteBalanceScrollView = cameraWhiteBalanceScrollView;
    this.flashAuto = flashAuto;
    this.flashOff = flashOff;
    this.flashOpen = flashOpen;
    this.flashOption = flashOption;
    this.flashTorch = flashTorch;
    this.gridCenter = gridCenter;
    this.gridGrid = gridGrid;
    this.gridGridDiagonals = gridGridDiagonals;
    this.gridNone = gridNone;
    this.gridOption = gridOption;
    this.manualOff = manualOff;
    this.manualOn = manualOn;
    this.manualOption = manualOption;
    this.resolutionOption = resolutionOption;
    this.whiteBalanceAuto = whiteBalanceAuto;
    this.whiteBalanceCloudyDaylight = whiteBalanceCloudyDaylight;
    this.whiteBalanceDaylight = whiteBalanceDaylight;
    this.whiteBalanceFluorescent = whiteBalanceFluorescent;
    this.whiteBalanceIncandescent = whiteBalanceIncandescent;
    this.whiteBalanceOption = whiteBalanceOption;
    this.widgetTitleBar = widgetTitleBar;
  }

  /**
   * Satisfies ViewBinding with the same LinearLayout that getRootLayout returns, widened to View.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  /**
   * Same object as getRoot, but typed as LinearLayout so callers need no cast.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootLayout;
  }

  /**
   * With no parent, the inflater has no container to build layout params from, so the root's XML
   * layout attributes are not applied to it and the root stays detached.
   */
  @NonNull
  public static CameraSettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraSettingsBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent this way still lets the inflater create
    // layout params for the new root from parent. It also makes inflate return the layout's own
    // root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.dialog_camera_camera, parent, false);
    // Attaching is done by hand after inflation. A true attachToParent with a null parent throws
    // NullPointerException on the next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout, not only one built by inflate. It
   * searches beneath rootView and returns a new binding on each successful call.
   */
  @NonNull
  public static CameraSettingsBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block and skips the return. The only way to reach the
    // code after the closing brace is such a break, and id then holds the id that failed.
    missingId: {
      id = R.id.anti_shake;
      // findChildViewById casts its result to the declared type. A view found under this id but of
      // another class therefore throws ClassCastException here rather than yielding null.
      CheckBox antiShake = ViewBindings.findChildViewById(rootView, id);
      if (antiShake == null) {
        break missingId;
      }

      id = R.id.anti_shake_layout;
      LinearLayout antiShakeLayout = ViewBindings.findChildViewById(rootView, id);
      if (antiShakeLayout == null) {
        break missingId;
      }

      id = R.id.camera_flash_scrollView;
      ScrollView cameraFlashScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlashScrollView == null) {
        break missingId;
      }

      id = R.id.camera_grid_scrollView;
      ScrollView cameraGridScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cameraGridScrollView == null) {
        break missingId;
      }

      id = R.id.camera_main_scrollView;
      ScrollView cameraMainScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cameraMainScrollView == null) {
        break missingId;
      }

      id = R.id.camera_manual_scrollView;
      ScrollView cameraManualScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cameraManualScrollView == null) {
        break missingId;
      }

      id = R.id.camera_photo_resolution_list;
      RecyclerView cameraPhotoResolutionList = ViewBindings.findChildViewById(rootView, id);
      if (cameraPhotoResolutionList == null) {
        break missingId;
      }

      id = R.id.camera_resolution_layout;
      // Declared as NestedScrollView, unlike the other scroll containers, which are typed
      // ScrollView. Changing this element's class in the layout means changing both this local and
      // the field.
      NestedScrollView cameraResolutionLayout = ViewBindings.findChildViewById(rootView, id);
      if (cameraResolutionLayout == null) {
        break missingId;
      }

      id = R.id.camera_video_resolution_list;
      RecyclerView cameraVideoResolutionList = ViewBindings.findChildViewById(rootView, id);
      if (cameraVideoResolutionList == null) {
        break missingId;
      }

      id = R.id.camera_whiteBalance_scrollView;
      ScrollView cameraWhiteBalanceScrollView = ViewBindings.findChildViewById(rootView, id);
      if (cameraWhiteBalanceScrollView == null) {
        break missingId;
      }

      id = R.id.flash_auto;
      OptionView flashAuto = ViewBindings.findChildViewById(rootView, id);
      if (flashAuto == null) {
        break missingId;
      }

      id = R.id.flash_off;
      OptionView flashOff = ViewBindings.findChildViewById(rootView, id);
      if (flashOff == null) {
        break missingId;
      }

      id = R.id.flash_open;
      OptionView flashOpen = ViewBindings.findChildViewById(rootView, id);
      if (flashOpen == null) {
        break missingId;
      }

      id = R.id.flash_option;
      OptionView flashOption = ViewBindings.findChildViewById(rootView, id);
      if (flashOption == null) {
        break missingId;
      }

      id = R.id.flash_torch;
      OptionView flashTorch = ViewBindings.findChildViewById(rootView, id);
      if (flashTorch == null) {
        break missingId;
      }

      id = R.id.grid_center;
      OptionView gridCenter = ViewBindings.findChildViewById(rootView, id);
      if (gridCenter == null) {
        break missingId;
      }

      id = R.id.grid_grid;
      OptionView gridGrid = ViewBindings.findChildViewById(rootView, id);
      if (gridGrid == null) {
        break missingId;
      }

      id = R.id.grid_grid_diagonals;
      OptionView gridGridDiagonals = ViewBindings.findChildViewById(rootView, id);
      if (gridGridDiagonals == null) {
        break missingId;
      }

      id = R.id.grid_none;
      OptionView gridNone = ViewBindings.findChildViewById(rootView, id);
      if (gridNone == null) {
        break missingId;
      }

      id = R.id.grid_option;
      OptionView gridOption = ViewBindings.findChildViewById(rootView, id);
      if (gridOption == null) {
        break missingId;
      }

      id = R.id.manual_off;
      OptionView manualOff = ViewBindings.findChildViewById(rootView, id);
      if (manualOff == null) {
        break missingId;
      }

      id = R.id.manual_on;
      OptionView manualOn = ViewBindings.findChildViewById(rootView, id);
      if (manualOn == null) {
        break missingId;
      }

      id = R.id.manual_option;
      OptionView manualOption = ViewBindings.findChildViewById(rootView, id);
      if (manualOption == null) {
        break missingId;
      }

      id = R.id.resolution_option;
      OptionView resolutionOption = ViewBindings.findChildViewById(rootView, id);
      if (resolutionOption == null) {
        break missingId;
      }

      id = R.id.white_balance_auto;
      OptionView whiteBalanceAuto = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceAuto == null) {
        break missingId;
      }

      id = R.id.white_balance_cloudy_daylight;
      OptionView whiteBalanceCloudyDaylight = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceCloudyDaylight == null) {
        break missingId;
      }

      id = R.id.white_balance_daylight;
      OptionView whiteBalanceDaylight = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceDaylight == null) {
        break missingId;
      }

      id = R.id.white_balance_fluorescent;
      OptionView whiteBalanceFluorescent = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceFluorescent == null) {
        break missingId;
      }

      id = R.id.white_balance_incandescent;
      OptionView whiteBalanceIncandescent = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceIncandescent == null) {
        break missingId;
      }

      id = R.id.whiteBalance_option;
      OptionView whiteBalanceOption = ViewBindings.findChildViewById(rootView, id);
      if (whiteBalanceOption == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      // Looked up as a plain View without a cast. Checking what it must contain is left to
      // WidgetTitleBarBinding.bind.
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // Reached only when every lookup above returned non-null. Arguments must follow the
      // constructor's parameter order, because many share the type OptionView and a swap would
      // still compile.
      return new CameraSettingsBinding2((LinearLayout) rootView, antiShake, antiShakeLayout,
          cameraFlashScrollView, cameraGridScrollView, cameraMainScrollView, cameraManualScrollView,
          cameraPhotoResolutionList, cameraResolutionLayout, cameraVideoResolutionList,
          cameraWhiteBalanceScrollView, flashAuto, flashOff, flashOpen, flashOption, flashTorch,
          gridCenter, gridGrid, gridGridDiagonals, gridNone, gridOption, manualOff, manualOn,
          manualOption, resolutionOption, whiteBalanceAuto, whiteBalanceCloudyDaylight,
          whiteBalanceDaylight, whiteBalanceFluorescent, whiteBalanceIncandescent,
          whiteBalanceOption, binding_widgetTitleBar);
    }
    // getResourceName turns the failed id into the package:type/entry form for the message. It
    // throws Resources.NotFoundException instead if the id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups stop at the first failure, a layout missing several views reports only the
    // earliest one in the order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
