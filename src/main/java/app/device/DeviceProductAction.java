/*
 * Confirm/cancel callback carrying one ProductInfo chosen when it was built; confirming passes the
 * fragment and that product to DeviceFragment.showBleDeviceList, and cancelling does nothing.
 */
package app.device;

import com.dorratec.zyplay.app.api.entity.ProductInfoEntity;
import com.dorratec.zyplay.app.device.DeviceFragment;
import permission.ActionCallback;

public final class DeviceProductAction implements ActionCallback {

    public final DeviceFragment fragment;
    public final ProductInfoEntity.ProductInfo productInfo;

    public DeviceProductAction(DeviceFragment fragment, ProductInfoEntity.ProductInfo productInfo) {
        this.fragment = fragment;
        this.productInfo = productInfo;
    }

    @Override
    public final void onConfirm() {
        DeviceFragment.showBleDeviceList(this.fragment, this.productInfo);
    }

    @Override
    public void onCancel() {
    }
}
