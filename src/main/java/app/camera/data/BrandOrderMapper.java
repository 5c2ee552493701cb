/*
 * Sorts a list of brand rows as the mapping function of a LiveData transformation: invoke casts
 * its input to a list, sorts it in place through CameraDataRepository.sortBrands by each id's
 * position in indexArray, and returns the same list.
 */
package app.camera.data;

import android.util.SparseIntArray;

import com.dorratec.zyplay.app.data.db.entities.PelmeFen;

import java.util.List;

public final class BrandOrderMapper implements kotlin.jvm.functions.Function1 {
    public final SparseIntArray indexArray;

    public BrandOrderMapper(SparseIntArray sparseIntArray) {
        this.indexArray = sparseIntArray;
    }

    @Override
    public final Object invoke(Object value) {
        List<PelmeFen> list = (List) value;
        CameraDataRepository.sortBrands(this.indexArray, list);
        return list;
    }
}
