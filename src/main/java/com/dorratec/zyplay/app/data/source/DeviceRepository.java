/*
 * Builds the app's product list from local Product definitions, keeps one chosen product per
 * product type, and merges in video, instructions and awards from a remote list. The constructor
 * filters local products by the cached enable and disable support lists and then calls
 * updateProducts with cached data so a list exists before any network reply. updateProducts
 * regroups products into productCache by type and rebuilds productsByType, which getProducts,
 * loadProducts and loadProductsByType read. saveProduct changes the chosen product for a type in
 * place until the next rebuild.
 */
package com.dorratec.zyplay.app.data.source;

import com.dorratec.common.util.OrderedMultiMap;
import com.dorratec.protocol.constants.Model;
import com.dorratec.zyplay.app.api.entity.ProduceSupportEntity;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import app.camera.data.ProductSupportCache;

import app.repository2.ProductInfoRepository;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import app.stabilizer.connect.ResultCallback;

public class DeviceRepository {

    public static final String TAG = "DeviceRepository";
    public static volatile DeviceRepository instance = null;

    /**
     * Filled once in the constructor; updateProducts changes these same objects in place rather
     * than replacing them.
     */
    public List<ProductInfoEntity.ProductInfo> products = new ArrayList<>();
    //important to get a sorted products.
    public Map<Integer, ProductInfoEntity.ProductInfo> productsByType = new TreeMap<>();

    public ProductInfoRepository deviceManager;

    // products grouped by type
    public OrderedMultiMap<Integer, ProductInfoEntity.ProductInfo> productCache = new OrderedMultiMap<>();

    /**
     * Double-checked locking on the volatile instance; the repository passed in is used only on
     * the first call and ignored afterwards.
     */
    public static DeviceRepository getInstance(ProductInfoRepository repository) {
        if (instance == null) {
            synchronized (DeviceRepository.class) {
                if (instance == null) {
                    instance = new DeviceRepository(repository);
                }
            }
        }
        return instance;
    }

    public DeviceRepository(ProductInfoRepository deviceManager) {
        this.deviceManager = Objects.requireNonNull(deviceManager);
        products.clear();
        List<Product> localProducts = Product.getProducts();
        List<ProduceSupportEntity.ProduceSupportData> disable = ProductSupportCache.getDisableSupportList();
        List<ProduceSupportEntity.ProduceSupportData> enable = ProductSupportCache.getEnableSupportList();
        for (Product product : localProducts) {
            Model[] models = product.getModels();
            int firstId = 0;

            if (models != null && models.length > 0) {
                firstId = models[0].getCode();
            }

            // A product is kept if either list allows it; because an empty or null list allows
            // every code, one empty list keeps all local products.
            if (isProduceSupported(firstId, enable) || isProduceSupported(firstId, disable)) {
                if (product.getAlias() == 0) {
                    // the resolved name is not used further
                    Model.from(firstId).getName();
                }
                ProductInfoEntity.ProductInfo pd = new ProductInfoEntity.ProductInfo(
                        firstId,
                        product.getType().getValue(),
                        product.getProductImg(),
                        product.getProductThumbnail(),
                        product.getAlias(), product.isOem(),
                        product.getModels());
                products.add(pd);
            }
        }

        /**
         * 在网络还未返回时先用本地数据渲染页面
         */
        List<ProductInfoEntity.ProductInfo> productList = ProductSupportCache.getCachedProducts(getLanguage());
        updateProducts(getLanguage(), null, productList);
    }

    /**
     * Copies the values of productsByType, a TreeMap, so the result comes in ascending type order
     * with at most one product per type.
     */
    public List<ProductInfoEntity.ProductInfo> getProducts() {
        List<ProductInfoEntity.ProductInfo> products = new ArrayList<>();
        for (Map.Entry<Integer, ProductInfoEntity.ProductInfo> entity : productsByType.entrySet()) {
            products.add(entity.getValue());
        }
        return products;
    }

    public void loadProducts(String language, ResultCallback<List<ProductInfoEntity.ProductInfo>> callback) {
        Objects.requireNonNull(language);
        Objects.requireNonNull(callback);

        // The callback first gets the current list, then again when fetchProductList hands a list
        // to updateProducts.
        callback.onResult(getProducts());
        deviceManager.fetchProductList(language, productList -> updateProducts(language, callback, productList));
    }

    /**
     * @param type     Product.ProductType type
     */
    public void loadProductsByType(int type, ResultCallback<List<ProductInfoEntity.ProductInfo>> callback) {
        Objects.requireNonNull(callback);
        // Reads productCache, which only updateProducts fills; a type with no products gives
        // whatever getValues returns for an absent key.
        callback.onResult(productCache.getValues(type));
    }

    public int getSupportVersion() {
        return ProductSupportCache.getSupportVersion();
    }

    /**
     * When products is non-empty, productList must be non-null, since it is iterated for each
     * product.
     */
    public final void updateProducts(final String language, ResultCallback<List<ProductInfoEntity.ProductInfo>> callback, List<ProductInfoEntity.ProductInfo> productList) {
        productCache.clear();
        for (ProductInfoEntity.ProductInfo product : products) {

            // Remote fields are reset first so a product with no remote match ends up with an
            // empty video and empty lists instead of stale data.
            product.setVideo("");
            product.setInstructions(new ArrayList<>());
            product.setAwards(new ArrayList<>());
            // Every remote entry is checked without a break, so if several match the same Model
            // the last one wins.
            for (ProductInfoEntity.ProductInfo remoteProduct : productList) {
                if (Model.from(product.getRefId()) == Model.from(remoteProduct.getRefId())) {
                    product.setVideo(remoteProduct.getVideo());
                    product.setInstructions(remoteProduct.getInstructions());
                    product.setAwards(remoteProduct.getAwards());
                }
            }
            productCache.put(product.getType(), product);
        }

        ProductSupportCache.saveProducts(language, products);

        productsByType.clear();
        for (Product.ProductType productType : Product.ProductType.values()) {
            int type = productType.getValue();
            // Types with no products get no entry, so they vanish from getProducts.
            putBestProduct(type, ProductSupportCache.getLatestProductId(type), productCache.getValues(type));
        }
        if (callback != null) {
            callback.onResult(getProducts());
        }
    }

    /**
     * Chooses the product whose Model matches latest, else the first in the list. Example: for [A,
     * B, C] with latest matching B, A is recorded as first, B is found and the loop stops, so B is
     * stored; with no match A is stored.
     */
    public final void putBestProduct(int type, int latest, List<ProductInfoEntity.ProductInfo> products) {
        if (products == null || products.isEmpty()) {
            return;
        }
        ProductInfoEntity.ProductInfo latestProduct = null;
        ProductInfoEntity.ProductInfo firstProduct = null;
        for (ProductInfoEntity.ProductInfo product : products) {
            if (Model.from(product.getRefId()) == Model.from(latest)) {
                latestProduct = product;
                break;
            }
            if (firstProduct == null){
                firstProduct = product;
            }
        }
        if (latestProduct != null) {
            productsByType.put(type, latestProduct);
        } else if (firstProduct != null){
            productsByType.put(type, firstProduct);
        }
    }

    public static boolean matchesSeriCode(int seriCode, ProduceSupportEntity.ProduceSupportData supportData) {
        return supportData.getSeriCode() == seriCode;
    }

    public static Boolean isAppOn(ProduceSupportEntity.ProduceSupportData produceSupportData) {
        return produceSupportData.getAppOn() == 1;
    }

    /**
     * Null or empty lists allow every code. Otherwise only the first entry with this code counts,
     * and the code is allowed only if that entry has appOn equal to 1; a code absent from the list
     * is refused. Example: with one entry (code 5, appOn 0), codes 5 and 7 both give false.
     */
    public final boolean isProduceSupported(int seriCode, List<ProduceSupportEntity.ProduceSupportData> seriCodes) {
        if (seriCodes == null || seriCodes.isEmpty()) {
            return true;
        }
        return seriCodes.stream()
                .filter(supportData -> matchesSeriCode(seriCode, supportData))
                .findFirst()
                .map(DeviceRepository::isAppOn)
                .orElse(false);
    }

    public final String getLanguage() {
        return appdata.AccountInfoProvider.getLanguage();
    }

    /**
     * Updates productsByType directly so getProducts shows the choice at once, before any later
     * updateProducts rebuild.
     */
    public void saveProduct(int product, ProductInfoEntity.ProductInfo productInfo) {
        ProductSupportCache.saveLatestProductId(product, productInfo.getRefId());
        productsByType.put(product, productInfo);
    }

    /** The product page recorded last (recordPage); 0 before any. */
    public int getPagePosition() {
        return appcontext.AppContextHolder.getInstance().getContext()
                .getSharedPreferences(app.camera.ProductPref.PREF_NAME, android.content.Context.MODE_PRIVATE)
                .getInt(app.camera.ProductPref.KEY_PRODUCT_TYPE_PAGE_POSITION, 0);
    }

    public void recordPage(int pagePosition) {
      ProductSupportCache.savePagePosition(pagePosition);
    }
}
