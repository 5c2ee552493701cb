package com.dorratec.zyplay.app.me.mydevice;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

import app.databinding.DeviceDetailBinding2;
import app.ui.binding.MyDeviceBinding;

/**
 * The "my devices" screens' part of the app's com.dorratec.zyplay.DataBinderMapperImpl (the device
 * list and the device detail), with the same layouts, tags and classes, for as long as that mapper
 * waits on the camera screens' bindings. The library's root mapper loads it by package name, so
 * nothing else in the build depends on these screens; it can go once the app's mapper compiles.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    String name;
    if (layoutId == R.layout.fragment_device_list) {
      name = "fragment_device_list";
    } else if (layoutId == R.layout.device_detail_frag) {
      name = "device_detail_frag";
    } else {
      return null;
    }
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (!("layout/" + name + "_0").equals(tag)) {
      throw new IllegalArgumentException("The tag for " + name + " is invalid. Received: " + tag);
    }
    if (layoutId == R.layout.fragment_device_list) {
      return new MyDeviceBinding(component, view);
    }
    return new DeviceDetailBinding2(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if ("layout/fragment_device_list_0".equals(tag)) {
      return R.layout.fragment_device_list;
    }
    if ("layout/device_detail_frag_0".equals(tag)) {
      return R.layout.device_detail_frag;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The variable names stay with the app's DataBinderMapperImpl.
    return null;
  }
}
