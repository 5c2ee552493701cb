package app.muxer;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

/**
 * Adds, replaces, shows, hides and removes fragments in one step each, and names the fragments that
 * a FragmentPagerAdapter creates so that they can be found again by tag.
 */
public final class FragmentNavigator {
    private FragmentNavigator() {
    }

    // region add

    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId) {
        add(fm, fragment, containerId, null, false);
    }

    /** Adds the fragment; with addToBackStack the back key takes it away again. */
    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                                   boolean addToBackStack) {
        add(fm, fragment, containerId, null, addToBackStack);
    }

    /** Adds the fragment under the tag, so that findFragmentByTag finds it. */
    public static void addFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                                   String tag) {
        add(fm, fragment, containerId, tag, false);
    }

    public static void add(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId) {
        add(fm, fragment, containerId, null, false);
    }

    public static void add(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                           boolean addToBackStack) {
        add(fm, fragment, containerId, null, addToBackStack);
    }

    public static void add(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                           String tag) {
        add(fm, fragment, containerId, tag, false);
    }

    public static void loadFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                                    boolean addToBackStack) {
        add(fm, fragment, containerId, null, addToBackStack);
    }

    // endregion

    // region replace

    public static void replace(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId) {
        replace(fm, fragment, containerId, false);
    }

    /** Puts the fragment in place of what the container holds. */
    public static void replace(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                               boolean addToBackStack) {
        FragmentTransaction transaction = fm.beginTransaction().replace(containerId, fragment);
        if (addToBackStack) {
            transaction.addToBackStack(null);
        }
        transaction.commit();
    }

    public static void replaceFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId) {
        replace(fm, fragment, containerId, false);
    }

    public static void replaceFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                                       boolean addToBackStack) {
        replace(fm, fragment, containerId, addToBackStack);
    }

    // endregion

    // region show, hide, remove

    public static void show(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        fm.beginTransaction().show(fragment).commit();
    }

    /** Shows the fragment, adding it to the container first when it is not added yet. */
    public static void show(@NonNull FragmentManager fm, @NonNull Fragment fragment, @IdRes int containerId,
                            boolean addToBackStack) {
        if (fragment.isAdded()) {
            show(fm, fragment);
        } else {
            add(fm, fragment, containerId, null, addToBackStack);
        }
    }

    public static void showFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        show(fm, fragment);
    }

    public static void hide(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        fm.beginTransaction().hide(fragment).commit();
    }

    public static void hideFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        hide(fm, fragment);
    }

    public static void remove(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        fm.beginTransaction().remove(fragment).commit();
    }

    public static void removeFragment(@NonNull FragmentManager fm, @NonNull Fragment fragment) {
        remove(fm, fragment);
    }

    // endregion

    // region pager tags

    /**
     * The tag under which a FragmentPagerAdapter adds the page with this item id to the pager with
     * this view id: "android:switcher:" + viewId + ":" + id.
     */
    public static String makeTag(@IdRes int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    public static String makeFragmentName(@IdRes int viewId, long id) {
        return makeTag(viewId, id);
    }

    public static String getTag(@IdRes int viewId, long id) {
        return makeTag(viewId, id);
    }

    // endregion

    private static void add(FragmentManager fm, Fragment fragment, int containerId, String tag, boolean addToBackStack) {
        FragmentTransaction transaction = fm.beginTransaction();
        if (fragment.isAdded()) {
            // Adding a fragment twice throws; an added one is shown instead.
            transaction.show(fragment);
        } else {
            transaction.add(containerId, fragment, tag);
        }
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }
}
