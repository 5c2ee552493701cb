package viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Finds the ViewModel that an activity shares with its fragments, dialogs and views: the one in the
 * asking activity's own store, as its new ViewModelProvider(activity) gives, so each screen has its
 * own. get, of, obtain and getViewModel are the same lookup under the names the callers use.
 */
public final class ViewModelLocator {

    private ViewModelLocator() {
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T get(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return new ViewModelProvider(activity).get(modelClass);
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T of(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return get(activity, modelClass);
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T obtain(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return get(activity, modelClass);
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return get(activity, modelClass);
    }
}
