/*
 * Keeps the open activities in creation order and counts the started ones to tell when the app is
 * in front. The activity list and pendingCreated are guarded by the instance lock, but
 * startedCount changes outside it. The listener and callback lists are copy-on-write, so a
 * listener can add or remove listeners while a dispatch is running.
 */
package appstack;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's open activities, newest last, kept from the application's activity callbacks once
 * register is called. It tells the app state listeners when the app comes to the front (the first
 * activity starts) and goes to the back (the last started activity stops), and hands each created
 * activity, after its onCreate, to the activity callbacks.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {

    /**
     * onFront fires when the started count goes from 0 to 1, and onBack fires when it goes from 1
     * to 0.
     */
    public interface AppStateListener {
        void onBack();

        void onFront();
    }

    public interface ActivityCallback {
        void onActivityCreated(@NonNull Activity activity);
    }

    private static final ActivityStack INSTANCE = new ActivityStack();

    private final List<Activity> activities = new ArrayList<>();
    private final List<AppStateListener> appStateListeners = new CopyOnWriteArrayList<>();
    private final List<ActivityCallback> activityCallbacks = new CopyOnWriteArrayList<>();
    /**
     * Used only below Android Q, where onActivityPostCreated is not delivered, so the created
     * callback is held back until the activity's onActivityStarted.
     */
    private final List<Activity> pendingCreated = new ArrayList<>();
    private int startedCount;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    public void unregister(Application application) {
        application.unregisterActivityLifecycleCallbacks(this);
    }

    public void addAppStateListener(AppStateListener listener) {
        appStateListeners.add(listener);
    }

    public void removeAppStateListener(AppStateListener listener) {
        appStateListeners.remove(listener);
    }

    public void addActivityCallback(ActivityCallback callback) {
        activityCallbacks.add(callback);
    }

    /** The newest open activity that is a FragmentActivity, or null. */
    @Nullable
    public synchronized FragmentActivity getTopActivity() {
        // Walks from the newest activity back, skipping plain activities; with [A
        // (FragmentActivity), B (plain)] it returns A.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof FragmentActivity) {
                return (FragmentActivity) activity;
            }
        }
        return null;
    }

    /** The newest open activity, or null. */
    @Nullable
    public synchronized Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public synchronized int getActivityCount() {
        return activities.size();
    }

    public int getCount() {
        return getActivityCount();
    }

    /**
     * Reads startedCount without the lock.
     */
    public boolean isForeground() {
        return startedCount > 0;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        synchronized (this) {
            // Removing first keeps each activity in the list only once and moves it to the end if
            // it is reported again.
            activities.remove(activity);
            activities.add(activity);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                pendingCreated.add(activity);
            }
        }
    }

    @Override
    public void onActivityPostCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // From Android Q on, this runs after the activity's onCreate has finished.
        for (ActivityCallback callback : activityCallbacks) {
            callback.onActivityCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        boolean created;
        synchronized (this) {
            // remove returns true only the first time, so the callbacks run on an activity's first
            // start and not on later restarts.
            created = pendingCreated.remove(activity);
        }
        if (created) {
            for (ActivityCallback callback : activityCallbacks) {
                callback.onActivityCreated(activity);
            }
        }
        // With A started (1, onFront), then B started (2), then A stopped (1) and B stopped (0,
        // onBack), the app counts as in front the whole time.
        startedCount++;
        if (startedCount == 1) {
            for (AppStateListener listener : appStateListeners) {
                listener.onFront();
            }
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        // The guard keeps the count at zero or above when a stop arrives that had no counted
        // start, such as for an activity already started before register.
        if (startedCount > 0) {
            startedCount--;
            if (startedCount == 0) {
                for (AppStateListener listener : appStateListeners) {
                    listener.onBack();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public synchronized void onActivityDestroyed(@NonNull Activity activity) {
        activities.remove(activity);
        // Also drops an activity that was destroyed before it ever started, so pendingCreated
        // keeps no reference to it.
        pendingCreated.remove(activity);
    }
}
