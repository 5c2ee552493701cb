/*
 * Tests SettingPresenterImpl without a screen by handing it RecordingView, a SettingView that
 * keeps the last value passed to each setter. One test writes a file under the cache folder, loads
 * the size, clears the cache, and expects the zero size, the file deleted and the cache folder
 * itself kept. The other stores the usage flag as false, calls start with no user signed in, and
 * expects the view to be told usage off with logout and bind hidden.
 */
package com.dorratec.zyplay.app.me.set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.text.format.Formatter;

import androidx.annotation.NonNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import settings.SettingsStoreImpl;

/** Settings: clearing the cache empties the cache folders and the size shown drops to nothing. */
@RunWith(RobolectricTestRunner.class)
public class SettingPresenterImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void clearingTheCacheDropsTheSizeShown() throws Exception {
        // The file sits in a subfolder, so clearing must reach nested folders, not just files at
        // the top of the cache folder.
        File cached = new File(context.getCacheDir(), "thumbs/a.jpg");
        assertTrue(cached.getParentFile().isDirectory() || cached.getParentFile().mkdirs());
        // 200,000 bytes make the size loaded first differ from the formatted size of 0.
        Files.write(cached.toPath(), new byte[200_000]);
        RecordingView view = new RecordingView();
        SettingPresenterImpl presenter = new SettingPresenterImpl(view);

        presenter.loadCacheSize(context);
        // The size is read straight after the call, so loadCacheSize and clearCache are both
        // expected to report to the view before they return.
        String before = view.cacheSize;
        presenter.clearCache(context);

        assertNotEquals(before, view.cacheSize);
        assertEquals(Formatter.formatFileSize(context, 0), view.cacheSize);
        assertFalse(cached.exists());
        assertTrue("the cache folder itself stays", context.getCacheDir().isDirectory());
    }

    @Test
    public void startShowsTheStoredSwitchesAndHidesLogoutWhenSignedOut() {
        // Every field of RecordingView starts as true, so each false asserted below proves start
        // called that setter with false.
        SettingsStoreImpl.getInstance().resetUsage(false);
        RecordingView view = new RecordingView();
        new SettingPresenterImpl(view).start();

        assertFalse(view.usage);
        assertFalse(view.logoutVisible);
        assertFalse(view.bindVisible);
    }

    /**
     * Only the setters the tests assert on store values; the messages, enabled state and presenter
     * calls are accepted and ignored.
     */
    private final class RecordingView implements SettingContract.SettingView {
        String cacheSize;
        boolean usage = true;
        boolean logoutVisible = true;
        boolean bindVisible = true;

        @Override
        public void showCacheSize(String cache) {
            cacheSize = cache;
        }

        @Override
        public void setUsageChecked(boolean isUse) {
            usage = isUse;
        }

        @Override
        public void setEnabledChecked(boolean enable) {
        }

        @Override
        public void setLogoutVisible(boolean isShow) {
            logoutVisible = isShow;
        }

        @Override
        public void setBindOptionVisible(boolean isShow) {
            bindVisible = isShow;
        }

        @Override
        public void showMessage(String messageStr) {
        }

        @Override
        public void showMessage(int strResId) {
        }

        @Override
        public void setPresenter(@NonNull SettingContract.SettingPresenter presenter) {
        }

        @NonNull
        @Override
        public Context getNonNullContext() {
            // Hands the presenter the test's application context, the same one whose cache folder
            // the test writes to.
            return context;
        }
    }
}
