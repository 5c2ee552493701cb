/*
 * A Kotlin Function1 passed to Transformations.map that sorts each emitted banner list in place by
 * the stored position table before passing it on.
 */
package app.community4;

import android.util.SparseIntArray;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class BannerOrderMapper implements Function1 {
    public final SparseIntArray order;

    public BannerOrderMapper(SparseIntArray sparseIntArray) {
        this.order = sparseIntArray;
    }

    @Override
    public final Object invoke(Object banners) {
        return BannerRepository.sortByIds(this.order, (List) banners);
    }
}
