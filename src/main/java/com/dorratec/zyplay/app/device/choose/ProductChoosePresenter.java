/*
 * Connects the product-picker view to the DeviceRepository obtained from ServiceProviders.
 * loadProducts remembers the type and hands the loaded list to the view. onProductSelected saves
 * the choice under that type, sets the result, then closes the view. The constructor registers
 * itself with the view through setPresenter.
 */
package com.dorratec.zyplay.app.device.choose;

import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.data.source.DeviceRepository;

import app.stabilizer.connect.ServiceProviders;

public class ProductChoosePresenter implements ProductChooseContract.Presenter {

    public ProductChooseContract.View view;
    public DeviceRepository repository;
    public int productType;

    public ProductChoosePresenter(final ProductChooseContract.View view) {
        this.view = view;
        this.repository = ServiceProviders.provideDataSource();
        view.setPresenter(this);
    }

    @Override
    public void onProductSelected(final ProductInfoEntity.ProductInfo info) {
        // Uses the type stored by loadProducts; if selection came first it would be 0, the int
        // default.
        repository.saveProduct(productType, info);
        view.setResultOk();
        view.close();
    }

    @Override
    public void onCloseClicked() {
        view.close();
    }

    @Override
    public void loadProducts(final int type) {
        productType = type;
        repository.loadProductsByType(type, item -> view.showProducts(item));
    }

    @Override
    public void start() {

    }

    @Override
    public void release() {

    }

}
