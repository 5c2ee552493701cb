package livedata;

import androidx.annotation.NonNull;
import androidx.core.util.Supplier;
import androidx.lifecycle.LiveData;

import app.livedata2.LiveDataUtils;

/**
 * LiveData that is worked out again from several sources whenever one of them changes.
 */
public class ViewModelUtil {
    protected ViewModelUtil() {
    }

    /**
     * A LiveData holding the supplier's result, recomputed on every change of any source; it starts
     * with defaultValue unless that is null.
     */
    @NonNull
    public static <O> LiveData<O> combine(O defaultValue, Supplier<O> supplier, @NonNull LiveData<?>... sources) {
        return LiveDataUtils.createWithSupplier(defaultValue, supplier, sources);
    }
}
