/*
 * Holds typed references to the views of the item_edit_end layout: a FrameLayout root with one
 * ImageButton under it. inflate builds the layout and passes its root to bind. bind checks for the
 * img_add_btn button and either returns a binding or throws an exception naming that id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * {@link ViewBinding}
 *
 * @type layout/item_edit_end
 * @id R.layout.item_edit_end
 * Views:
 * {@link FrameLayout}
 * |-- {@link ImageButton} &#64;id/img_add_btn，</br>
 */
@SuppressWarnings("unused")
public final class ItemEditEndBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Refers to the same FrameLayout as rootLayout, because bind passes the root view for both
     * constructor arguments.
     */
    @NonNull
    public final FrameLayout container;

    @NonNull
    public final ImageButton addButton;

    /**
     * Stores its arguments unchecked; only bind guarantees that addButton was actually found under
     * the root.
     */
    public ItemEditEndBinding(@NonNull FrameLayout rootLayout,
                               @NonNull FrameLayout container,
                               @NonNull ImageButton addButton) {
        this.rootLayout = rootLayout;
        this.container = container;
        this.addButton = addButton;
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
    public static ItemEditEndBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the root is added to it by
     * hand after inflating with attach set to false.
     */
    @NonNull
    public static ItemEditEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_edit_end, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEditEndBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The cast runs before any id lookup. A root that is not a FrameLayout fails here with
            // ClassCastException instead of reaching the missing-id message.
            FrameLayout container = (FrameLayout) rootView;

            id = R.id.img_add_btn;
            ImageButton addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            // The root is cast a second time for rootLayout, so rootLayout and container are
            // always one object.
            return new ItemEditEndBinding((FrameLayout) rootView, container, addButton);
        }

        // img_add_btn is the only id that can be reported here, since it is the sole lookup in the
        // block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
