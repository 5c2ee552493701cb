/*
 * Holds typed references to the item_text_color_bottom layout: a LinearLayout root holding a left
 * ImageButton and two TextViews. inflate builds the layout and passes its root to bind. bind first
 * casts the root, then looks up each of the three ids in order. It either returns a binding or
 * throws an exception naming the first id it could not find. Because the root and titleBar are the
 * same view, code that changes either field is changing one object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * {@link ViewBinding}
 *
 * @type layout/item_text_color_bottom
 * @id R.layout.item_text_color_bottom
 * Views:
 * {@link LinearLayout}
 * |-- {@link ImageButton} &#64;id/title_leftBtn
 * |-- {@link TextView} &#64;id/title_letfText
 * |-- {@link TextView} &#64;id/title_rightText
 */
@SuppressWarnings("unused")
public final class ItemTextColorBottomBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * The same LinearLayout as rootLayout, since bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageButton leftButton;

    /**
     * Found at the id title_letfText, spelled exactly as bind uses it; renaming the id in the
     * layout needs the same change in bind.
     */
    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * Stores its arguments unchecked, so rootLayout and titleBar are the same view only when the
     * instance comes from bind.
     */
    public ItemTextColorBottomBinding(@NonNull LinearLayout rootLayout,
                                @NonNull LinearLayout titleBar,
                                @NonNull ImageButton leftButton,
                                @NonNull TextView leftText,
                                @NonNull TextView rightText) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.leftButton = leftButton;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemTextColorBottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent set to true, parent must be non-null, because the root is added to it
     * explicitly after inflation.
     */
    @NonNull
    public static ItemTextColorBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_text_color_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTextColorBottomBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // This cast happens before any lookup. A root that is not a LinearLayout fails here
            // with ClassCastException, not with the missing-id message.
            LinearLayout titleBar = (LinearLayout) rootView;

            // The three lookups stop at the first null. If title_leftBtn is missing, neither text
            // id is checked.
            id = R.id.title_leftBtn;
            ImageButton leftButton = ViewBindings.findChildViewById(rootView, id);
            if (leftButton == null) {
                break missingId;
            }

            id = R.id.title_letfText;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            id = R.id.title_rightText;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // titleBar is passed twice, once as the root and once as titleBar, so getRoot and
            // titleBar always return one object.
            return new ItemTextColorBottomBinding(titleBar, titleBar, leftButton, leftText, rightText);
        }
        // The id left over from the failed lookup becomes its full resource name in the message;
        // for example, a missing right text ends in id/title_rightText.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
