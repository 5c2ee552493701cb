/*
 * Gives typed, final references to the four CheckedTextView mode options of the dialog_cam_vc_mode
 * layout and to its ConstraintLayout root. inflate builds the view tree and passes its root to
 * bind. bind resolves the options by id in order and stops at the first missing one with a
 * NullPointerException that names it. rootView and modeContainer are filled from the same view, so
 * changes through either field act on one ConstraintLayout.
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

/**
 * layout/dialog_cam_vc_mode
 */
public final class CamVcModeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView focusMode;

    @NonNull
    public final CheckedTextView panoramicMode;

    @NonNull
    public final CheckedTextView tlMode;

    @NonNull
    public final CheckedTextView tlMoveMode;

    @NonNull
    public final ConstraintLayout modeContainer;

    public CamVcModeBinding(@NonNull ConstraintLayout rootView, @NonNull CheckedTextView focusMode,
                             @NonNull CheckedTextView panoramicMode,
                             @NonNull CheckedTextView tlMode,
                             @NonNull CheckedTextView tlMoveMode,
                             @NonNull ConstraintLayout modeContainer) {
        this.rootView = rootView;
        this.focusMode = focusMode;
        this.panoramicMode = panoramicMode;
        this.tlMode = tlMode;
        this.tlMoveMode = tlMoveMode;
        this.modeContainer = modeContainer;
    }

    /**
     * Returns rootView with its ConstraintLayout type, while getRoot satisfies ViewBinding with a
     * plain View.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CamVcModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates with attach false so parent only supplies layout params and the returned view is
     * the layout's own root; adding it afterwards gives the same tree. A true flag with a null
     * parent fails in addView.
     */
    @NonNull
    public static CamVcModeBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_cam_vc_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamVcModeBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id for the error message.
        int id;
        // The four lookups search only the root's descendants, never the root itself. They run in
        // the order focus, panoramic, tl, tl_move, and that order decides which id is named when
        // several are absent.
        missingId:
        {
            id = R.ViewIds.cam_vc_mode_focus;
            CheckedTextView focusMode = ViewBindings.findChildViewById(rootView, id);
            if (focusMode == null) {
                break missingId;
            }

            id = R.ViewIds.cam_vc_mode_panoramic;
            CheckedTextView panoramicMode = ViewBindings.findChildViewById(rootView, id);
            if (panoramicMode == null) {
                break missingId;
            }

            id = R.ViewIds.cam_vc_mode_tl;
            CheckedTextView tlMode = ViewBindings.findChildViewById(rootView, id);
            if (tlMode == null) {
                break missingId;
            }

            id = R.ViewIds.cam_vc_mode_tl_move;
            CheckedTextView tlMoveMode = ViewBindings.findChildViewById(rootView, id);
            if (tlMoveMode == null) {
                break missingId;
            }

            // The container is not looked up by id: it is the root cast to ConstraintLayout, which
            // throws ClassCastException for any other root type.
            ConstraintLayout modeContainer = (ConstraintLayout) rootView;

            return new CamVcModeBinding((ConstraintLayout) rootView, focusMode, panoramicMode,
                    tlMode, tlMoveMode, modeContainer);
        }
        // getResourceName turns the failed id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
