/*
 * Holds typed references to the item_text_bubble layout: a FrameLayout root that contains one
 * TextBubbleLayout. inflate builds the layout and passes its root to bind. bind either returns a
 * binding with both views or throws an exception naming text_bubble_layout when that view is
 * missing.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.TextBubbleLayout;

/**
 * {@link ViewBinding}
 *
 * @type layout/item_text_bubble
 * @id R.layout.item_text_bubble
 * Views:
 * {@link FrameLayout}
 * |-- {@link TextBubbleLayout} &#64;id/text_bubble_layout
 */
@SuppressWarnings("unused")
public final class ItemTextBubbleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Found at text_bubble_layout under the root; it is set only after bind confirms that the view
     * exists.
     */
    @NonNull
    public final TextBubbleLayout textBubbleLayout;

    public ItemTextBubbleBinding(@NonNull FrameLayout rootLayout, @NonNull TextBubbleLayout textBubbleLayout) {
        this.rootLayout = rootLayout;
        this.textBubbleLayout = textBubbleLayout;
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
    public static ItemTextBubbleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent is required when attachToParent is true, because the root is attached with
     * a direct addView call.
     */
    @NonNull
    public static ItemTextBubbleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_bubble, parent, false);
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
    public static ItemTextBubbleBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.text_bubble_layout;
            TextBubbleLayout textBubbleLayout = ViewBindings.findChildViewById(rootView, id);
            if (textBubbleLayout == null) {
                break missingId;
            }
            // Runs only after the single lookup succeeds, so a returned binding always holds both
            // views.
            return new ItemTextBubbleBinding((FrameLayout) rootView, textBubbleLayout);
        }
        // text_bubble_layout is the only id that can reach this point, since it is the only lookup
        // in the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
