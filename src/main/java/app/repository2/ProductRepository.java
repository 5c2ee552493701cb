/*
 * A lazily created singleton that requests the product list for a language through the app API. A
 * non-empty list is passed to the caller's callback.
 */
package app.repository2;

import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import app.device2.ResultCallback;
import app.net.ApiCallback;

import java.util.List;
import java.util.Objects;

public class ProductRepository {

    /**
     * Declared volatile so that the double-checked creation in getInstance hands other threads a
     * fully built object.
     */
    public static volatile ProductRepository instance;

    public ProductRepository() {

    }

    public static ProductRepository getInstance() {
        if (instance == null) {
            synchronized (ProductRepository.class) {
                if (instance == null) {
                    instance = new ProductRepository();
                }
            }
        }
        return instance;
    }

    public void loadProducts(String lang, ResultCallback<List<ProductInfoEntity.ProductInfo>> callback) {
        // Throws NullPointerException before any request is made if the callback is null.
        Objects.requireNonNull(callback);
        AppApi.SERVICE
                .production(lang, "v2")
                .enqueue(new ApiCallback<ProductInfoEntity>() {
                    @Override
                    public void onError(Throwable t, int code, String msg) {

                    }

                    @Override
                    public void onSuccess(ProductInfoEntity data) {
                        // An empty list or a failed request produces no callback at all, so
                        // callers must not wait for a reply.
                        if (!data.getList().isEmpty()) {
                            callback.onResult(data.getList());
                        }
                    }
                });
    }

}
