/*
 * Gives typed, non-null access to the views of the dialog_cam_com_ptz_set layout, either by
 * inflating that layout or by binding a view tree that is already inflated. Both inflate overloads
 * end in bind. bind looks up the HoriPicker, the title text and the image by id and throws if any
 * of them is absent, so every instance it builds holds all of its views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.HoriPicker;
import com.dorratec.zyplay.R;

public final class CamComPtzSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final HoriPicker camPtzSetHoriPicker;

    @NonNull
    public final TextView camTitle;

    @NonNull
    public final ImageView imageView2;

    /**
     * This is the same object as rootView, because bind casts the root itself instead of looking
     * up a child.
     */
    @NonNull
    public final ConstraintLayout layout;

    public CamComPtzSetBinding(@NonNull ConstraintLayout rootView, @NonNull HoriPicker camPtzSetHoriPicker,
            @NonNull TextView camTitle, @NonNull ImageView imageView2, @NonNull ConstraintLayout layout) {
        this.rootView = rootView;
        this.camPtzSetHoriPicker = camPtzSetHoriPicker;
        this.camTitle = camTitle;
        this.imageView2 = imageView2;
        this.layout = layout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CamComPtzSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CamComPtzSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params for that
        // parent without adding the view. The view is added just below, so when attachToParent is
        // true, parent must not be null.
        View root = inflater.inflate(R.layout.dialog_cam_com_ptz_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CamComPtzSetBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching. A break out of this block therefore leaves
        // id holding the first view that was not found, checked in the order picker, title, image.
        missingId: {
            id = R.id.cam_ptz_set_horiPicker;
            HoriPicker camPtzSetHoriPicker = ViewBindings.findChildViewById(rootView, id);
            if (camPtzSetHoriPicker == null) {
                break missingId;
            }

            id = R.id.cam_title;
            TextView camTitle = ViewBindings.findChildViewById(rootView, id);
            if (camTitle == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            ConstraintLayout layout = (ConstraintLayout) rootView;

            return new CamComPtzSetBinding((ConstraintLayout) rootView, camPtzSetHoriPicker, camTitle, imageView2,
                    layout);
        }
        // getResourceName turns the numeric id into its resource name, so the message names the
        // missing view instead of printing a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
