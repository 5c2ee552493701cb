/*
 * A Predicate that keeps a Product only when BleDeviceListDialogFragment.isMobileProduct accepts
 * it. The int constructor ignores its argument.
 */
package app.device;

import com.dorratec.zyplay.app.data.source.Product;
import com.dorratec.zyplay.app.device.BleDeviceListDialogFragment;

import java.util.function.Predicate;

public final class ProductFilter implements Predicate<Product> {
    public ProductFilter() {
    }

    public ProductFilter(int i) {
    }

    @Override
    public boolean test(Product product) {
        return BleDeviceListDialogFragment.isMobileProduct(product);
    }
}
