/*
 * Lets separate activities share ViewModel instances by recording, for each ViewModel class, the
 * ViewModelStore of the first activity that asks for it. The map lives in one instance reached
 * through SingletonHolder. getViewModel and getViewModelWithoutFactory key requests by simple
 * class name and go through createProvider, and clearAll empties the map so the next request
 * registers the caller's store again.
 */
package camera2;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

import lifecycle.ViewModelHelper;
import app.muxer.Logger;

/**
 * activity 或者fragment 共享同一个viewModelStore实现共享同一个viewModel。
 *
 */
public class ViewModelUtil {
    public static final String TAG = "CamViewModelUtil";
    public Map<String, ViewModelStore> viewModelStores = new HashMap<>();

    public ViewModelUtil() {
    }

    public static ViewModelUtil getInstance() {
        return SingletonHolder.getInstance();
    }

    public static class SingletonHolder {
        public static final ViewModelUtil instance = new ViewModelUtil();

        public static ViewModelUtil getInstance() {
            return instance;
        }
    }

    public static <T extends ViewModel> String getKey(Class<T> viewModelClass) {
        //使用类名作为key，需要保证这个viewModelClass的类名在应用范围内唯一
        return viewModelClass.getSimpleName();
    }

    /**
     * Removes only the map entries; the recorded stores and their ViewModels are not cleared here.
     */
    public static void clearAll() {
        Logger.log(TAG, "clearAllViewModelStore");
        getStoreMap().clear();
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory,
                                                       @NonNull Class<T> modelClass) {
        return createProvider(activity, getKey(modelClass), factory).get(modelClass);
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModelWithoutFactory(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        return createProvider(activity, getKey(modelClass), null).get(modelClass);
    }

    /**
     * On first use of a key, the calling activity's store is recorded and a provider on that
     * activity is returned. Later calls from any activity build a provider on the recorded store,
     * using AndroidViewModelFactory when no factory is given. Example: if activity A asks first
     * for a model class, activity B later receives A's instance of it.
     */
    public static ViewModelProvider createProvider(FragmentActivity activity, String modelKey, @Nullable ViewModelProvider.Factory factory) {
        ViewModelStore viewModelStore = getStoreMap().get(modelKey);
        if (viewModelStore == null) {
            getStoreMap().put(modelKey, activity.getViewModelStore());
            if (factory == null) {
                return new ViewModelProvider(activity);
            } else {
                return ViewModelHelper.activityProviderWithFactory(activity, factory);
            }
        } else {
            if (factory == null) {
                return new ViewModelProvider(viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
            } else {
                return new ViewModelProvider(viewModelStore, factory);
            }
        }
    }

    public static Map<String, ViewModelStore> getStoreMap() {
        return ViewModelUtil.getInstance().viewModelStores;
    }
}
