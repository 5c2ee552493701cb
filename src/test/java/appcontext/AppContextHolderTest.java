/*
 * Checks that AppContextHolder and ContextProvider give back the running Robolectric application
 * and its application context with no registration step.
 */
package appcontext;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The holder finds the running application by itself; nothing has to register it. */
@RunWith(RobolectricTestRunner.class)
public class AppContextHolderTest {

    @Test
    public void givesTheRunningApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, AppContextHolder.getInstance().getApplication());
        // assertSame demands the very same instances that the application itself returns, not
        // merely equal ones.
        assertSame(app.getApplicationContext(), AppContextHolder.getInstance().getContext());
        assertSame(app.getApplicationContext(), ContextProvider.getInstance().getContext());
    }
}
