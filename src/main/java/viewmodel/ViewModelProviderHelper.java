/*
 * Passes an activity and an optional factory straight to ViewModelHelper and returns the provider
 * it builds, so callers share models scoped to that activity.
 */
package viewmodel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import lifecycle.ViewModelHelper;

/**
 * The activity-scoped ViewModelProvider with a factory (lifecycle.ViewModelHelper makes it).
 */
public final class ViewModelProviderHelper {

    private ViewModelProviderHelper() {
    }

    /**
     * A null factory is passed on unchanged; ViewModelHelper decides what it means.
     */
    public static ViewModelProvider of(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory) {
        return ViewModelHelper.activityProviderWithFactory(activity, factory);
    }
}
