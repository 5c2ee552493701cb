package viewmodel;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;

import camera2.ViewModelUtil;

/**
 * Finds the ViewModel that screens share. The first activity that asks for a class keeps its store
 * for that class (see ViewModelUtil), so later activities and their fragments get the same
 * instance. get, of, obtain and getViewModel are the same lookup under the names the callers use.
 */
public final class ViewModelLocator {

    private ViewModelLocator() {
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T get(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return ViewModelUtil.getViewModelWithoutFactory(activity, modelClass);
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
