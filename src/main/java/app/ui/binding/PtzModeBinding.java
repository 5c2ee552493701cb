/*
 * Gives typed access to the dialog_ptz_mode layout: six CheckedTextView options and the
 * ConstraintLayout root, exposed both as rootView and as layout. Both inflate overloads build the
 * tree and call bind. bind finds the six options by id in a fixed order and throws a
 * NullPointerException naming the first one that is absent. An instance therefore always holds all
 * six options, and it sets no checked state itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class PtzModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView follow;

    @NonNull
    public final CheckedTextView fullyFollow;

    /**
     * This is the same object as rootView, filled by casting the root rather than by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final CheckedTextView lock;

    @NonNull
    public final CheckedTextView phoneGo;

    @NonNull
    public final CheckedTextView pov;

    @NonNull
    public final CheckedTextView vortex;

    public PtzModeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView follow,
            @NonNull CheckedTextView fullyFollow, @NonNull ConstraintLayout layout, @NonNull CheckedTextView lock,
            @NonNull CheckedTextView phoneGo, @NonNull CheckedTextView pov, @NonNull CheckedTextView vortex) {
        this.rootView = rootView;
        this.follow = follow;
        this.fullyFollow = fullyFollow;
        this.layout = layout;
        this.lock = lock;
        this.phoneGo = phoneGo;
        this.pov = pov;
        this.vortex = vortex;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PtzModeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent only supplies layout params. addView below attaches the view, so
        // attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_ptz_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PtzModeBinding bind(@NonNull View rootView) {
        int id;
        // The options are checked in the order follow, fully_follow, lock, phone_go, pov, vortex.
        // id is set before each search, so a break reports the first missing one.
        missingId: {
            id = R.id.follow;
            CheckedTextView follow = ViewBindings.findChildViewById(rootView, id);
            if (follow == null) {
                break missingId;
            }

            id = R.id.fully_follow;
            CheckedTextView fullyFollow = ViewBindings.findChildViewById(rootView, id);
            if (fullyFollow == null) {
                break missingId;
            }

            // This cast sits among the lookups but cannot break out of the block. It needs no id,
            // and a root of another type throws a ClassCastException instead.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            id = R.id.lock;
            CheckedTextView lock = ViewBindings.findChildViewById(rootView, id);
            if (lock == null) {
                break missingId;
            }

            id = R.id.phone_go;
            CheckedTextView phoneGo = ViewBindings.findChildViewById(rootView, id);
            if (phoneGo == null) {
                break missingId;
            }

            id = R.id.pov;
            CheckedTextView pov = ViewBindings.findChildViewById(rootView, id);
            if (pov == null) {
                break missingId;
            }

            id = R.id.vortex;
            CheckedTextView vortex = ViewBindings.findChildViewById(rootView, id);
            if (vortex == null) {
                break missingId;
            }

            return new PtzModeBinding((ConstraintLayout) rootView, follow, fullyFollow, layout, lock, phoneGo, pov,
                    vortex);
        }
        // Converts the failing numeric id into its resource name so the exception identifies the
        // absent option.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
