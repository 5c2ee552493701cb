/*
 * DefaultActivity that swaps in a skin-aware AppCompat delegate and forwards fragment refreshes to
 * its fragment manager.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.skin.ChildFragmentHost;

import app.filter.ui.FragmentDispatcher;

public class SkinActivity extends DefaultActivity implements ChildFragmentHost {

    @Override
    public void refreshFragments() {
        FragmentDispatcher.dispatchToFragments(getSupportFragmentManager());
    }


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // The delegate is fetched on each call, with this activity passed as both arguments.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

}
