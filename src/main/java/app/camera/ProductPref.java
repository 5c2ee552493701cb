/*
 * Caches product data in the device_pref preferences. It stores product info lists per device
 * type, plus two product support lists (one general, one local), all as Gson JSON, along with an
 * int product type per device code and one page position. Readers decode the stored JSON into a
 * new list, or return an empty list or 0 when nothing is stored. Writers replace the whole value
 * under their key.
 */
package app.camera;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import appcontext.AppContextHolder;
import ui.PrefsUtil;

import java.util.ArrayList;
import java.util.List;

public class ProductPref extends PrefsUtil {
    public static final String PREF_NAME = "device_pref";
    /**
     * KEY_PRODUCTS and KEY_PRODUCT_TYPE are prefixes with the device type or code appended, so
     * device code 3 uses the key "product_type3" and each device keeps its own value.
     */
    public static final String KEY_PRODUCTS = "products";
    public static final String KEY_PRODUCT_TYPE = "product_type";
    public static final String KEY_PRODUCT_TYPE_PAGE_POSITION = "product_type_page_position";
    public static final String KEY_PRODUCT_SUPPORT_LIST = "product_support_List";
    public static final String KEY_LOCAL_PRODUCT_SUPPORT_LIST = "local_product_support_List";

    public static List<ProductInfoEntity.ProductInfo> getProductInfos(String deviceType) {
        List<ProductInfoEntity.ProductInfo> products = new ArrayList<>();
        // The key is "products" plus deviceType; by string concatenation, a null deviceType
        // becomes "productsnull".
        String productsStr = getString2(getContext(), PREF_NAME, KEY_PRODUCTS + deviceType, null);
        if (!TextUtils.isEmpty(productsStr)) {
            products.addAll(GsonUtils.fromJson(new TypeToken<List<ProductInfoEntity.ProductInfo>>() {
            }.getType(), productsStr));
        }

        return products;
    }

    /**
     * The local support list has its own key, so saving it leaves the list written by
     * saveProductSupport untouched.
     */
    public static void saveLocalProductSupport(List<ProduceSupportEntity.ProduceSupportData> list) {
        String listStr = GsonUtils.toJson(new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
        }.getType(), list);
        putString(getContext(), PREF_NAME, KEY_LOCAL_PRODUCT_SUPPORT_LIST, listStr);

    }

    public static void saveProductSupport(List<ProduceSupportEntity.ProduceSupportData> list) {
        String listStr = GsonUtils.toJson(new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
        }.getType(), list);
        putString(getContext(), PREF_NAME, KEY_PRODUCT_SUPPORT_LIST, listStr);

    }

    /**
     * Replaces only the list for this deviceType; lists for other types stay stored.
     */
    public static void saveProducts(String deviceType, List<ProductInfoEntity.ProductInfo> list) {
        String listStr = GsonUtils.toJson(new TypeToken<List<ProductInfoEntity.ProductInfo>>() {
        }.getType(), list);
        putString(getContext(), PREF_NAME, KEY_PRODUCTS + deviceType, listStr);
    }

    public static List<ProduceSupportEntity.ProduceSupportData> getLocalProductSupport() {
        List<ProduceSupportEntity.ProduceSupportData> produceSupportData = new ArrayList<>();
        String listStr = getString2(getContext(), PREF_NAME, KEY_LOCAL_PRODUCT_SUPPORT_LIST, null);
        // A blank stored value counts as no data and yields an empty list.
        if (!TextUtils.isEmpty(listStr)) {
            produceSupportData.addAll(GsonUtils.fromJson(new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
            }.getType(), listStr));
        }
        return produceSupportData;
    }

    public static int getProductType(int deviceCode) {
        // Returns 0 when no type was saved for the device code.
        return getInt2(getContext(), PREF_NAME, KEY_PRODUCT_TYPE + deviceCode, 0);
    }

    public static List<ProduceSupportEntity.ProduceSupportData> getProductSupport() {
        List<ProduceSupportEntity.ProduceSupportData> produceSupportData = new ArrayList<>();
        String listStr = getString2(getContext(), PREF_NAME, KEY_PRODUCT_SUPPORT_LIST, null);
        if (!TextUtils.isEmpty(listStr)) {
            produceSupportData.addAll(GsonUtils.fromJson(new TypeToken<List<ProduceSupportEntity.ProduceSupportData>>() {
            }.getType(), listStr));
        }
        return produceSupportData;
    }

    public static void saveProductTypePagePosition(int position) {
        // A single shared position, not one per device.
        putInt(getContext(), PREF_NAME, KEY_PRODUCT_TYPE_PAGE_POSITION, position);
    }

    public static void saveProductType(int deviceCode, int type) {
        putInt(getContext(), PREF_NAME, KEY_PRODUCT_TYPE + deviceCode, type);
    }

    /**
     * The context comes from the global holder, so these static methods need no context from the
     * caller.
     */
    public static Context getContext() {
        return AppContextHolder.getInstance().getContext();
    }

    public static int getProductTypePagePosition() {
        return getInt2(getContext(), PREF_NAME, KEY_PRODUCT_TYPE_PAGE_POSITION, 0);
    }
}
