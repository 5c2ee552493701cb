/*
 * Binds item_key_redefine_list_sub, a ConstraintLayout with two TextViews. inflate builds the
 * tree, and bind looks up both views by id. It returns an immutable binding or throws a
 * NullPointerException that names the first id not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemKeyRedefineListSubBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView config;

    @NonNull
    public final TextView key;

    public ItemKeyRedefineListSubBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView config, @NonNull TextView key) {
        this.rootView = rootView;
        this.config = config;
        this.key = key;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root has no parent layout params and the caller must
     * attach getRoot itself.
     */
    @NonNull
    public static ItemKeyRedefineListSubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemKeyRedefineListSubBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the new root, and attaching, if asked for, follows
        // separately.
        View root = inflater.inflate(R.layout.item_key_redefine_list_sub, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks config before key, so when both are absent the error names config.
     */
    @NonNull
    public static ItemKeyRedefineListSubBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.ViewIds.config;
            TextView config = ViewBindings.findChildViewById(rootView, R.ViewIds.config);
            if (config == null) {
                break missingId;
            }

            id = R.ViewIds.key;
            TextView key = ViewBindings.findChildViewById(rootView, R.ViewIds.key);
            if (key == null) {
                break missingId;
            }

            // A root of any type other than ConstraintLayout throws ClassCastException at this
            // cast.
            return new ItemKeyRedefineListSubBinding((ConstraintLayout) rootView, config, key);
        }
        // The message uses the full resource name of whichever id failed, not its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
