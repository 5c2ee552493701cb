/*
 * Wraps the guide dialog layout. Its FrameLayout root also serves as the flGuide field, so
 * rootView and flGuide are the same object. bind checks three required children in order and
 * throws a NullPointerException naming the first one that is missing. inflate creates the layout
 * and passes its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class GuideDialogBinding implements ViewBinding {

    @NonNull
    public final FrameLayout rootView;

    /**
     * The same instance as rootView; bind assigns it from the root rather than from a child
     * lookup.
     */
    @NonNull
    public final FrameLayout flGuide;

    @NonNull
    public final LinearLayout llChoose;

    @NonNull
    public final TextView tvLeftRight;

    @NonNull
    public final TextView tvTip;

    public GuideDialogBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flGuide,
            @NonNull LinearLayout llChoose, @NonNull TextView tvLeftRight,
            @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.flGuide = flGuide;
        this.llChoose = llChoose;
        this.tvLeftRight = tvLeftRight;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false so that the addView below is the only attach. parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_guide, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideDialogBinding bind(@NonNull View rootView) {
        // On a missing view, break out with its id.
        int id;
        missingId: {
            // The root is taken directly because findChildViewById searches only the root's
            // children and would not match the root's own id. This cast runs before any lookup.
            FrameLayout flGuide = (FrameLayout) rootView;

            id = R.ViewIds.ll_choose;
            LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
            if (llChoose == null) {
                break missingId;
            }

            id = R.ViewIds.tv_left_right;
            TextView tvLeftRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRight == null) {
                break missingId;
            }

            id = R.ViewIds.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            return new GuideDialogBinding((FrameLayout) rootView, flGuide, llChoose, tvLeftRight,
                    tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
