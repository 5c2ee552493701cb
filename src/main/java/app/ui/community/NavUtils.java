/*
 * Lets callers navigate from either a View or a Fragment in one call. The View overloads find the
 * NavController through the view hierarchy, and the Fragment overloads find it through the
 * enclosing NavHostFragment. Each then forwards a destination or action id, optional arguments, or
 * a NavDirections object, or pops up the back stack.
 */
package app.ui.community;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

/**
 * 导航跳转 工具类
 */

public class NavUtils {

    /**
     * (Activity)
     */
    public static void navigateTo(View view, int resId) {
        // Throws IllegalStateException if neither the view nor any ancestor has a NavController
        // set.
        NavController controller = Navigation.findNavController(view);
        controller.navigate(resId);
    }

    /**
     * (Activity)
     */
    public static void navigateTo(View view, int resId, Bundle args) {
        NavController controller = Navigation.findNavController(view);
        controller.navigate(resId, args);
    }

    /**
     * (Activity)
     */
    public static void navigateTo(View view, NavDirections directions) {
        NavController controller = Navigation.findNavController(view);
        controller.navigate(directions);
    }

    /**
     * (Fragment)
     */
    public static void navigateTo(Fragment fragment, int resId) {
        // Throws IllegalStateException when the fragment is not hosted inside a NavHostFragment.
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(resId);
    }

    /**
     * (Fragment)
     */
    public static void navigateTo(Fragment fragment, int resId, Bundle args) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(resId, args);
    }

    /**
     * (Fragment)
     */
    public static void navigateTo(Fragment fragment, NavDirections directions) {
        NavController controller = NavHostFragment.findNavController(fragment);
        controller.navigate(directions);
    }

    /**
     * (Activity)
     */
    public static boolean navigateUp3(View view){
        // Returns false when there is no destination to go up to, letting the caller fall back to
        // its own handling.
        NavController controller = Navigation.findNavController(view);
        return controller.navigateUp();
    }

    /**
     * (Fragment)
     */
    public static boolean navigateUp2(Fragment fragment){
        NavController controller = NavHostFragment.findNavController(fragment);
        return controller.navigateUp();
    }


}
