/*
 * Maps this module's data-binding layouts to their generated binding classes and property ids to
 * their names, for the androidx data-binding runtime. A layout resource id is first translated
 * through layoutIds into a small local constant, and getDataBinder switches on that constant,
 * checks the root view's tag and builds the matching binding. getLayoutId goes the other way, from
 * a root tag string to a layout resource id, using LayoutIds. Layouts this mapper does not know
 * yield null or 0, and collectDependencies lists the library-module mappers that the runtime can
 * consult for them.
 */
package com.dorratec.zyplay;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.DeviceUnbindBinding;
import app.databinding.CamControlBindingImpl;
import app.databinding.DeviceDetailBinding2;
import app.ui.binding.ConfirmDialogBinding;
import binding.DialogCamConfirmBindingImpl;
import binding.FragmentCamMainBindingImpl;
import app.ui.binding.MyDeviceBinding;
import app.ui.binding.FirmwareUpdateBinding2;
import app.databinding.MeBindingImpl;
import app.ui.binding.CameraSettingsBindingImpl;
import binding.WidgetDialogCamTitleBarBindingImpl;
import app.ui.binding.PlainDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout keys run from 1 to 12 and must stay distinct and above zero, because
   * SparseIntArray.get answers 0 for a missing key and getDataBinder treats 0 as "not this
   * module's layout".
   */
  public static final int bindDeviceListItemLayout = 1;

  public static final int deviceDetailFragLayout = 2;

  public static final int dialogBindDeviceLayout = 3;

  public static final int dialogCamConfirmLayout = 4;

  public static final int fragmentCamMainLayout = 5;

  public static final int fragmentDeviceListLayout = 6;

  public static final int fragmentFirmwareUpdateLayout = 7;

  public static final int fragmentMeLayout = 8;

  public static final int viewCamPtzSettingLayout = 9;

  public static final int viewCamRockerLayout = 10;

  public static final int widgetDialogCamTitleBarLayout = 11;

  public static final int widgetDialogLineLayout = 12;

  /**
   * Keyed by R.layout resource id, valued by the local keys above; every layout with a case in
   * getDataBinder needs an entry here, or its lookup yields 0 and the method returns null.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(12);

  static {
    layoutIds.put(R.layout.bind_device_list_item, bindDeviceListItemLayout);
    layoutIds.put(R.layout.device_detail_frag, deviceDetailFragLayout);
    layoutIds.put(R.layout.dialog_bind_device, dialogBindDeviceLayout);
    layoutIds.put(R.layout.dialog_cam_confirm, dialogCamConfirmLayout);
    layoutIds.put(R.layout.fragment_cam_main, fragmentCamMainLayout);
    layoutIds.put(R.layout.fragment_device_list, fragmentDeviceListLayout);
    layoutIds.put(R.layout.fragment_firmware_update, fragmentFirmwareUpdateLayout);
    layoutIds.put(R.layout.fragment_me, fragmentMeLayout);
    layoutIds.put(R.layout.view_cam_ptz_setting, viewCamPtzSettingLayout);
    layoutIds.put(R.layout.view_cam_rocker, viewCamRockerLayout);
    layoutIds.put(R.layout.widget_dialog_cam_title_bar, widgetDialogCamTitleBarLayout);
    layoutIds.put(R.layout.widget_dialog_line, widgetDialogLineLayout);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Eight mappers follow, so the initial capacity matches the list exactly; adding a library
    // module means adding its mapper here.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcore.DataBinderMapperImpl());
    result.add(new com.dorratec.accountcoreui.DataBinderMapperImpl());
    result.add(new com.dorratec.accountui.DataBinderMapperImpl());
    result.add(new com.dorratec.community.DataBinderMapperImpl());
    result.add(new com.dorratec.component.DataBinderMapperImpl());
    result.add(new com.dorratec.image.DataBinderMapperImpl());
    result.add(new com.dorratec.live.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get gives null for an id with no entry in BrIds, so unknown ids come back as
    // null rather than failing.
    return BrIds.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_me maps to 8 (fragmentMeLayout); a layout id registered by
    // another module is absent and maps to 0.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Zero means the layout belongs elsewhere, so the tag check is skipped and the method falls
    // through to return null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The root tag identifies which layout variant was inflated, so a known layout whose root
      // has no tag cannot be bound and fails at once instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact "_0" tag for its layout; with R.layout.fragment_me and
      // tag "layout/fragment_me_0" a MeBindingImpl is built, while "layout/fragment_me_1" ends in
      // an IllegalArgumentException naming the received tag.
      switch(localizedLayoutId) {
        case  bindDeviceListItemLayout: {
          if ("layout/bind_device_list_item_0".equals(tag)) {
            return new DeviceUnbindBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for bind_device_list_item is invalid. Received: " + tag);
        }
        case  deviceDetailFragLayout: {
          if ("layout/device_detail_frag_0".equals(tag)) {
            return new DeviceDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for device_detail_frag is invalid. Received: " + tag);
        }
        case  dialogBindDeviceLayout: {
          if ("layout/dialog_bind_device_0".equals(tag)) {
            return new ConfirmDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_bind_device is invalid. Received: " + tag);
        }
        case  dialogCamConfirmLayout: {
          if ("layout/dialog_cam_confirm_0".equals(tag)) {
            return new DialogCamConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cam_confirm is invalid. Received: " + tag);
        }
        case  fragmentCamMainLayout: {
          if ("layout/fragment_cam_main_0".equals(tag)) {
            return new FragmentCamMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cam_main is invalid. Received: " + tag);
        }
        case  fragmentDeviceListLayout: {
          if ("layout/fragment_device_list_0".equals(tag)) {
            return new MyDeviceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_list is invalid. Received: " + tag);
        }
        case  fragmentFirmwareUpdateLayout: {
          if ("layout/fragment_firmware_update_0".equals(tag)) {
            return new FirmwareUpdateBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_firmware_update is invalid. Received: " + tag);
        }
        case  fragmentMeLayout: {
          if ("layout/fragment_me_0".equals(tag)) {
            return new MeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
        }
        case  viewCamPtzSettingLayout: {
          if ("layout/view_cam_ptz_setting_0".equals(tag)) {
            return new CameraSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cam_ptz_setting is invalid. Received: " + tag);
        }
        case  viewCamRockerLayout: {
          if ("layout/view_cam_rocker_0".equals(tag)) {
            return new CamControlBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_cam_rocker is invalid. Received: " + tag);
        }
        case  widgetDialogCamTitleBarLayout: {
          if ("layout/widget_dialog_cam_title_bar_0".equals(tag)) {
            return new WidgetDialogCamTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_cam_title_bar is invalid. Received: " + tag);
        }
        case  widgetDialogLineLayout: {
          if ("layout/widget_dialog_line_0".equals(tag)) {
            return new PlainDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_dialog_line is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in layoutIds, since every case either returns a
    // binding or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0 before the HashMap lookup, and so does any tag not listed in LayoutIds,
    // keeping the return value a plain int.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutTags.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array yields null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws; every
    // other path through this overload ends in null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class LayoutIds {
    /**
     * Keyed by the root tag string that getDataBinder expects, valued by the layout resource id;
     * entries mirror the twelve cases in the switch above.
     */
    public static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(12);

  static {
    layoutTags.put("layout/bind_device_list_item_0", R.layout.bind_device_list_item);
    layoutTags.put("layout/device_detail_frag_0", R.layout.device_detail_frag);
    layoutTags.put("layout/dialog_bind_device_0", R.layout.dialog_bind_device);
    layoutTags.put("layout/dialog_cam_confirm_0", R.layout.dialog_cam_confirm);
    layoutTags.put("layout/fragment_cam_main_0", R.layout.fragment_cam_main);
    layoutTags.put("layout/fragment_device_list_0", R.layout.fragment_device_list);
    layoutTags.put("layout/fragment_firmware_update_0", R.layout.fragment_firmware_update);
    layoutTags.put("layout/fragment_me_0", R.layout.fragment_me);
    layoutTags.put("layout/view_cam_ptz_setting_0", R.layout.view_cam_ptz_setting);
    layoutTags.put("layout/view_cam_rocker_0", R.layout.view_cam_rocker);
    layoutTags.put("layout/widget_dialog_cam_title_bar_0", R.layout.widget_dialog_cam_title_bar);
    layoutTags.put("layout/widget_dialog_line_0", R.layout.widget_dialog_line);
  }
  }
  public static class BrIds {
    /**
     * Index is the binding property id and the value is its name; 45 entries cover ids 0 through
     * 44 with no gaps.
     */
    public static final SparseArray<String> brNames = new SparseArray<>(45);

  static {
    // Id 0, "_all", is the entry for the whole set of properties rather than any single named one.
    brNames.put(0, "_all");
    brNames.put(1, "arrowDown");
    brNames.put(2, "arrowLeft");
    brNames.put(3, "arrowRight");
    brNames.put(4, "arrowUp");
    brNames.put(5, "bindViewModel");
    brNames.put(6, "checked");
    brNames.put(7, "click");
    brNames.put(8, "clickProxy");
    brNames.put(9, "darkMode");
    brNames.put(10, "dealStatus");
    brNames.put(11, "deviceInfo");
    brNames.put(12, "deviceName");
    brNames.put(13, "direction");
    brNames.put(14, "emptyImage");
    brNames.put(15, "errorImage");
    brNames.put(16, "extras");
    brNames.put(17, "feedback");
    brNames.put(18, "head");
    brNames.put(19, "index");
    brNames.put(20, "info");
    brNames.put(21, "isBlack");
    brNames.put(22, "isBlackBg");
    brNames.put(23, "isCami");
    brNames.put(24, "item");
    brNames.put(25, "itemInfo");
    brNames.put(26, "mBatteryVM");
    brNames.put(27, "mCcsParamsVM");
    brNames.put(28, "mConnectedVM");
    brNames.put(29, "mProxy");
    brNames.put(30, "mSensorVM");
    brNames.put(31, "mVideoVM");
    brNames.put(32, "mVtVM");
    brNames.put(33, "model");
    brNames.put(34, "netStatus");
    brNames.put(35, "position");
    brNames.put(36, "rockerEnable");
    brNames.put(37, "rockerVisible");
    brNames.put(38, "server");
    brNames.put(39, "showButtonIfError");
    brNames.put(40, "spannableKeywordClick");
    brNames.put(41, "tintColor");
    brNames.put(42, "title");
    brNames.put(43, "viewClickable");
    brNames.put(44, "viewModel");
  }
  }
}
