/*
 * Ignores the emitted value and calls loadData on the given ThemeNewestFragment, so each change on
 * the observed LiveData reloads that fragment.
 */
package community.ui;

import androidx.lifecycle.Observer;

import com.dorratec.community.community.theme.list.ThemeNewestFragment;

public final class NewestThemeObserver implements Observer
{
    public final ThemeNewestFragment fragment;
    
    public NewestThemeObserver(final ThemeNewestFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onChanged(final Object value) {
        this.fragment.loadData();
    }
}
