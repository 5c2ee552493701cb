/*
 * Sorts a list of mode rows as the mapping function of a LiveData transformation: invoke casts its
 * input to a list, sorts it in place through CameraDataRepository.sortModes by each id's position
 * in indexArray, and returns the same list.
 */
package app.camera.data;

import android.util.SparseIntArray;

import com.dorratec.zyplay.app.data.db.entities.CameraMode;

import java.util.List;

public final class ModeOrderMapper implements kotlin.jvm.functions.Function1 {
    public final SparseIntArray indexArray;

    public ModeOrderMapper(SparseIntArray sparseIntArray) {
        this.indexArray = sparseIntArray;
    }

    @Override
    public final Object invoke(Object value) {
        List<CameraMode> list = (List) value;
        CameraDataRepository.sortModes(this.indexArray, list);
        return list;
    }
}
