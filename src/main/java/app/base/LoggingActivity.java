/*
 * Activity base that logs each main lifecycle callback, tagged with the concrete class name, and
 * hands out resources wrapped by ResourceUtils.
 */
package app.base;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.dorratec.common.util.ResourceUtils;

import app.logging.CrashlyticsLogger;

public class LoggingActivity extends AppCompatActivity {

    /**
     * getClass() gives the runtime subclass, e.g. SkinActivity, not LoggingActivity.
     */
    public final String tag = getClass().getSimpleName();

    public Resources cachedResources = null;

    @Override
    public Resources getResources() {
        // The framework Resources is fetched once and kept; each call still passes it through
        // ResourceUtils.wrap.
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        return ResourceUtils.wrap(cachedResources);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Each callback logs before calling super, so the entry is recorded ahead of the
        // framework's own handling.
        logLifecycle("onCreate");
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        logLifecycle("onDestroy");
        super.onDestroy();
    }

    @Override
    public void onPause() {
        logLifecycle("onPause");
        super.onPause();
    }

    @Override
    public void onResume() {
        logLifecycle("onResume");
        super.onResume();
    }

    @Override
    public void onStart() {
        logLifecycle("onStart");
        super.onStart();
    }

    @Override
    public void onStop() {
        logLifecycle("onStop");
        super.onStop();
    }

    public void logLifecycle(String lifecycle) {
        CrashlyticsLogger.logMessage("activity_lifecycle", tag + ", " + lifecycle);
    }
}
