package navigation;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

/** Moves within the navigation graph that hosts a clicked view. */
public final class NavigationUtils {
    private NavigationUtils() {
    }

    /** Goes to a destination or runs an action of the graph. */
    public static void navigate(View view, int id) {
        Navigation.findNavController(view).navigate(id);
    }

    /** Goes one step back in the graph; false when there is nothing to go back to. */
    public static boolean handleBackClick(View view) {
        NavController controller = Navigation.findNavController(view);
        return controller.popBackStack();
    }
}
