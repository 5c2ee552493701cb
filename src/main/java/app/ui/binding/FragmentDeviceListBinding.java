/*
 * Declares the data-binding class for the fragment_device_list layout: final fields for its views
 * plus two bindable variables, an actions object and a view model. The setters are abstract, so
 * storing a variable and refreshing bound expressions belong to a concrete subclass, while the
 * getters only read the fields. Every inflate and bind overload funnels into the ViewDataBinding
 * helpers with the same layout ID. Each uses the default binding component unless a deprecated
 * overload is given one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.list.StatusView;
import com.dorratec.zyplay.app.me.mydevice.DeviceBindViewModel;
import com.dorratec.zyplay.app.me.mydevice.DeviceListFragment;

public abstract class FragmentDeviceListBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeviceListRoot;

  @NonNull
  public final ConstraintLayout ctlConnectedDevice;

  @NonNull
  public final FrameLayout flDeviceListTitle;

  @NonNull
  public final ImageView ivConnected;

  @NonNull
  public final ImageView ivTitleLeft;

  @NonNull
  public final RecyclerView rcMyDeviceList;

  @NonNull
  public final Button reset;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView tvConnectDeviceModel;

  @NonNull
  public final TextView tvConnectDeviceName;

  @NonNull
  public final TextView tvMyDevice;

  @NonNull
  public final TextView tvRecentConnected;

  /**
   * Starts as null, and getItem reads it back unchanged.
   */
  @Bindable
  public DeviceListFragment.DeviceListActions mItem;

  @Bindable
  public DeviceBindViewModel mViewModel;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor. The view arguments are
   * stored once in final fields and never reassigned.
   */
  public FragmentDeviceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDeviceListRoot, ConstraintLayout ctlConnectedDevice,
      FrameLayout flDeviceListTitle, ImageView ivConnected, ImageView ivTitleLeft,
      RecyclerView rcMyDeviceList, Button reset, StatusView statusView,
      TextView tvConnectDeviceModel, TextView tvConnectDeviceName, TextView tvMyDevice,
      TextView tvRecentConnected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeviceListRoot = clDeviceListRoot;
    this.ctlConnectedDevice = ctlConnectedDevice;
    this.flDeviceListTitle = flDeviceListTitle;
    this.ivConnected = ivConnected;
    this.ivTitleLeft = ivTitleLeft;
    this.rcMyDeviceList = rcMyDeviceList;
    this.reset = reset;
    this.statusView = statusView;
    this.tvConnectDeviceModel = tvConnectDeviceModel;
    this.tvConnectDeviceName = tvConnectDeviceName;
    this.tvMyDevice = tvMyDevice;
    this.tvRecentConnected = tvRecentConnected;
  }

  /**
   * Abstract here. getItem below reads mItem directly, so it reflects a new item only if the
   * implementing setter stores it in mItem.
   */
  public abstract void setItem(@Nullable DeviceListFragment.DeviceListActions item);

  @Nullable
  public DeviceListFragment.DeviceListActions getItem() {
    return mItem;
  }

  public abstract void setViewModel(@Nullable DeviceBindViewModel viewModel);

  @Nullable
  public DeviceBindViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes no parent, so the root is inflated unattached, with the default
    // component from DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here: inflateInternal inflates fragment_device_list and returns
    // the binding made for it, typed by the explicit type argument.
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, com.dorratec.zyplay.R.layout.fragment_device_list, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceListBinding>inflateInternal(inflater, com.dorratec.zyplay.R.layout.fragment_device_list, null, false, component);
  }

  public static FragmentDeviceListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceListBinding bind(@NonNull View view, @Nullable Object component) {
    // The three-argument bind called here is the ViewDataBinding helper, not this overload, and
    // the cast assumes the view was built from fragment_device_list.
    return (FragmentDeviceListBinding)bind(component, view, com.dorratec.zyplay.R.layout.fragment_device_list);
  }
}
