/*
 * A Function that maps a Product to the result of BleDeviceListDialogFragment.productModelStream,
 * typed as Object. The int constructor ignores its argument.
 */
package app.device;

import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;

import java.util.function.Function;

public final class ProductMapper implements Function<Product, Object> {
    public ProductMapper() {
    }

    public ProductMapper(int i) {
    }

    @Override
    public Object apply(Product product) {
        return BleDeviceListDialogFragment.productModelStream(product);
    }
}
