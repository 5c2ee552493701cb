/*
 * Activity base that answers the network contract by asking NetworkUtils2 about Wi-Fi and mobile
 * connectivity and by reporting whether its NetDelegate is active.
 */
package com.dorratec.editor.netconfig;

import video.picker.WindowSetupActivity;

import com.dorratec.common.util.NetworkUtils2;

import df.NetConfigContract;

import df.NetDelegate;

public class BaseEditorNetActivity extends WindowSetupActivity implements NetConfigContract {

    /**
     * Built with this activity as its argument when the instance is created, so it exists before
     * any lifecycle callback runs.
     */
    public NetDelegate netDelegate = new NetDelegate(this);

    public BaseEditorNetActivity() {
        super(0);
    }

    @Override
    public boolean isWifiNetwork() {
        return NetworkUtils2.isWifiConnected(this);
    }

    @Override
    public boolean isMobileNetwork() {
        return NetworkUtils2.isMobileConnected(this);
    }

    @Override
    public boolean isNetDelegateActive() {
        return netDelegate.isActive();
    }

    @Override
    public void setAutoBuffering(boolean isAutoBuffering) {

    }
}
