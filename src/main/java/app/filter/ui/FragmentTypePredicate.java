/*
 * Accepts only fragments that implement ChildFragmentHost; null fails because instanceof is false.
 */
package app.filter.ui;

import androidx.fragment.app.Fragment;

import base.ChildFragmentHost;

import java.util.function.Predicate;

public final class FragmentTypePredicate implements Predicate<Fragment> {
    @Override
    public final boolean test(Fragment fragment) {
        return fragment instanceof ChildFragmentHost;
    }
}
