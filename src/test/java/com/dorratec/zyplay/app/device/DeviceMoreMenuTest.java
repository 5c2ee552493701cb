/*
 * Starts a StubServer with the account, me and device routes and points the app's hosts at it. It
 * then connects a StandInGimbal whose Stabilizer and GimbalStandIn share one Model constant. The
 * test opens MainActivity on the device tab and picks the product of that model through
 * ProductChooseActivity, passing the result back by hand. It then taps two entries of the More
 * popup and checks which activity each one starts and with which extras. tearDown takes these down
 * in the reverse order of setup.
 */
package com.dorratec.zyplay.app.device;

import static com.dorratec.zyplay.OnScreen.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.PopupWindow;

import com.dorratec.community.school.SchoolActivity;
import com.dorratec.device.StandInGimbal;
import com.dorratec.device.Stabilizer;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.device.choose.ProductChooseActivity;
import com.dorratec.zyplay.app.main.MainActivity;
import com.dorratec.zyplay.app.support.SupportCameraActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import device.GimbalStandIn;
import device.GimbalStandInDevice;
import server.AccountRoutes;
import server.AppHosts;
import server.DeviceRoutes;
import server.MeRoutes;
import server.StubServer;

/**
 * The device tab's More menu with a Weebill Lab linked: its supported-cameras entry opens the camera search for that
 * gimbal's page, and its School entry opens the school.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DeviceMoreMenuTest {
    private final StandInGimbal gimbal = new StandInGimbal();
    private StubServer server;
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
        // The same Model constant goes to the GimbalStandIn and to the Stabilizer, so the
        // connected device matches the product the test picks later.
        gimbal.connect(new Stabilizer(new GimbalStandInDevice(new GimbalStandIn(Model.WEEBILL_LAB),
                Model.WEEBILL_LAB.getName(), "02:00:00:00:00:03"), Model.WEEBILL_LAB, 0));
    }

    @After
    public void tearDown() {
        main.pause().stop().destroy();
        gimbal.disconnect();
        server.stop();
    }

    /** Opens the tab's More menu from its button and taps the entry; the menu closes. */
    private void tapMoreEntry(DeviceFragment tab, int entry) {
        tap(tab.viewBinding.moreButton);
        // The popup is taken as the latest one the application shadow has seen, so this relies on
        // the More button's popup being the last popup shown.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // Drops earlier recorded starts, such as the chooser's, so the next getNextStartedActivity
        // returns only what the entry tap starts.
        shadowOf(main.get()).clearNextStartedActivities();
        tap(popup.getContentView().findViewById(entry));
        // The entry tap must also close the menu.
        assertFalse(popup.isShowing());
    }

    @Test
    public void theMoreMenuOpensTheSupportedCamerasOfThePageAndTheSchool() {
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0)).setup();
        // Advances a full second of looper time so the work that startup posts with delays has run
        // before the tab is read.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DeviceFragment tab = main.get().deviceFragment;

        // the user turns to the camera gimbals' page and chooses the linked Weebill Lab there
        tab.viewBinding.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        tap(tab.viewBinding.scanButton);
        // Robolectric only records the start-for-result, so the test builds the chooser itself
        // from the captured intent.
        Intent choose = shadowOf(main.get()).getNextStartedActivityForResult().intent;
        ActivityController<ProductChooseActivity> chooser = Robolectric.buildActivity(ProductChooseActivity.class, choose).setup();
        // Clicks the first product whose model array contains the linked model; the break keeps it
        // to one click.
        for (ProductInfoEntity.ProductInfo product : chooser.get().adapter.getItems()) {
            if (Arrays.asList(product.getModel()).contains(Model.WEEBILL_LAB)) {
                chooser.get().adapter.itemClickListener.onItemClick(null, product);
                break;
            }
        }
        // Hands the chooser's result intent back to the main activity with the same request
        // intent, as if the chooser had returned.
        shadowOf(main.get()).receiveResult(choose, ProductChooseActivity.RESULT_PRODUCT_SELECTED,
                shadowOf(chooser.get()).getResultIntent());
        chooser.pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        tapMoreEntry(tab, R.id.tv_support);
        Intent started = shadowOf(main.get()).getNextStartedActivity();
        assertNotNull("nothing opened", started);
        assertEquals(SupportCameraActivity.class.getName(), started.getComponent().getClassName());
        // The default -1 makes a missing id extra fail the check rather than match.
        assertEquals(Model.WEEBILL_LAB.getCode(), started.getIntExtra(SupportCameraActivity.EXTRA_DEV_ID, -1));
        assertEquals(Model.WEEBILL_LAB.getName(), started.getStringExtra(SupportCameraActivity.EXTRA_DEV_NAME));

        tapMoreEntry(tab, R.id.tv_school);
        // The School entry goes through the same open, tap and close path as the first entry.
        assertEquals(SchoolActivity.class.getName(), shadowOf(main.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
