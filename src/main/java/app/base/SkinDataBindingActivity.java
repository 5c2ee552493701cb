/*
 * Data-binding counterpart of SkinActivity: same skin delegate and fragment refresh, on top of
 * DataBindingActivity's layout setup.
 */
package app.base;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;

import app.skin.ChildFragmentHost;

import app.filter.ui.FragmentDispatcher;

public abstract class SkinDataBindingActivity extends DataBindingActivity implements ChildFragmentHost {

    @Override
    public void refreshFragments() {
        // Fragments of the support fragment manager are handed to FragmentDispatcher to refresh.
        FragmentDispatcher.dispatchToFragments(getSupportFragmentManager());
    }


    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }

}
