package com.dorratec.zyplay.app.cam;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Temporary: opens each screen of the part to find what stops it. */
@RunWith(RobolectricTestRunner.class)
public class Cams2SmokeTest {
    private void open(Class<? extends Activity> c, Intent intent) {
        try {
            Robolectric.buildActivity(c, intent).setup();
            ShadowLooper.idleMainLooper();
            System.out.println("SMOKE OK " + c.getSimpleName());
        } catch (Throwable t) {
            System.out.println("SMOKE FAIL " + c.getSimpleName());
            t.printStackTrace(System.out);
        }
    }

    private Intent i(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    @Test
    public void openAll() {
        Intent cam = i(com.dorratec.zyplay.app.cam.main.CamMainActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("connect", true);
        b.putBoolean("canChangeConnect", true);
        cam.putExtra("key", b);
        open(com.dorratec.zyplay.app.cam.main.CamMainActivity.class, cam);
        open(com.dorratec.zyplay.app.cam.album.CamAlbumActivity.class, i(com.dorratec.zyplay.app.cam.album.CamAlbumActivity.class));
        open(com.dorratec.zyplay.app.cam.player.CamPlayerActivity.class, i(com.dorratec.zyplay.app.cam.player.CamPlayerActivity.class));
        open(com.dorratec.zyplay.app.blackcard.BlackCardCameraActivity.class, i(com.dorratec.zyplay.app.blackcard.BlackCardCameraActivity.class));
        open(com.dorratec.zyplay.app.blackcard.set.BlackCardSettingActivity.class, i(com.dorratec.zyplay.app.blackcard.set.BlackCardSettingActivity.class));
        open(com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoActivity.class, i(com.dorratec.zyplay.app.blackcard.set.info.DeviceInfoActivity.class));
        open(com.dorratec.zyplay.app.blackcard.set.pelmefen.PelmeFenActivity.class, i(com.dorratec.zyplay.app.blackcard.set.pelmefen.PelmeFenActivity.class));
        open(com.dorratec.zyplay.app.blackcard.set.scenemode.SceneModeActivity.class, i(com.dorratec.zyplay.app.blackcard.set.scenemode.SceneModeActivity.class));
        open(com.dorratec.zyplay.app.blackcard.set.strength.MotorStrengthActivity.class, i(com.dorratec.zyplay.app.blackcard.set.strength.MotorStrengthActivity.class));
        open(com.dorratec.zyplay.app.sport.main.SpcMainActivity.class, i(com.dorratec.zyplay.app.sport.main.SpcMainActivity.class));
        open(com.dorratec.zyplay.app.sport.settings.SpcSettingsActivity.class, i(com.dorratec.zyplay.app.sport.settings.SpcSettingsActivity.class));
    }
}
