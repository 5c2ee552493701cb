/*
 * Keeps one shared scan filter and starts or stops device scanning on DeviceManager with it;
 * CallbackAdapter gives listeners empty defaults, so a subclass overrides only the callbacks it
 * needs.
 */
package com.dorratec.device.connection;

import app.callback2.DeviceListener;

import com.dorratec.device.DeviceManager;

import java.util.Objects;

import java.util.Date;

public final class ConnectionConfig {
  /**
   * Starts as the builder's default, so registerCallback works before setFilter is ever called.
   */
  private FragmentSwitcher filter;

  private ConnectionConfig() {
    filter = new FragmentSwitcher.ScanConfigBuilder().build();
  }

  public static ConnectionConfig getInstance() {
    return ConnectionConfigHolder.instance;
  }

  private static class ConnectionConfigHolder {
    private static final ConnectionConfig instance = new ConnectionConfig();
  }

  public ConnectionConfig setFilter(FragmentSwitcher filter) {
    // A null filter throws NullPointerException and the old one stays; returning this allows
    // chained calls.
    this.filter = Objects.requireNonNull(filter);
    return this;
  }

  public void registerCallback(long duration, ConnectionConfig.CallbackAdapter callback) {
    // The duration and the filter's scan config go straight to DeviceManager's startScan.
    DeviceManager.DeviceHolder.getInstance().startScan(callback, duration, false, filter.getScanConfig());
  }

  public void unregisterCallback() {
    DeviceManager.DeviceHolder.getInstance().stopScan();
  }

  public abstract static class CallbackAdapter implements DeviceListener {

    @Override
    public void onStart() {

    }

    @Override
    public void onTime(Date retryDate) {

    }

    @Override
    public void onError2(Throwable throwable) {

    }

    @Override
    public void onReady() {

    }

    @Override
    public void onConnect() {

    }

    @Override
    public void onDisconnect() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onCalibrate() {

    }
  }
}
