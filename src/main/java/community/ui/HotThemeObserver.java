/*
 * Ignores the emitted value and calls loadData on the given ThemeHotFragment, so each change on
 * the observed LiveData reloads that fragment.
 */
package community.ui;

import androidx.lifecycle.Observer;

import com.dorratec.community.community.theme.list.ThemeHotFragment;

public final class HotThemeObserver implements Observer
{
    public final ThemeHotFragment fragment;
    
    public HotThemeObserver(final ThemeHotFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object value) {
        this.fragment.loadData();
    }
}
