/*
 * Binds the view_dc_tips layout, a ConstraintLayout root with four TextViews for a description, a
 * function title, a function description and a tip. bind looks them up in that order, and the
 * first missing id ends in a NullPointerException naming it. inflate and inflateWithParent inflate
 * the layout without letting the inflater attach it, optionally add the root to a parent, and then
 * bind.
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

/**
 * Binding for {@link R.layout#view_dc_tips}.
 */
public final class ViewDcTipsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Found under R.id.tv_tips_describe.
     */
    @NonNull
    public final TextView describeText;

    /**
     * Found under R.id.tv_tips_function; functionDescribeText, below, comes from
     * R.id.tv_tips_function_describe.
     */
    @NonNull
    public final TextView functionText;

    @NonNull
    public final TextView functionDescribeText;

    /**
     * Found under R.id.tv_tips_tip.
     */
    @NonNull
    public final TextView tipText;

    public ViewDcTipsBinding(
            @NonNull ConstraintLayout rootLayout,
            @NonNull TextView describeText,
            @NonNull TextView functionText,
            @NonNull TextView functionDescribeText,
            @NonNull TextView tipText
    ) {
        this.rootLayout = rootLayout;
        this.describeText = describeText;
        this.functionText = functionText;
        this.functionDescribeText = functionDescribeText;
        this.tipText = tipText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /**
     * All four children are TextViews, so a child of an unrelated class at one of these ids throws
     * ClassCastException at assignment. The root is cast to ConstraintLayout only after all four
     * lookups succeed.
     */
    @NonNull
    public static ViewDcTipsBinding bind(@NonNull View view) {
        // Holds the id being tried so the exception names the first absent view.
        int id;
        missingId:
        {
            id = R.id.tv_tips_describe;
            TextView describeText = ViewBindings.findChildViewById(view, id);
            if (describeText == null) {
                break missingId;
            }

            id = R.id.tv_tips_function;
            TextView functionText = ViewBindings.findChildViewById(view, id);
            if (functionText == null) {
                break missingId;
            }

            id = R.id.tv_tips_function_describe;
            TextView functionDescribeText = ViewBindings.findChildViewById(view, id);
            if (functionDescribeText == null) {
                break missingId;
            }

            id = R.id.tv_tips_tip;
            TextView tipText = ViewBindings.findChildViewById(view, id);
            // Last lookup with the test inverted: found returns the binding, and not found exits
            // the block to the throw.
            if (tipText != null) {
                return new ViewDcTipsBinding(
                        (ConstraintLayout) view,
                        describeText,
                        functionText,
                        functionDescribeText,
                        tipText
                );
            }
        }
        // For example, if tv_tips_function is missing, the lookups for function_describe and tip
        // never run, and the message names tv_tips_function.
        String missingResourceId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceId));
    }

    @NonNull
    public static ViewDcTipsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no parent-derived LayoutParams and is not
        // attached.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ViewDcTipsBinding inflateWithParent(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false so that root, not parent, is returned and bound.
        View root = inflater.inflate(R.layout.view_dc_tips, parent, false);
        if (attachToParent) {
            // Manual attach; parent must be non-null here.
            parent.addView(root);
        }

        return bind(root);
    }
}
