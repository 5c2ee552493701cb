/*
 * Boolean callback tied to one settings fragment and one entry index: each result is forwarded
 * with that index to SpcSettingsItemFragment.onEntrySelected, and errors are ignored.
 */
package sport;

import com.dorratec.zyplay.app.sport.settings.SpcSettingsItemFragment;

import callback.ValueCallback;

public final class SpcSettingsCallback implements ValueCallback<Boolean> {
    /**
     * Fixed at construction, it tells the fragment which entry the Boolean result belongs to.
     */
    public final int index;

    public final SpcSettingsItemFragment fragment;

    public SpcSettingsCallback(SpcSettingsItemFragment target, int index) {
        this.fragment = target;
        this.index = index;
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public final void call(Boolean selected) {
        SpcSettingsItemFragment.onEntrySelected(fragment, index, selected);
    }
}
