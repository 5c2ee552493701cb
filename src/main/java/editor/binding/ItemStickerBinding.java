/*
 * Binds the item_sticker layout, a FrameLayout root holding one ImageView, to typed fields.
 * inflate creates the view tree and passes it to bind. bind casts the root, looks up img_sticker
 * and throws if it is absent. flAddClip and root are the same object.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemStickerBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Set in bind from the same rootView as root, so both fields point to one FrameLayout.
     */
    @NonNull
    public final FrameLayout flAddClip;

    @NonNull
    public final ImageView imgSticker;

    public ItemStickerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAddClip,
                              @NonNull ImageView imgSticker) {
        this.root = rootView;
        this.flAddClip = flAddClip;
        this.imgSticker = imgSticker;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attach, the inflated root stays detached with no parent layout
        // params.
        return inflate(inflater, (ViewGroup) null, false);
    }

    @NonNull
    public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // The parent is used only for layout params. addView below needs parent to be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sticker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStickerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The root is taken by a cast because findChildViewById only searches descendants. A
            // root of another type throws ClassCastException before the lookup.
            FrameLayout flAddClip = (FrameLayout) rootView;
            id = R.id.img_sticker;
            // A view with this id but not an ImageView throws ClassCastException at this
            // assignment.
            ImageView imgSticker = ViewBindings.findChildViewById(rootView, id);
            if (imgSticker == null) {
                break missingId;
            }

            return new ItemStickerBinding((FrameLayout) rootView, flAddClip, imgSticker);
        }
        // Only img_sticker can be missing here, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
