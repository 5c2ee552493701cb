/*
 * A confirm/cancel callback that holds a fragment and product info, both fixed at construction.
 * Confirming asks DeviceFragment's static helper to show the BLE device list for that product, and
 * cancelling does nothing.
 */
package app.accessory;

import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.device.DeviceFragment;

import action.ActionCallback;

public final class DeviceFragmentProductAction implements ActionCallback {
    public final DeviceFragment fragment;
    public final ProductInfoEntity.ProductInfo productInfo;

    public DeviceFragmentProductAction(DeviceFragment deviceFragment, ProductInfoEntity.ProductInfo productInfo) {
        this.fragment = deviceFragment;
        this.productInfo = productInfo;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.showBleDeviceListFromStatic(this.fragment, this.productInfo);
    }

    @Override
    public void onCancel() {
    }
}
