package appstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app comes to the front with its first started activity and goes to the back when the last one stops. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    private final List<String> events = new ArrayList<>();
    private final ActivityStack.AppStateListener listener = new ActivityStack.AppStateListener() {
        @Override
        public void onBack() {
            events.add("back");
        }

        @Override
        public void onFront() {
            events.add("front");
        }
    };
    private Application application;

    @Before
    public void setUp() {
        application = RuntimeEnvironment.getApplication();
        ActivityStack.getInstance().register(application);
        ActivityStack.getInstance().addAppStateListener(listener);
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().removeAppStateListener(listener);
        ActivityStack.getInstance().unregister(application);
    }

    @Test
    public void frontThenBackAndTopActivity() {
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        assertSame(controller.get(), ActivityStack.getInstance().getTopActivity());
        assertEquals(1, ActivityStack.getInstance().getActivityCount());

        controller.pause().stop();
        controller.destroy();

        assertEquals(List.of("front", "back"), events);
        assertNull(ActivityStack.getInstance().getTopActivity());
    }
}
