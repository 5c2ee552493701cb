/*
 * Every navigation method here first asks ClickUtils.isFastClick and makes no controller call when
 * it answers true. The view-based calls find the controller through the view's hierarchy, and
 * popBackStack finds it through the fragment's NavHostFragment.
 */
package nav;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.dorratec.common.util.ClickUtils;

/**
 * Taps that navigate inside a navigation graph: a tap that comes too soon after the last counted
 * one (ClickUtils' interval) is ignored, so one action never runs twice.
 */
public final class DoubleClickGuard {
    private DoubleClickGuard() {
    }

    public static boolean isFastClick(@NonNull View view) {
        return ClickUtils.isFastClick(view);
    }

    public static boolean isFragmentFastClick(@NonNull Fragment fragment) {
        // getView is null before the fragment's view is created and after it is destroyed, and
        // that null is passed to the check as it is.
        return ClickUtils.isFastClick(fragment.getView());
    }

    /**
     * The same as navigateWithArgs with a null argument Bundle.
     */
    public static void navigate(@NonNull View view, @IdRes int destination) {
        navigateWithArgs(view, destination, null);
    }

    public static void navigateWithArgs(@NonNull View view, @IdRes int destination, @Nullable Bundle args) {
        if (!isFastClick(view)) {
            Navigation.findNavController(view).navigate(destination, args);
        }
    }

    public static void navigateUp(@NonNull View view) {
        if (!isFastClick(view)) {
            Navigation.findNavController(view).navigateUp();
        }
    }

    /**
     * nav.ClickUtils.navigate skips the check when the fragment has no view; this method still
     * hands the possibly null view to the check.
     */
    public static void popBackStack(@NonNull Fragment fragment) {
        if (!isFragmentFastClick(fragment)) {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
    }
}
