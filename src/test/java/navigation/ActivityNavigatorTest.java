/*
 * Checks that ActivityNavigator.start launches an intent whose component is the given screen
 * class, read back from the Robolectric shadow of the calling activity.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A screen's start(activity) helper opens the named screen from the current one. */
@RunWith(RobolectricTestRunner.class)
public class ActivityNavigatorTest {

    /**
     * Serves only as the component named in the intent; it is never launched here.
     */
    public static class TargetActivity extends Activity {
    }

    @Test
    public void startOpensTheNamedScreen() {
        // setup takes the activity through create, start and resume so it can start another one.
        Activity current = Robolectric.buildActivity(Activity.class).setup().get();

        ActivityNavigator.start(current, TargetActivity.class);

        // The shadow records started intents instead of launching them, so the next one is the
        // intent start produced.
        Intent started = shadowOf(current).getNextStartedActivity();
        assertEquals(TargetActivity.class.getName(), started.getComponent().getClassName());
    }
}
