package app.fragment;

import androidx.fragment.app.Fragment;

import java.util.function.Consumer;

/**
 * Consumes the Fragment as a Clearable and clears it.
 */
public final class ClearableConsumer implements Consumer<Fragment> {

    /**
     * Expects only Clearable fragments. Any other fragment throws ClassCastException in the cast.
     */
    @Override
    public void accept(Fragment clearableFragment) {
        FragmentUtils.clearFragment(clearableFragment);
    }

}
