/*
 * Opens MainActivity on the device tab against a StubServer and checks that the pager holds one
 * page per entry in the presenter's products, the last page being an ImageBoxProductionFragment.
 * It then opens the chooser from the scan button, picks the second row, passes the result back to
 * the main activity and checks that the first page's product and the presenter's current model
 * follow the pick. tearDown destroys the chooser before the main activity, and skips either
 * controller that was never built.
 */
package com.dorratec.zyplay.app.device.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.device.DeviceFragment;
import com.dorratec.zyplay.app.device.DevicePresenter;
import com.dorratec.zyplay.app.device.ImageBoxProductionFragment;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import server.AccountRoutes;
import server.AppHosts;
import server.DeviceRoutes;
import server.MeRoutes;
import server.StubServer;

/** The device tab's product pages, and choosing another product of the page's type. */
@RunWith(RobolectricTestRunner.class)
public class ProductChooseActivityTest {
    private StubServer server;
    private ActivityController<MainActivity> mainController;
    private ActivityController<ProductChooseActivity> listController;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes.addTo(server);
        MeRoutes.addTo(server);
        DeviceRoutes.addTo(server);
        AppHosts.pointAt(server);
    }

    @After
    public void tearDown() {
        if (listController != null) {
            listController.pause().stop().destroy();
        }
        if (mainController != null) {
            mainController.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theChosenProductIsShownOnItsPage() {
        Intent open = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 0);
        mainController = Robolectric.buildActivity(MainActivity.class, open).setup();
        MainActivity main = mainController.get();
        // One second of looper time lets the work that startup posts with delays run before the
        // pages are counted.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        DeviceFragment tab = main.deviceFragment;
        DevicePresenter presenter = (DevicePresenter) tab.presenter;
        // one page per product type, the accessory's an image box page
        int pages = tab.viewBinding.viewPager.getAdapter().getCount();
        assertEquals(presenter.products.size(), pages);
        // pages - 1 is the last index: with four products, getItem(3) must be the image box page.
        assertTrue(tab.pagerAdapter.getItem(pages - 1) instanceof ImageBoxProductionFragment);

        // "choose" on the first page opens the list of that page's type
        tab.viewBinding.scanButton.performClick();
        Intent choose = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ProductChooseActivity.class.getName(), choose.getComponent().getClassName());
        listController = Robolectric.buildActivity(ProductChooseActivity.class, choose).setup();
        ProductChooseActivity list = listController.get();
        // Picking index 1 requires at least two rows.
        assertTrue(list.adapter.getItemCount() > 1);
        ProductInfoEntity.ProductInfo picked = list.adapter.getItem(1);
        // the row's click
        list.adapter.itemClickListener.onItemClick(null, picked);
        assertTrue(list.isFinishing());
        assertEquals(ProductChooseActivity.RESULT_PRODUCT_SELECTED, shadowOf(list).getResultCode());

        // back on the tab, the page shows the product picked
        shadowOf(main).receiveResult(choose, ProductChooseActivity.RESULT_PRODUCT_SELECTED, shadowOf(list).getResultIntent());
        ShadowLooper.idleMainLooper();
        // Page 0 is checked because the scan button was pressed while the first page was showing;
        // its ref id must be the picked one, and the current model must be the first entry of the
        // pick's model array.
        assertEquals(picked.getRefId(), presenter.products.get(0).getRefId());
        assertEquals(picked.getModel()[0], presenter.getCurrentModel());
        // The title is only checked to be non-null, not for a particular text.
        assertNotNull(tab.viewBinding.titleView.getText());
    }
}
