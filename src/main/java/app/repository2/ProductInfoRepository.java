/*
 * Lazily created singleton that fetches the product list for a language from the app API and hands
 * the list to a ResultCallback. The request is asynchronous, and the callback runs only on a
 * successful response with a non-empty list.
 */
package app.repository2;

import com.dorratec.zyplay.app.api.AppApi;
import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import app.errors.BaseNetCallback;
import java.util.Objects;

import java.util.List;

import app.stabilizer.connect.ResultCallback;

public class ProductInfoRepository {
    public ProductInfoRepository() {
    }

    public static ProductInfoRepository getInstance() {
        // Double-checked locking over the volatile instance field, so concurrent first calls share
        // one instance.
        if (instance == null) {
            synchronized (ProductInfoRepository.class) {
                if (instance == null) {
                    instance = new ProductInfoRepository();
                }
            }
        }
        return instance;
    }


    public static volatile ProductInfoRepository instance;

    /**
     * 获取产品列表
     */
    public void fetchProductList( String lang, ResultCallback<List<ProductInfoEntity.ProductInfo>> callback) {
        // A null callback throws here, before any request is sent.
        Objects.requireNonNull(callback);
        AppApi.INSTANCE.production(lang, "v2").enqueue(new BaseNetCallback<ProductInfoEntity>(0) {
            @Override
            public void onError(Throwable t, int httpCode, String errorMsg) {

            }

            @Override
            public void onSuccess(ProductInfoEntity response) {
                // An empty list leaves the callback uncalled, just as a failed request does, so
                // callers get no result in either case.
                if(!response.getList().isEmpty()){
                    callback.onResult(response.getList());
                }

            }
        });
    }

}
