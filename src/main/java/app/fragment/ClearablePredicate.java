package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Predicate;

import app.ui3.Clearable;

/**
 * Tests a Fragment to see if it is a Clearable implementor.
 */
public final class ClearablePredicate implements Predicate<Fragment> {

    /**
     * Filters ahead of ClearableConsumer, so its cast to Clearable cannot fail.
     */
    @Override
    public boolean test(Fragment currentFragment) {
        return currentFragment instanceof Clearable;
    }

}
