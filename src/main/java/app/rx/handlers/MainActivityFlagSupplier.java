/*
 * Supplier whose get calls ProMainActivity.isTrackFlagSet with the stored activity, ignores that
 * result, and always returns Boolean.FALSE.
 */
package app.rx.handlers;

import androidx.core.util.Supplier;

import com.dorratec.zyplay.app.pro.ui.ProMainActivity;

public final class MainActivityFlagSupplier implements Supplier {
    public final ProMainActivity activity;

    public MainActivityFlagSupplier(ProMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object get() {
        ProMainActivity.isTrackFlagSet(activity);
        return Boolean.FALSE;
    }
}
