/*
 * An observer that ignores the emitted value and makes the picks fragment reload its data on every
 * change.
 */
package app.community.home;

import androidx.lifecycle.Observer;

import com.dorratec.community.community.picks.PicksFragment;

public final class PicksRefreshObserver implements Observer {
    public final PicksFragment fragment;

    public PicksRefreshObserver(PicksFragment picksFragment) {
        this.fragment = picksFragment;
    }

    @Override
    public final void onChanged(Object value) {
        this.fragment.loadData();
    }
}
