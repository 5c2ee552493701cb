package j6;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

/**
 * Navigation from a tap on a view of the second login flow's screens (AccountActivity's graph).
 */
public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** Goes along {@code directions} in the graph that holds {@code view}; a too quick second tap is ignored. */
    public static void navigate(@NonNull View view, @NonNull NavDirections directions) {
        nav.ClickUtils.navigate(view, directions);
    }

    /**
     * Pops the back stack of the graph that holds {@code view}; false when nothing was popped (the
     * start screen) or when the view is in no graph (a null view included), so the caller finishes
     * its activity instead.
     */
    public static boolean navigateUp(View view) {
        if (view == null) {
            return false;
        }
        NavController controller;
        try {
            controller = Navigation.findNavController(view);
        } catch (IllegalStateException | IllegalArgumentException e) {
            return false;
        }
        return controller.navigateUp();
    }
}
