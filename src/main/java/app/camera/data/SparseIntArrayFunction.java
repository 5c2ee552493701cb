/*
 * Kotlin function object that passes each list it receives, together with the captured
 * SparseIntArray, to CameraDataRepository.sortSupports. It then returns the same list object it
 * was given.
 */
package app.camera.data;

import android.util.SparseIntArray;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class SparseIntArrayFunction implements Function1 {
    public final SparseIntArray sparseIntArray;

    public SparseIntArrayFunction(SparseIntArray sparseIntArray) {
        this.sparseIntArray = sparseIntArray;
    }

    @Override
    public final Object invoke(Object value) {
        List list = (List) value;
        CameraDataRepository.sortSupports(this.sparseIntArray, list);
        return list;
    }
}
