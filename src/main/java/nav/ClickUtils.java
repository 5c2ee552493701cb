package nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/**
 * Navigation from a tap: a second tap that comes too soon after the first is ignored, so one
 * action never opens its destination twice.
 */
public final class ClickUtils {
    private ClickUtils() {
    }

    /** From the navigation graph that holds this view. */
    public static void navigate(@NonNull View view, @NonNull NavDirections directions) {
        if (!com.dorratec.common.util.ClickUtils.isFastClick(view)) {
            Navigation.findNavController(view).navigate(directions);
        }
    }

    /** From the navigation graph that holds this fragment. */
    public static void navigate(@NonNull Fragment fragment, @NonNull NavDirections directions) {
        View view = fragment.getView();
        if (view == null || !com.dorratec.common.util.ClickUtils.isFastClick(view)) {
            NavHostFragment.findNavController(fragment).navigate(directions);
        }
    }
}
