/*
 * Holds typed references to the item_text_color_transparency layout, whose FrameLayout root
 * contains a TextColorTransparency view and a TextView. inflate builds the layout and passes its
 * root to bind. bind looks up both ids in order and either returns a binding or throws an
 * exception naming the first id it could not find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.TextColorTransparency;

/**
 * {@link ViewBinding}
 *
 * @type layout/item_text_color_transparency
 * @id R.layout.item_text_color_transparency
 * Views:
 * {@link FrameLayout}
 * |-- {@link TextColorTransparency} &#64;id/text_transparency
 * |-- {@link TextView} &#64;id/tv_transparency
 */
@SuppressWarnings("unused")
public final class ItemTextColorTransparencyBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Found at text_transparency and checked first in bind, so it is the id reported if both child
     * views are missing.
     */
    @NonNull
    public final TextColorTransparency transparencyView;

    /**
     * Found at tv_transparency; bind checks it only after text_transparency has been found.
     */
    @NonNull
    public final TextView transparencyText;

    /**
     * Assigns the views without checks; bind is what ensures both exist under the root before this
     * constructor is called.
     */
    public ItemTextColorTransparencyBinding(@NonNull FrameLayout rootLayout,
                                @NonNull TextColorTransparency transparencyView,
                                @NonNull TextView transparencyText) {
        this.rootLayout = rootLayout;
        this.transparencyView = transparencyView;
        this.transparencyText = transparencyText;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextColorTransparencyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attach set to false and then calling addView means a non-null parent is
     * needed whenever attachToParent is true.
     */
    @NonNull
    public static ItemTextColorTransparencyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_color_transparency, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout, because the cast in the return throws ClassCastException for
     * any other root type.
     */
    @NonNull
    public static ItemTextColorTransparencyBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_transparency;
            TextColorTransparency transparencyView = ViewBindings.findChildViewById(rootView, id);
            if (transparencyView == null) {
                break missingId;
            }

            id = R.id.tv_transparency;
            TextView transparencyText = ViewBindings.findChildViewById(rootView, id);
            if (transparencyText == null) {
                break missingId;
            }

            // Reached only when both lookups succeed, so a returned binding never holds a null
            // child.
            return new ItemTextColorTransparencyBinding((FrameLayout) rootView, transparencyView, transparencyText);
        }
        // Converts whichever id failed into its full resource name, such as one ending in
        // id/tv_transparency, for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
