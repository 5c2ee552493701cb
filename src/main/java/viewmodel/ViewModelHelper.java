/*
 * Builds ViewModelProvider instances scoped to a Fragment or FragmentActivity, so view models live
 * in that owner's ViewModelStore. The one-argument forms pass the owner straight to
 * ViewModelProvider. The two-argument forms take an optional factory, fall back to the owner's
 * default factory when it is null, and pair it with the owner's store. Every method is marked
 * @MainThread.
 */
package viewmodel;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

public class ViewModelHelper {

    @MainThread
    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment) {
        return new ViewModelProvider(fragment);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider of(@NonNull Fragment fragment,
                                       @Nullable ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return new ViewModelProvider(fragment.getViewModelStore(), factory);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity) {
        return new ViewModelProvider(activity);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider of(@NonNull FragmentActivity activity,
                                       @Nullable ViewModelProvider.Factory factory) {
        if (factory == null) {
            factory = activity.getDefaultViewModelProviderFactory();
        }
        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }

    /**
     * Subclass of AndroidViewModelFactory that adds nothing of its own; it builds AndroidViewModel
     * types with the given Application.
     */
    public static class ApplicationViewModelFactory extends ViewModelProvider.AndroidViewModelFactory{
        public ApplicationViewModelFactory(@NonNull Application application) {
            super(application);
        }
    }
}
