package com.dorratec.zyplay;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.MeBindingImpl;
import app.ui.binding.CameraSettingsBindingImpl;
import app.ui.binding.ConfirmDialogBinding;
import app.ui.binding.DeviceUnbindBinding;
import app.ui.binding.PlainDataBinding;
import binding.WidgetDialogCamTitleBarBindingImpl;

/**
 * The part of this module's DataBinderMapperImpl whose binding classes compile already (the me
 * tab, the bound-device row, the camera PTZ settings, the camera dialogs' title bar and divider
 * line, the device bind dialog), so that those layouts bind while DataBinderMapperImpl itself waits on the device and
 * camera screens' bindings. Same layouts, tags and classes as there, so whichever of the two the
 * root mapper asks first gives the same binding; this one can go once DataBinderMapperImpl
 * compiles.
 */
public class ReadyDataBinderMapper extends DataBinderMapper {

  private static final int[] LAYOUTS = {R.layout.fragment_me, R.layout.bind_device_list_item,
      R.layout.view_cam_ptz_setting, R.layout.widget_dialog_cam_title_bar, R.layout.widget_dialog_line,
      R.layout.dialog_bind_device};

  private static final String[] NAMES = {"fragment_me", "bind_device_list_item",
      "view_cam_ptz_setting", "widget_dialog_cam_title_bar", "widget_dialog_line",
      "dialog_bind_device"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int index = indexOf(layoutId);
    if (index < 0) {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + NAMES[index] + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + NAMES[index] + " is invalid. Received: " + tag);
    }
    switch (index) {
      case 0:
        return new MeBindingImpl(component, view);
      case 1:
        return new DeviceUnbindBinding(component, view);
      case 2:
        return new CameraSettingsBindingImpl(component, view);
      case 3:
        return new WidgetDialogCamTitleBarBindingImpl(component, view);
      case 5:
        return new ConfirmDialogBinding(component, view);
      default:
        return new PlainDataBinding(component, view);
    }
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    for (int i = 0; i < NAMES.length; i++) {
      if (("layout/" + NAMES[i] + "_0").equals(tag)) {
        return LAYOUTS[i];
      }
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variable names stay with DataBinderMapperImpl.
    return null;
  }

  private static int indexOf(int layoutId) {
    for (int i = 0; i < LAYOUTS.length; i++) {
      if (LAYOUTS[i] == layoutId) {
        return i;
      }
    }
    return -1;
  }
}
