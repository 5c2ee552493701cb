/*
 * Declares the product-picker MVP pair. The view shows a product list, closes, and marks a result;
 * the presenter loads products by type and handles selection and close.
 */
package com.dorratec.zyplay.app.device.choose;

import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public class ProductChooseContract {

    public interface View extends MvpView<Presenter> {

        void showProducts(final List<ProductInfoEntity.ProductInfo> info);

        void close();

        void setResultOk();
    }

    public interface Presenter extends Playable {

        void onProductSelected(final ProductInfoEntity.ProductInfo info);

        void onCloseClicked();

        void loadProducts(final int type);
    }
}
