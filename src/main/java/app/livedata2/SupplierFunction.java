/*
 * Function that ignores its input and returns whatever the supplier yields, calling get anew on
 * each apply.
 */
package app.livedata2;

import androidx.arch.core.util.Function;
import androidx.core.util.Supplier;

public final class SupplierFunction implements Function {
    public final Supplier supplier;

    @Override
    public final java.lang.Object apply(java.lang.Object p1) {
        Object result = this.supplier.get();
        return result;
    }

    public SupplierFunction(Supplier supplier) {
        this.supplier = supplier;
    }
}
