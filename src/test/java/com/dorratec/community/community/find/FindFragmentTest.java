/*
 * Checks the discover page of the community tab. With one activity on the server, MainActivity
 * opens on position 2, the tab switches to its discover page, and the test waits for the page
 * title to show that activity's name. Clicking the activity image must start ActiveDetailActivity
 * with the activity's id; the test builds that screen from the intent and waits for its view model
 * before checking the title and the web view's URL. setUp logs a user in and waits for the
 * callback, and tearDown destroys every opened screen in reverse.
 */
package com.dorratec.community.community.find;

import static com.dorratec.zyplay.OnScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.dorratec.accountcore.data.database.model.UserInfo;
import com.dorratec.community.R;
import com.dorratec.community.community.active.detail.ActiveDetailActivity;
import com.dorratec.zyplay.app.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import account.AccountRepository;
import app.net.ApiCallback;
import app.repository3.ShareUrls;
import server.AccountRoutes;
import server.AppHosts;
import server.CommunityRoutes;
import server.MeRoutes;
import server.SocialRoutes;
import server.StubServer;

/** The main screen's community tab, discover page: its activity card shows the newest activity and opens its page. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

    private StubServer server;
    private SocialRoutes social;
    /**
     * Both the main screen and the detail screen are added here, so tearDown destroys the detail
     * first.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start();
        AccountRoutes accounts = AccountRoutes.addTo(server);
        CommunityRoutes.addTo(server);
        MeRoutes.addTo(server);
        social = SocialRoutes.addTo(server);
        AppHosts.pointAt(server);
        accounts.addUser("a@example.com", "secret123");
        // Counted down by either callback; the assert after await only proves one arrived, not
        // that the login worked.
        CountDownLatch done = new CountDownLatch(1);
        AccountRepository.getInstance().loginByPassword("", "a@example.com", "secret123", new ApiCallback<UserInfo>() {
            @Override
            public void onSuccess(UserInfo result) {
                done.countDown();
            }

            @Override
            public void onError(Throwable e, int code, String message) {
                done.countDown();
            }
        });
        await(() -> done.getCount() == 0);
        assertEquals(0, done.getCount());
    }

    @After
    public void tearDown() {
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        ShadowLooper.idleMainLooper();
        AccountRepository.getInstance().clearSession();
        server.stop();
    }

    @Test
    public void theActivityCardOpensTheActivitysPage() throws Exception {
        int id = social.addActivity("Night ride", "2026-01-01 00:00:00", "2099-01-01 00:00:00");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("position", 2);
        ActivityController<MainActivity> mainController = Robolectric.buildActivity(MainActivity.class, start).setup();
        opened.add(mainController);
        MainActivity main = mainController.get();
        // Runs tasks posted within a second on the main looper, so the community tab's fragments
        // exist before they are used.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNotNull(main.communityFragment);
        // Checking the radio button selects the discover page, whose findFragment then shows the
        // activity.
        main.communityFragment.tabGroup.check(R.id.community_rb_active);
        FindFragment find = main.communityFragment.findFragment;
        // String.valueOf turns a null text into "null" instead of throwing while the view is still
        // empty.
        await(() -> "Night ride".equals(String.valueOf(find.titleView.getText())));
        assertEquals("Night ride", find.titleView.getText().toString());

        find.activeImage.performClick();
        // The click only records the intent on the main activity's shadow; the detail screen is
        // then built from that same intent.
        Intent detail = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(id, detail.getIntExtra(ActiveDetailActivity.EXTRA_ACTIVE_ID, -1));
        ActivityController<ActiveDetailActivity> pageController = Robolectric.buildActivity(ActiveDetailActivity.class, detail).setup();
        opened.add(pageController);
        ActiveDetailActivity page = pageController.get();
        // Both the LiveData value and its data are checked, since a value can be set before its
        // data is.
        await(() -> page.viewModel.getActives().getValue() != null && page.viewModel.getActives().getValue().data != null);

        assertEquals("Night ride", page.titleView.getText().toString());
        // The web view must have loaded the page URL that ShareUrls builds from the same id.
        assertEquals(ShareUrls.getActUrl(id), Shadows.shadowOf(page.webView).getLastLoadedUrl());
    }
}
