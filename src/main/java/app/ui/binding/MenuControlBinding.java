/*
 * Binds the menu controls of a merge layout, whose children have no root of their own and are
 * added straight into a parent the caller supplies. Callers can use inflate with a non-null
 * parent, or bind on a view that already holds these children. Either way, that container becomes
 * rootView and the four menu views are looked up beneath it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.MenuOptionView;
import com.dorratec.zyplay.app.pro.ui.view.MenuSubView;

public final class MenuControlBinding implements ViewBinding {
    /**
     * Typed only as View because it is whatever container the merge children were added to, so
     * this class offers no typed getRootView.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final MenuOptionView menu;

    @NonNull
    public final ImageView menuLeft;

    @NonNull
    public final ImageView menuRight;

    @NonNull
    public final MenuSubView menuSub;

    public MenuControlBinding(@NonNull View rootView, @NonNull MenuOptionView menu,
            @NonNull ImageView menuLeft, @NonNull ImageView menuRight,
            @NonNull MenuSubView menuSub) {
        this.rootView = rootView;
        this.menu = menu;
        this.menuLeft = menuLeft;
        this.menuRight = menuRight;
        this.menuSub = menuSub;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    // Inflates the merge layout directly into the parent, which then serves as the root.
    @NonNull
    public static MenuControlBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this check makes a null parent
        // fail early with a short message instead of later inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the content to parent when parent is non-null. A merge
        // layout needs this, because it cannot be inflated without a parent to receive its
        // children.
        inflater.inflate(R.layout.layout_menu_control, parent);
        // The parent itself is bound as the root. No cast is needed, since rootView is kept as a
        // plain View.
        return bind(parent);
    }

    @NonNull
    public static MenuControlBinding bind(@NonNull View rootView) {
        int id;
        // Each break leaves id naming the first menu view whose lookup returned null, and that ID
        // is used in the exception after the block.
        missingId: {
            id = R.ViewIds.menu;
            MenuOptionView menu = ViewBindings.findChildViewById(rootView, id);
            if (menu == null) {
                break missingId;
            }

            id = R.ViewIds.menu_left;
            ImageView menuLeft = ViewBindings.findChildViewById(rootView, id);
            if (menuLeft == null) {
                break missingId;
            }

            id = R.ViewIds.menu_right;
            ImageView menuRight = ViewBindings.findChildViewById(rootView, id);
            if (menuRight == null) {
                break missingId;
            }

            id = R.ViewIds.menu_sub;
            MenuSubView menuSub = ViewBindings.findChildViewById(rootView, id);
            if (menuSub == null) {
                break missingId;
            }

            return new MenuControlBinding(rootView, menu, menuLeft, menuRight, menuSub);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
