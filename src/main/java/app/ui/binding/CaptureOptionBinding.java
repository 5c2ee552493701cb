/*
 * Binds a frame-layout item that holds an option's name text and state image. inflate builds the
 * layout and passes its root to bind, which requires both children and throws, naming the first
 * one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CaptureOptionBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    /**
     * Filled from the view with id option_name_text; the field and constructor parameter names
     * differ from the id, so go by the id when editing the layout.
     */
    @NonNull
    public final TextView optionName;
    @NonNull
    public final ImageView optionState;

    public CaptureOptionBinding(@NonNull FrameLayout rootView, @NonNull TextView optionNameText, @NonNull ImageView optionStateImage) {
        this.rootView = rootView;
        this.optionName = optionNameText;
        this.optionState = optionStateImage;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static CaptureOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the item itself; only attachToParent adds it, and that needs
        // a non-null parent.
        View root = inflater.inflate(R.layout.item_capture_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CaptureOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CaptureOptionBinding bind(@NonNull View rootView) {
        int id = R.ViewIds.option_name_text;
        TextView optionNameText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (optionNameText != null) {
            int id2 = R.ViewIds.option_state_image;
            ImageView optionStateImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (optionStateImage != null) {
                // Both children were found; the root must be a FrameLayout or this cast throws
                // ClassCastException.
                return new CaptureOptionBinding((FrameLayout) rootView, optionNameText, optionStateImage);
            }
            // Only option_state_image was missing, so id moves to its id for the message below.
            id = id2;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
