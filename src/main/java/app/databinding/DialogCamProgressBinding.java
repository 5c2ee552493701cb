/*
 * Holds the views of the dialog_cam_progress layout: a Chronometer, a tip TextView, a title
 * TextView, a ProgressBar and the root ConstraintLayout. inflate builds the layout unattached and
 * passes it to bind. bind finds the four children in a fixed order and throws a
 * NullPointerException naming the first missing id, so a partly built binding is never returned.
 */
package app.databinding;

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

public final class DialogCamProgressBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;

    /**
     * 计时器
     */
    @NonNull
    public final Chronometer timer;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView tipText;

    /**
     * 进度条
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Stores the views exactly as given; only bind checks that each one was found.
     */
    public DialogCamProgressBinding(@NonNull ConstraintLayout rootView,
        @NonNull Chronometer timer, @NonNull TextView tipText, @NonNull TextView titleText,
        @NonNull ProgressBar progressBar, @NonNull ConstraintLayout contentLayout) {
        this.root = rootView;
        this.timer = timer;
        this.tipText = tipText;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static DialogCamProgressBinding bind(@NonNull View rootView) {
        int id;
        // Before each lookup the id is stored, so a break leaves it holding the failing id. For
        // example, if cam_ppb_tip is absent, the timer is found, the break happens at the tip, and
        // the message names cam_ppb_tip's resource name.
        missingId: {
            id = R.id.cam_ppb_timer;
            Chronometer timer = ViewBindings.findChildViewById(rootView, id);
            if (timer == null) {
                break missingId;
            }

            id = R.id.cam_ppb_tip;
            TextView tipText = ViewBindings.findChildViewById(rootView, id);
            if (tipText == null) {
                break missingId;
            }

            id = R.id.cam_ppb_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.cam_ProgressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // contentLayout and root are both the root view, so they are the same object. A root
            // that is not a ConstraintLayout throws ClassCastException.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new DialogCamProgressBinding((ConstraintLayout) rootView, timer, tipText,
                titleText, progressBar, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCamProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCamProgressBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached and added by hand when attachToParent is true, so
        // bind receives the layout root. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_cam_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, but typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
