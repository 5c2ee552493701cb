/*
 * A singleton map keyed by a ViewModel's simple class name stores the ViewModelStore of the first
 * Activity that asked for that class. Later requests, from any Activity, build a ViewModelProvider
 * on that cached store, so they get the same ViewModel instance. clearAllViewModelStores only
 * empties the map; it does not call clear() on the stores. Classes with the same simple name in
 * different packages share one entry.
 */
package camera;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import app.muxer.Logger;
import viewmodel.ViewModelProviderHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 简化 ViewModelProvider 和 ViewModelStoreOwner 之间的使用。
 * 基于 ViewModelProvider 实例化时的依赖需求，在实例化以外地方，使用当前类获取和管理 ViewModel
 */
public class ViewModelUtil {

    public static final String TAG = "CamViewModelUtil";

    // 以 ViewModel 类名为 key 缓存 ViewModelStore
    public Map<String, ViewModelStore> viewModelStores = new HashMap<>();

    public ViewModelUtil() {
    }

    public static ViewModelUtil getInstance() {
        // The holder class is loaded on first access, which creates the single instance.
        return InstanceHolder.get2();
    }

    public static void clearAllViewModelStores() {
        Logger.log(TAG, "clearAllViewModelStore");
        Map<String, ViewModelStore> viewModelStores = getInstance().viewModelStores;
        viewModelStores.clear();
    }

    /**
     * 通过类名缓存的 ViewModelStore 获取 ViewModel
     */
    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModel(@NonNull FragmentActivity owner,
                                                       @NonNull Class<T> modelClass) {
        // A null factory selects the default-factory branches in createViewModelProvider.
        return createViewModelProvider(owner,
                getModelKey(modelClass),
                null)
                .get(modelClass);
    }

    /**
     * 缓存 ViewModelStore，
     * 提供 factory 实例化 ViewModel，只有该 ViewModel 不存在才执行创建
     */
    @MainThread
    @NonNull
    public static <T extends ViewModel> T getViewModelWithFactory(@NonNull FragmentActivity owner,
                                                                  @Nullable ViewModelProvider.Factory factory,
                                                                  @NonNull Class<T> modelClass) {
        return createViewModelProvider(owner,
                getModelKey(modelClass),
                factory)
                .get(modelClass);
    }

    public static ViewModelProvider createViewModelProvider(FragmentActivity owner,
                                                            String key,
                                                            @Nullable ViewModelProvider.Factory factory) {

        // The map is a plain HashMap, so access relies on callers staying on the main thread as
        // annotated.
        ViewModelStore viewModelStore = getViewModelStores().get(key);
        if (viewModelStore == null) {
            // 首次使用该 key 时缓存当前 Activity 的 ViewModelStore
            getViewModelStores().put(key, owner.getViewModelStore());
            // On the first use, the cached store is the owner's own store, so building from owner
            // reads the same store.
            return factory == null ?
                    new ViewModelProvider(owner)
                    :
                    ViewModelProviderHelper.of(owner, factory);
        } else {
            // 已缓存时基于缓存的 ViewModelStore 创建
            return factory == null ?
                    new ViewModelProvider(viewModelStore,
                            ViewModelProvider.AndroidViewModelFactory.getInstance(owner.getApplication()))
                    :
                    new ViewModelProvider(viewModelStore, factory);
        }
    }

    public static <T extends ViewModel> String getModelKey(Class<T> modelClass) {
        // Example: com.x.CameraViewModel gives the key "CameraViewModel".
        return modelClass.getSimpleName();
    }

    public static Map<String, ViewModelStore> getViewModelStores() {
        return getInstance().viewModelStores;
    }

    /**
     * 静态内部类持有单例
     */
    public static class InstanceHolder {
        public static final ViewModelUtil INSTANCE = new ViewModelUtil();

        public static ViewModelUtil get2() {
            return INSTANCE;
        }
    }

}
