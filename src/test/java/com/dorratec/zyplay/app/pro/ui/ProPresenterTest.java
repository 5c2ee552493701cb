package com.dorratec.zyplay.app.pro.ui;

import static org.junit.Assert.assertEquals;

import com.dorratec.zyplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;

import app.camera.data.SettingsPreferences;

/** The pro screen's presenter: the delay and battery icons it gives the screen. */
@RunWith(RobolectricTestRunner.class)
public class ProPresenterTest {

    private static ProPresenter newPresenter() {
        // Every ProView call returns nothing: the screen is not needed for the icons.
        ProContract.ProView view = (ProContract.ProView) Proxy.newProxyInstance(
                ProContract.ProView.class.getClassLoader(), new Class<?>[]{ProContract.ProView.class},
                (proxy, method, args) -> null);
        return new ProPresenter(view);
    }

    @Test
    public void delayIconFollowsTheSavedDelay() {
        ProPresenter presenter = newPresenter();
        SettingsPreferences.Holder.INSTANCE.setCaptureDelay(5);
        assertEquals(R.drawable.ic_pro_delay_5s, presenter.getDelayIcon());
        // A delay the menu does not offer shows the 0 s icon.
        SettingsPreferences.Holder.INSTANCE.setCaptureDelay(3);
        assertEquals(R.drawable.ic_pro_delay_0s, presenter.getDelayIcon());
    }

    @Test
    public void batteryIconTakesTheTensBand() {
        ProPresenter presenter = newPresenter();
        assertEquals(R.drawable.ic_pro_phone_battery_40, presenter.batteryIconFor(47));
        assertEquals(R.drawable.ic_pro_phone_battery_100, presenter.batteryIconFor(100));
        // An unknown level (-1) shows the lowest icon.
        assertEquals(R.drawable.ic_pro_phone_battery_10, presenter.batteryIconFor(-1));
    }
}
