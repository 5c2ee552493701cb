package nav;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import j6.NavigationHelper;

/**
 * Navigation from the taps of the code and password screens of the second login flow.
 */
public final class ViewNavigator {
    private ViewNavigator() {
    }

    public static void navigate(@NonNull View view, @NonNull NavDirections directions) {
        ClickUtils.navigate(view, directions);
    }

    /** Goes back one screen in the view's graph; false when there was none to go back to. */
    public static boolean handleClick(View view) {
        return NavigationHelper.navigateUp(view);
    }
}
