/*
 * Stream filter that keeps only NavHostFragments currently attached to a host, delegating to
 * FragmentUtils.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

public final class NavHostPredicate implements Predicate<Fragment> {

    @Override
    public boolean test(Fragment childFragment) {
        return FragmentUtils.isNavHostAttached(childFragment);
    }

}
