/*
 * Gives typed access to the views of the dialog_cam_progress layout: a Chronometer, two text
 * views, a ProgressBar and the root ConstraintLayout. Both inflate overloads build the tree and
 * hand it to bind. bind resolves each child by id and fails with a NullPointerException that names
 * the first view it cannot find. As a result, callers never receive an instance holding a null
 * view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Chronometer camPpbTimer;

    @NonNull
    public final TextView camPpbTip;

    @NonNull
    public final TextView camPpbTitle;

    @NonNull
    public final ProgressBar camProgressBar;

    /**
     * This is the same object as rootView, because bind fills it by casting the root rather than
     * by an id lookup.
     */
    @NonNull
    public final ConstraintLayout layout;

    public CamProgressBinding(@NonNull ConstraintLayout rootView, @NonNull Chronometer camPpbTimer,
            @NonNull TextView camPpbTip, @NonNull TextView camPpbTitle, @NonNull ProgressBar camProgressBar,
            @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.camPpbTimer = camPpbTimer;
        this.camPpbTip = camPpbTip;
        this.camPpbTitle = camPpbTitle;
        this.camProgressBar = camProgressBar;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root therefore gets no parent layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so the inflater can create matching layout params. Attaching
        // happens through addView below, which requires a non-null parent whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.dialog_cam_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamProgressBinding bind(@NonNull View rootView) {
        int id;
        // The ids are checked in the order timer, tip, title, progress bar. id is set before each
        // search, so the first null lookup breaks out with that id ready for the error message.
        missingId: {
            id = R.id.cam_ppb_timer;
            Chronometer camPpbTimer = ViewBindings.findChildViewById(rootView, id);
            if (camPpbTimer == null) {
                break missingId;
            }

            id = R.id.cam_ppb_tip;
            TextView camPpbTip = ViewBindings.findChildViewById(rootView, id);
            if (camPpbTip == null) {
                break missingId;
            }

            id = R.id.cam_ppb_title;
            TextView camPpbTitle = ViewBindings.findChildViewById(rootView, id);
            if (camPpbTitle == null) {
                break missingId;
            }

            id = R.id.cam_ProgressBar;
            ProgressBar camProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (camProgressBar == null) {
                break missingId;
            }

            // This casts the root itself. A root that is not a ConstraintLayout fails here with a
            // ClassCastException rather than with the missing-id error.
            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new CamProgressBinding((ConstraintLayout) rootView, camPpbTimer, camPpbTip, camPpbTitle,
                    camProgressBar, layout);
        }
        // Converts the failing numeric id to its resource name so the exception says which view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
