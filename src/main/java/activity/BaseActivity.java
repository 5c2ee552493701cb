/*
 * Base activity that logs each lifecycle callback under the runtime class's simple name, before
 * the superclass runs. It also wraps resource lookup so the superclass's Resources object is kept
 * after the first call and passed to ResourceUtils.validate on every call. Subclasses inherit both
 * behaviours by extending it.
 */
package activity;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import logging.LogUtil;

import com.dorratec.common.util.ResourceUtils;

public class BaseActivity
        extends AppCompatActivity {

    /**
     * Computed per instance from the runtime class, so a subclass logs its own name rather than
     * "BaseActivity".
     */
    public final String tag = getClass().getSimpleName();

    public Resources cachedResources = null;

    // resources are fetched once from super and validated on every call
    @Override
    public Resources getResources() {
        // Only the first call reaches super.getResources(); later calls reuse the field, even if
        // the superclass would now return another object.
        if (cachedResources == null) {
            cachedResources = super.getResources();
        }
        ResourceUtils.validate(cachedResources);
        return cachedResources;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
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

    /**
     * Each log line has the form "<class name>, <callback>", for example "DataBindingActivity,
     * onStart", sent under the "activity_lifecycle" key.
     */
    public void logLifecycle(String methodName) {
        LogUtil.logMessage("activity_lifecycle", tag + ", " + methodName);
    }

}
