/*
 * Function passed to flatMap in FragmentUtils.clearAllFragments, mapping each parent Fragment to a
 * stream of its child manager's current fragments.
 */
package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.stream.Stream;

import java.util.function.Function;

/**
 * Maps the Fragment to its ChildFragmentManager's Fragments stream.
 */
public final class ChildFragmentsFunction implements Function<Fragment, Stream<? extends Fragment>> {

    @Override
    public Stream<? extends Fragment> apply(Fragment parentFragment) {
        return FragmentUtils.getChildFragmentStream(parentFragment);
    }

}
