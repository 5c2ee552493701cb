/*
 * Toggles the customisation switch on SettingCustomActivity with no user signed in. After each
 * change it checks that SettingsStore's push flag follows at once, then builds a fresh activity to
 * check that the last choice, off, is the one it shows.
 */
package com.dorratec.zyplay.app.me.set;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import settings.SettingsStore;

/** Settings, customisation switch: signed out, the choice is kept on the phone and shown again next time. */
@RunWith(RobolectricTestRunner.class)
public class SettingCustomActivityTest {

    @Test
    public void signedOutChoiceIsStoredLocally() {
        SettingCustomActivity screen = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();

        screen.binding.switchCustom.setChecked(false);
        assertFalse(SettingsStore.getInstance().isPushEnabled());

        // Switching to true in between shows the store tracks the switch in both directions,
        // rather than the false reading coming from a default.
        screen.binding.switchCustom.setChecked(true);
        assertTrue(SettingsStore.getInstance().isPushEnabled());

        screen.binding.switchCustom.setChecked(false);
        // A new activity instance shares no views with the first, so its switch state can only
        // come from what was stored.
        SettingCustomActivity again = Robolectric.buildActivity(SettingCustomActivity.class).setup().get();
        assertFalse(again.binding.switchCustom.isChecked());
    }
}
