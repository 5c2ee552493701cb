package app.filter.ui;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import java.util.List;

import base.ChildFragmentHost;

/**
 * Tells the fragments of an activity that what they show has changed (e.g. the skin): each
 * fragment that is a {@link ChildFragmentHost} gets onNotify, the children of attached
 * NavHostFragments first, then the manager's own fragments.
 */
public final class FragmentDispatcher {

    private FragmentDispatcher() {
    }

    public static void dispatchToFragments(@NonNull FragmentManager fragments) {
        if (fragments == null) {
            return;
        }
        List<Fragment> allFragments = fragments.getFragments();
        for (Fragment fragment : allFragments) {
            if (fragment instanceof NavHostFragment && fragment.getHost() != null) {
                notifyAll(fragment.getChildFragmentManager().getFragments());
            }
        }
        notifyAll(allFragments);
    }

    private static void notifyAll(List<Fragment> fragments) {
        for (Fragment fragment : fragments) {
            if (fragment instanceof ChildFragmentHost) {
                ((ChildFragmentHost) fragment).onNotify();
            }
        }
    }
}
