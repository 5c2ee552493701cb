/*
 * Binds the theme view layout, a LinearLayout root with a RecyclerView and a name label. inflate
 * produces the tree and hands it to bind. bind checks for both children by ID, recycler first, and
 * throws NullPointerException with the resource name of the first one missing. Otherwise it
 * returns the binding with the root cast to LinearLayout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ThemeBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView themeRecyclerview;

    @NonNull
    public final TextView themeTvName;

    public ThemeBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView themeRecyclerview,
                        @NonNull TextView themeTvName) {
        this.rootView = rootView;
        this.themeRecyclerview = themeRecyclerview;
        this.themeTvName = themeTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ThemeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so no container layout params are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                       boolean attachToParent) {
        // Parent supplies layout params only; attaching is done below and needs a non-null parent.
        View root = inflater.inflate(R.layout.view_theme, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id naming the view not found; if theme_recyclerview is
        // absent, theme_tv_name is never looked up.
        missingId:
        {
            id = R.Id.theme_recyclerview;
            RecyclerView themeRecyclerview = ViewBindings.findChildViewById(rootView, id);
            if (themeRecyclerview == null) {
                break missingId;
            }

            id = R.Id.theme_tv_name;
            TextView themeTvName = ViewBindings.findChildViewById(rootView, id);
            if (themeTvName == null) {
                break missingId;
            }

            // Reached only when both children exist; a root of another type makes the cast throw
            // ClassCastException.
            return new ThemeBinding((LinearLayout) rootView, themeRecyclerview, themeTvName);
        }
        // Turns the failing ID into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
