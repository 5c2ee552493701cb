/*
 * Follows the ActivityStack singleton through one activity's lifecycle. Starting the activity
 * raises the count by one and makes it the top activity. Stopping and destroying it restores the
 * count, and if nothing else held the app in front, onFront and then onBack reach a registered
 * listener in that order. The listener records each callback into a list; it is added before each
 * test and removed after, so the singleton keeps no stale listener between tests.
 */
package appstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The app comes to the front with its first started activity and goes to the back when the last one stops. */
@RunWith(RobolectricTestRunner.class)
public class ActivityStackTest {

    /**
     * Events keep their arrival order, so the assertion checks the order as well as the content.
     */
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

    @Before
    public void setUp() {
        ActivityStack.getInstance().addAppStateListener(listener);
    }

    @After
    public void tearDown() {
        ActivityStack.getInstance().removeAppStateListener(listener);
    }

    @Test
    public void frontThenBackAndTopActivity() {
        // The app registers the stack at its start; activities other tests left open stay counted.
        int before = ActivityStack.getInstance().getActivityCount();
        // If other open activities already keep the app in front, neither transition fires, so the
        // expected list is then empty.
        boolean wasForeground = ActivityStack.getInstance().isForeground();
        ActivityController<FragmentActivity> controller =
                Robolectric.buildActivity(FragmentActivity.class).setup();
        assertSame(controller.get(), ActivityStack.getInstance().getTopActivity());
        assertEquals(before + 1, ActivityStack.getInstance().getActivityCount());

        controller.pause().stop();
        controller.destroy();

        assertEquals(wasForeground ? List.of() : List.of("front", "back"), events);
        assertEquals(before, ActivityStack.getInstance().getActivityCount());
        // The destroyed activity must no longer be reported as the top one.
        assertNotSame(controller.get(), ActivityStack.getInstance().getTopActivity());
    }
}
