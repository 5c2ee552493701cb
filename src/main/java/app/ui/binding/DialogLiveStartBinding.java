/*
 * Binds the dialog_live_start layout. inflate builds the view tree, then bind finds six child
 * views by id and wraps them with the root in one immutable object. Lookups run in a fixed order
 * and stop at the first absent view, which bind reports by resource name in a
 * NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Each field refers to a view inside rootView's tree, and all of them are final and non-null when
 * the instance comes from bind.
 */
public final class DialogLiveStartBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final EditText etLiveDescribe;

    @NonNull
    public final Group groupLiveDescribe;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDescribe;

    @NonNull
    public final TextView tvEditTextLength;

    @NonNull
    public final TextView tvStart;

    public DialogLiveStartBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etLiveDescribe, @NonNull Group groupLiveDescribe,
            @NonNull TextView tvCancel, @NonNull TextView tvDescribe,
            @NonNull TextView tvEditTextLength, @NonNull TextView tvStart) {
        this.rootView = rootView;
        this.etLiveDescribe = etLiveDescribe;
        this.groupLiveDescribe = groupLiveDescribe;
        this.tvCancel = tvCancel;
        this.tvDescribe = tvDescribe;
        this.tvEditTextLength = tvEditTextLength;
        this.tvStart = tvStart;
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout for callers that need
     * layout-specific methods.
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

    /**
     * Returns a detached root built without parent layout params, so the caller is responsible for
     * adding getRoot to a view hierarchy.
     */
    @NonNull
    public static DialogLiveStartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveStartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here because inflating with true returns the parent rather than
        // the new root, and bind could not use the parent.
        View root = inflater.inflate(R.layout.dialog_live_start, parent, false);
        // A true flag with a null parent reaches addView on null and throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLiveStartBinding bind(@NonNull View rootView) {
        // Holds the id being searched, so the message after a break names the view that was
        // absent.
        int id;
        missingId: {
            id = R.ViewIds.et_live_describe;
            EditText etLiveDescribe = ViewBindings.findChildViewById(rootView, R.ViewIds.et_live_describe);
            if (etLiveDescribe == null) {
                break missingId;
            }

            id = R.ViewIds.group_live_describe;
            // Group is a ConstraintLayout helper that applies visibility to the views it
            // references, and it is found by id like any other child.
            Group groupLiveDescribe = ViewBindings.findChildViewById(rootView, R.ViewIds.group_live_describe);
            if (groupLiveDescribe == null) {
                break missingId;
            }

            // This id comes from com.dorratec.ui.R, not this module's R. The layout must use that
            // id, or the lookup returns null.
            id = com.dorratec.ui.R.UiViewIds.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, com.dorratec.ui.R.UiViewIds.tv_cancel);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.ViewIds.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_describe);
            if (tvDescribe == null) {
                break missingId;
            }

            id = R.ViewIds.tv_edit_text_length;
            TextView tvEditTextLength = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_edit_text_length);
            if (tvEditTextLength == null) {
                break missingId;
            }

            id = R.ViewIds.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, R.ViewIds.tv_start);
            if (tvStart == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, and any other root type
            // throws ClassCastException here after all lookups have passed.
            return new DialogLiveStartBinding((ConstraintLayout) rootView, etLiveDescribe,
                    groupLiveDescribe, tvCancel, tvDescribe, tvEditTextLength, tvStart);
        }
        // getResourceName yields the package:type/entry name, so an id taken from the other
        // module's R is reported under that module's package.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
