/*
 * Initialises ShareContext with the Robolectric application and checks the static fields the share
 * platforms read. Both context fields must hold the application context, and both configs' app ids
 * must read as empty strings.
 */
package share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** What the share platforms read from ShareContext once the app has initialised it. */
@RunWith(RobolectricTestRunner.class)
public class ShareContextTest {

    @Test
    public void initHandsTheApplicationContextToThePlatforms() {
        Application app = RuntimeEnvironment.getApplication();

        ShareContext.init(app);

        assertTrue(ShareContext.isInitialized());
        assertSame(app.getApplicationContext(), ShareContext.context);
        // Both fields are compared by identity, so context and application must be one object.
        assertSame(ShareContext.context, ShareContext.application);
        assertEquals("", ShareContext.qqConfig.getAppId());
        assertEquals("", ShareContext.config.getWeChatAppId());
    }
}
