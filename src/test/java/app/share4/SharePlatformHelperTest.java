/*
 * Drives the share helper singleton under Robolectric, where no platform apps are installed, and
 * collects the string resource ids that reach onError2. One test shares to "WeChat" from a built
 * activity, drains the main looper, and expects exactly one error carrying the
 * WeChat-not-installed message. The other calls the helper's error mapping and platform parsing
 * directly. ShareContext is initialised with the application before each test.
 */
package app.share4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.os.Looper;

import com.dorratec.community.R;
import com.dorratec.community.data.share.ShareInfo;
import com.dorratec.share.common.constant.SupportedPlatformEnum;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import share.ShareContext;

/** Sharing a work to a platform whose app is not on the phone shows that platform's message. */
@RunWith(RobolectricTestRunner.class)
public class SharePlatformHelperTest {

    /**
     * Filled only by onError2; the other callbacks do nothing, so its size counts the errors
     * alone.
     */
    private final List<Integer> errors = new ArrayList<>();
    private final SharePlatformHelper.ShareCallback callback = new SharePlatformHelper.ShareCallback() {
        @Override
        public void onDismiss() {
        }

        @Override
        public void onError2(int errorMsg) {
            errors.add(errorMsg);
        }

        @Override
        public void onCancel2() {
        }

        @Override
        public void onComplete2() {
        }
    };

    @Before
    public void setUp() {
        ShareContext.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sharingToWeChatWithoutWeChatInstalledReportsItIsNotInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        SharePlatformHelper.getInstance().shareToPlatform(activity, "WeChat",
                new ShareInfo("A work", "https://example.com/works/1", "", ""), callback);
        // Runs the work posted to Robolectric's main looper, so errors can be counted; without it
        // the error could still be pending.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, errors.size());
        assertEquals(R.string.me_wechat_uninstalled, (int) errors.get(0));
    }

    @Test
    public void onlyTheNotInstalledCodeGetsAPlatformMessage() {
        SharePlatformHelper helper = SharePlatformHelper.getInstance();

        // Code 2 maps to the platform's not-installed message, with QQ_ZONE given the QQ one,
        // while code 4 falls back to the generic request error.
        assertEquals(R.string.me_qq_uninstalled, helper.getShareErrorMessage(SupportedPlatformEnum.QQ_ZONE, 2));
        assertEquals(R.string.me_request_error, helper.getShareErrorMessage(SupportedPlatformEnum.QQ, 4));
        // Parsing is case-sensitive here: lower-case "wechat" is UNKNOWN, while "WeChat" is the
        // name shared to above.
        assertEquals(SupportedPlatformEnum.UNKNOWN, helper.parsePlatform("wechat"));
    }
}
