package lifecycle;

import android.app.Application;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

/**
 * Static factories for ViewModelProvider, scoped to the ViewModelStore of a fragment or an
 * activity. The variants that take a factory fall back to the owner's default factory when it is
 * null, and the plain variants pass the owner directly. AppViewModelFactory is an
 * AndroidViewModelFactory bound to an Application and adds nothing to it.
 */
public class ViewModelHelper {

    @MainThread
    @NonNull
    public static ViewModelProvider fragmentProviderWithFactory(@NonNull Fragment fragment, @Nullable ViewModelProvider.Factory factory) {
        // A null factory means the fragment's default factory, so callers can pass null rather
        // than look it up themselves.
        if (factory == null) {
            factory = fragment.getDefaultViewModelProviderFactory();
        }

        return new ViewModelProvider(fragment.getViewModelStore(), factory);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider activityProviderWithFactory(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory) {
        // Same fallback as the fragment variant, but the view models live as long as the
        // activity's store.
        if (factory == null) {
            factory = activity.getDefaultViewModelProviderFactory();
        }

        return new ViewModelProvider(activity.getViewModelStore(), factory);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider fragmentProvider(@NonNull Fragment fragment) {
        // Passing the owner lets ViewModelProvider pick the owner's store and its default factory
        // itself.
        return new ViewModelProvider(fragment);
    }

    @MainThread
    @NonNull
    public static ViewModelProvider activityProvider(@NonNull FragmentActivity activity) {
        return new ViewModelProvider(activity);

    }

    public static class AppViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {
        public AppViewModelFactory(@NonNull Application application) {
            super(application);
        }
    }

}
