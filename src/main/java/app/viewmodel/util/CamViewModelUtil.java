/*
 * Shares ViewModel instances across activities by key. The first request for a key records that
 * activity's ViewModelStore in a process-wide map, held by one static instance. Later requests for
 * the same key build a provider on the stored store, so they receive the same ViewModel objects.
 * The key is the model class's simple name. clearAll empties the map, and the next request for a
 * key then registers whichever activity asks first.
 */
package app.viewmodel.util;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.HashMap;
import java.util.Map;

import app.muxer.Logger;
import viewmodel.ViewModelHelper;

/**
 * ViewModel 工具类
 */
public class CamViewModelUtil {
    public static final String TAG = "CamViewModelUtil";
    /**
     * Maps each key to the store of the first activity that asked for it; entries stay until
     * clearAll.
     */
    public Map<String, ViewModelStore> viewModelStores = new HashMap<>();

    public CamViewModelUtil() {
    }

    /**
     * 某个 key 首次请求时登记该 activity 的 ViewModelStore，之后同一 key 都复用这个 store
     */
    public static ViewModelProvider getProvider(FragmentActivity fragment, String factoryName,
                                                 @Nullable ViewModelProvider.Factory factory) {
        ViewModelStore viewModelStore = getViewModelStore().viewModelStores.get(factoryName);
        // First request: the stored store is this activity's own, so a provider built on the
        // activity is enough. A null factory falls back to the activity's default factory.
        if (viewModelStore == null) {
            getViewModelStore().viewModelStores.put(factoryName, fragment.getViewModelStore());
            if (factory == null) {
                return new ViewModelProvider(fragment);
            } else {
                return ViewModelHelper.of(fragment, factory);
            }
        } else {
            // Later request: the stored store may belong to another activity, so without a factory
            // the application-wide AndroidViewModelFactory is used. For example, activity B asking
            // for a key first registered by activity A gets A's instance.
            if (factory == null) {
                factory = ViewModelProvider.AndroidViewModelFactory.getInstance(fragment.getApplication());
            }
            return new ViewModelProvider(viewModelStore, factory);
        }
    }

    public static void clearAll() {
        Logger.log(TAG, "clearAllViewModelStore");
        getViewModelStore().viewModelStores.clear();
    }

    public static CamViewModelUtil getViewModelStore() {
        return ViewModelStoreHolder.getInstance();
    }

    public static Map<String, ViewModelStore> getViewModelStores() {
        return getViewModelStore().viewModelStores;
    }

    public static <T extends ViewModel> String getKey(final Class<T> modelClass) {
        // Only the simple name is used, so classes with the same simple name in different packages
        // share one key.
        String factoryName = modelClass.getSimpleName();
        return factoryName;
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity, @Nullable ViewModelProvider.Factory factory, @NonNull Class<T> modelClass) {
        T viewModel = getProvider(activity, getKey(modelClass), factory).get(modelClass);
        return viewModel;
    }

    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass) {
        T viewModel = getProvider(activity, getKey(modelClass), null).get(modelClass);
        return viewModel;
    }

    /**
     * Holds the single instance, created at class initialization; every static method reaches the
     * map through it.
     */
    public static class ViewModelStoreHolder {
        public static final CamViewModelUtil INSTANCE = new CamViewModelUtil();

        public static CamViewModelUtil getInstance() {
            return INSTANCE;
        }
    }
}
