package app.camera.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import appcontext.AppContextHolder;

/**
 * The product-support list (which gimbal series the app supports, from the server or else the
 * bundled product/product_support.json) and the product list last shown per language. Kept in
 * memory and in the "product_support" preferences, so the next start renders before the network
 * answers.
 */
public final class ProductSupportCache {

    public static final String PREFERENCE_NAME = "product_support";
    public static final String KEY_SUPPORT_LIST = "support_list";
    public static final String KEY_FROM_SERVER = "support_from_server";
    public static final String KEY_PRODUCTS = "products_";
    public static final String KEY_LATEST_PRODUCT = "latest_product_";
    public static final String KEY_SUPPORT_VERSION = "support_version";

    private static List<ProduceSupportEntity.ProduceSupportData> supportList;

    private ProductSupportCache() {
    }

    /**
     * The bundled list: taken only while nothing from the server is stored, so it never replaces
     * the server's answer whichever arrives first.
     */
    public static synchronized void cacheProducts(List<ProduceSupportEntity.ProduceSupportData> list) {
        if (preferences().getBoolean(KEY_FROM_SERVER, false)) {
            return;
        }
        store(list, false);
    }

    /** The server's list: always replaces what is stored. */
    public static synchronized void updateCache(List<ProduceSupportEntity.ProduceSupportData> list) {
        store(list, true);
    }

    /** The series the list switches on (appOn 1). */
    public static List<ProduceSupportEntity.ProduceSupportData> getEnableSupportList() {
        return filter(true);
    }

    /** The series the list switches off (appOn other than 1). */
    public static List<ProduceSupportEntity.ProduceSupportData> getDisableSupportList() {
        return filter(false);
    }

    /** The products last saved for the language; empty (never null) when none were. */
    public static List<ProductInfoEntity.ProductInfo> getCachedProducts(String language) {
        String json = preferences().getString(KEY_PRODUCTS + language, null);
        List<ProductInfoEntity.ProductInfo> products = null;
        if (json != null) {
            try {
                Type type = new TypeToken<List<ProductInfoEntity.ProductInfo>>() {
                }.getType();
                products = GsonUtils.fromJsonList(type, json);
            } catch (RuntimeException ignored) {
                // an unreadable entry counts as none
            }
        }
        return products != null ? products : new ArrayList<>();
    }

    public static void saveProducts(String language, List<ProductInfoEntity.ProductInfo> products) {
        Type type = new TypeToken<List<ProductInfoEntity.ProductInfo>>() {
        }.getType();
        preferences().edit().putString(KEY_PRODUCTS + language, GsonUtils.toJsonList(type, products)).apply();
    }

    /** The model code of the product of this type last used; 0 when none was. */
    public static int getLatestProductId(int type) {
        return preferences().getInt(KEY_LATEST_PRODUCT + type, 0);
    }

    /** Remembers the product of this type that was chosen last (read back by getLatestProductId). */
    public static void saveLatestProductId(int type, int productId) {
        preferences().edit().putInt(KEY_LATEST_PRODUCT + type, productId).apply();
    }

    /**
     * The product-type page on show, kept where ProductPref reads it back
     * ("device_pref" / "product_type_page_position").
     */
    public static void savePagePosition(int position) {
        AppContextHolder.getInstance().getContext().getSharedPreferences("device_pref", Context.MODE_PRIVATE)
                .edit().putInt("product_type_page_position", position).apply();
    }

    /** The version of the stored support list; 0 when none is stored. */
    public static int getSupportVersion() {
        return preferences().getInt(KEY_SUPPORT_VERSION, 0);
    }

    private static void store(List<ProduceSupportEntity.ProduceSupportData> list, boolean fromServer) {
        supportList = new ArrayList<>(list);
        Type type = new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
        }.getType();
        preferences().edit()
                .putString(KEY_SUPPORT_LIST, GsonUtils.toJsonList(type, supportList))
                .putBoolean(KEY_FROM_SERVER, fromServer)
                .putInt(KEY_SUPPORT_VERSION, getSupportVersion() + 1)
                .apply();
    }

    private static synchronized List<ProduceSupportEntity.ProduceSupportData> load() {
        if (supportList == null) {
            String json = preferences().getString(KEY_SUPPORT_LIST, null);
            List<ProduceSupportEntity.ProduceSupportData> stored = null;
            if (json != null) {
                try {
                    Type type = new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
                    }.getType();
                    stored = GsonUtils.fromJsonList(type, json);
                } catch (RuntimeException ignored) {
                    // an unreadable entry counts as none
                }
            }
            supportList = stored != null ? stored : new ArrayList<>();
        }
        return supportList;
    }

    private static List<ProduceSupportEntity.ProduceSupportData> filter(boolean on) {
        List<ProduceSupportEntity.ProduceSupportData> result = new ArrayList<>();
        for (ProduceSupportEntity.ProduceSupportData data : load()) {
            if ((data.getAppOn() == 1) == on) {
                result.add(data);
            }
        }
        return result;
    }

    private static SharedPreferences preferences() {
        return AppContextHolder.getInstance().getContext().getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }
}
