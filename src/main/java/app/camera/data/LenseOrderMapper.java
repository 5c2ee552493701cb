/*
 * Sorts a list of lens rows as the mapping function of a LiveData transformation: invoke casts its
 * input to a list, sorts it in place through CameraDataRepository.sortLenses by each id's position
 * in indexArray, and returns the same list.
 */
package app.camera.data;

import android.util.SparseIntArray;

import com.dorratec.zyplay.app.data.db.entities.CameraLense;

import java.util.List;

public final class LenseOrderMapper implements kotlin.jvm.functions.Function1 {
    public final SparseIntArray indexArray;

    public LenseOrderMapper(SparseIntArray sparseIntArray) {
        this.indexArray = sparseIntArray;
    }

    @Override
    public final Object invoke(Object value) {
        List<CameraLense> list = (List) value;
        CameraDataRepository.sortLenses(this.indexArray, list);
        return list;
    }
}
