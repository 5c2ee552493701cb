package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.ArrayRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import java.util.stream.Stream;

import java.util.List;

import app.ui3.Clearable;
import app.ui3.Reporter;

/**
 * Static helpers for clearing Clearable fragments and for resolving strings through Reporter from
 * a Context, Resources, View or Fragment.
 */
public class FragmentUtils {

    /**
     * For use in a predicate to check if the fragment is a
     * NavHostFragment that is attached to a host.
     *
     * @param currentFragment The fragment to check.
     */
    public static boolean isNavHostAttached(Fragment currentFragment) {
        // A null host means the fragment is not attached. Its child FragmentManager must not be
        // requested then.
        return currentFragment instanceof NavHostFragment &&
                currentFragment.getHost() != null;
    }

    /**
     * For use in a function to map the parent Fragment to its
     * child's list of Fragments.
     *
     * @param parentFragment The parent Fragment to get the child Fragment of.
     * @return A stream of the child FragmentManager's Fragments.
     */
    public static Stream<? extends Fragment> getChildFragmentStream(Fragment parentFragment) {
        // The parent must be attached. Callers reach this only through NavHostPredicate.
        FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
        List<Fragment> childFragments = childFragmentManager.getFragments();

        // Returns a j$ Stream rather than a java.util one, matching the types used by clearStream.
        return childFragments.stream();
    }

    /**
     * Test whether the {@link Fragment} is a {@link Clearable} implementor.
     *
     * @param currentFragment The fragment to check.
     */
    public static boolean isClearable(Fragment currentFragment) {
        // Same test as ClearablePredicate, kept for callers that want a static method.
        return currentFragment instanceof Clearable;
    }

    /**
     * Performs the {@link Clearable#clear()} operation.
     *
     * @param clearableFragment The Fragment casted as its Clearable counterpart
     */
    public static void clearFragment(Fragment clearableFragment) {
        ((Clearable) clearableFragment).clear();
    }

    /**
     * Clears a stream of Fragments, should they be clearable.
     *
     * @param childFragments The stream of Fragments to clear.
     */
    public static void clearStream(Stream<? extends Fragment> childFragments) {
        // A null stream is a no-op.
        if (childFragments == null) {
            return;
        }

        // The filter must run before the consumer, because the consumer casts without checking.
        // This consumes the stream, so it cannot be passed in twice.
        childFragments
                .filter(new ClearablePredicate())
                .forEach(new ClearableConsumer());
    }

    /**
     * Clears the clearable children of the attached NavHostFragments in the
     * specified {@link FragmentManager}, then its own clearable fragments.
     *
     * @param fragmentManager The FragmentManager to search through.
     */
    public static void clearAllFragments(FragmentManager fragmentManager) {
        // A null manager is a no-op.
        if (fragmentManager == null) {
            return;
        }

        // Both passes build a fresh stream from this list, since a stream can be consumed only
        // once.
        List<Fragment> fragments = fragmentManager.getFragments();

        // Children of the NavHostFragments are cleared first, then the top-level fragments.
        Stream<Fragment> childFragmentStream = fragments.stream()
                .filter(new NavHostPredicate())
                .flatMap(new ChildFragmentsFunction());
        // Only one level is visited: children of attached NavHostFragments. Fragments nested
        // deeper are not cleared.
        clearStream(childFragmentStream);
        // A NavHostFragment is itself cleared here only if it also implements Clearable.
        clearStream(fragments.stream());
    }

    /**
     * Formats the string resource with the strings of the given resource ids as arguments.
     */
    public static String getStringWithIdArgs(@NonNull Context context, @StringRes int resId, int... args) {
        Resources res = context.getResources();
        // With no id arguments the resource is returned without any formatting.
        if (args == null || args.length == 0) {
            return Reporter.getString(res, resId);
        }

        // Every argument is a string resource id, resolved to text first. For example, ids {a, b}
        // become format(resId, "textA", "textB").
        String[] actualArgs = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            actualArgs[i] = Reporter.getString(res, args[i]);
        }

        // The cast makes each string a separate format argument, not one array argument.
        return Reporter.getFormattedString(res, resId, (Object[]) actualArgs);
    }

    //region Context Support
    @NonNull
    public static String getStringFromContext(@NonNull Context context, @StringRes int resId) {
        return Reporter.getString(context.getResources(), resId);
    }

    @NonNull
    public static String getFormattedStringFromContext(@NonNull Context context, @StringRes int resId, Object... formatArgs) {
        return Reporter.getFormattedString(context.getResources(), resId, formatArgs);
    }
    //endregion Context Support

    //region Resources Support
    @NonNull
    public static String getStringFromResources(@NonNull Resources resources, @StringRes int resId) {
        return Reporter.getString(resources, resId);
    }

    @NonNull
    public static String getFormattedStringFromResources(@NonNull Resources resources, @StringRes int resId, Object... formatArgs) {
        return Reporter.getFormattedString(resources, resId, formatArgs);
    }

    public static String[] getStringArrayFromContext(@NonNull Context context, @ArrayRes int arrayResId) {
        return Reporter.getStringArray(context.getResources(), arrayResId);
    }

    public static String[] getStringArrayFromResources(@NonNull Resources resources, @ArrayRes int arrayResId) {
        return Reporter.getStringArray(resources, arrayResId);
    }
    //endregion Resources Support

    //region View Support
    public static String getStringWithIdArgsFromView(@NonNull View view, @StringRes int resId, int... args) {
        // Resolved through the view's own context.
        return getStringWithIdArgs(view.getContext(), resId, args);
    }

    @NonNull
    public static String getStringFromView(@NonNull View view, @StringRes int resId) {
        return getStringFromContext(view.getContext(), resId);
    }

    @NonNull
    public static String getFormattedStringFromView(@NonNull View view, @StringRes int resId, Object... formatArgs) {
        return getFormattedStringFromContext(view.getContext(), resId, formatArgs);
    }

    public static String[] getStringArrayFromView(@NonNull View view, @ArrayRes int arrayResId) {
        return getStringArrayFromContext(view.getContext(), arrayResId);
    }
    //endregion View Support

    //region Fragment Support
    public static String getStringWithIdArgsFromFragment(@NonNull Fragment fragment, @StringRes int resId, int... args) {
        // requireContext throws IllegalStateException if the fragment is not attached to a
        // context.
        return getStringWithIdArgs(fragment.requireContext(), resId, args);
    }

    @NonNull
    public static String getStringFromFragment(@NonNull Fragment fragment, @StringRes int resId) {
        return getStringFromContext(fragment.requireContext(), resId);
    }

    @NonNull
    public static String getFormattedStringFromFragment(@NonNull Fragment fragment, @StringRes int resId, Object... formatArgs) {
        return getFormattedStringFromContext(fragment.requireContext(), resId, formatArgs);
    }

    public static String[] getStringArrayFromFragment(@NonNull Fragment fragment, @ArrayRes int arrayResId) {
        return getStringArrayFromContext(fragment.requireContext(), arrayResId);
    }
    //endregion Fragment Support
}
