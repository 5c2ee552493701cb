/*
 * Holds the views of the dialog_cam_com_ptz_set layout: a HoriPicker, a title TextView, an
 * ImageView and the root ConstraintLayout. inflate creates the layout without attaching it and
 * passes it to bind, which looks up each required child by id and throws, naming the first id it
 * cannot find.
 */
package app.databinding;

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

public final class DialogCamComPtzSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * 标题
     */
    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final HoriPicker horiPicker;

    /**
     * Stores the given views without checking them; only bind verifies that they exist.
     */
    public DialogCamComPtzSetBinding(@NonNull ConstraintLayout rootView,
        @NonNull HoriPicker horiPicker, @NonNull TextView titleText, @NonNull ImageView image,
        @NonNull ConstraintLayout contentLayout) {
        this.root = rootView;
        this.horiPicker = horiPicker;
        this.titleText = titleText;
        this.image = image;
        this.contentLayout = contentLayout;
    }

    @NonNull
    public static DialogCamComPtzSetBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so when the labeled break exits, it still holds the id
        // that was not found. The message below turns that id into its resource name.
        missingId: {
            id = R.id.cam_ptz_set_horiPicker;
            HoriPicker horiPicker = ViewBindings.findChildViewById(rootView, id);
            if (horiPicker == null) {
                break missingId;
            }

            id = R.id.cam_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            // contentLayout is the root itself, so it and root refer to the same view. A root that
            // is not a ConstraintLayout fails with ClassCastException here.
            ConstraintLayout contentLayout = (ConstraintLayout) rootView;

            return new DialogCamComPtzSetBinding((ConstraintLayout) rootView, horiPicker,
                titleText, image, contentLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogCamComPtzSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCamComPtzSetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false and adds the view afterwards, so the view handed to
        // bind is the layout's own root. Passing true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.dialog_cam_com_ptz_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns the same object as getRoot, typed as ConstraintLayout.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
