/*
 * Binds one option cell made of a FrameLayout root, a selection image and an option text view.
 * inflate creates the cell and hands it to bind, which resolves both children by id and passes
 * them to the constructor. The class only holds references and does not change how any view looks.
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

/** PTZ 옵션 항목 한 셀. */
public final class PtzOptionBinding implements ViewBinding {
    /**
     * Root of the cell, typed as the FrameLayout that bind casts to.
     */
    @NonNull
    public final FrameLayout rootView;

    /** 선택 표시 이미지 */
    @NonNull
    public final ImageView selectionImage;

    /** 옵션 텍스트 */
    @NonNull
    public final TextView optionText;

    public PtzOptionBinding(@NonNull FrameLayout rootView, @NonNull ImageView ptzOptionSelectionImage,
                            @NonNull TextView ptzOptionText) {
        this.rootView = rootView;
        this.selectionImage = ptzOptionSelectionImage;
        this.optionText = ptzOptionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PtzOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PtzOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                           boolean attachToParent) {
        // Inflates without attaching so that bind receives the cell root rather than the parent.
        // The parent, when given, only supplies the root's layout parameters.
        View view = inflater.inflate(R.layout.item_ptz_option, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static PtzOptionBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so the exception names the first missing child. If both
        // are missing, that is ptz_option_selection_image, because it is checked first.
        missingId: {
            id = R.ViewIds.ptz_option_selection_image;
            ImageView ptzOptionSelectionImage = ViewBindings.findChildViewById(rootView, id);
            if (ptzOptionSelectionImage == null) {
                break missingId;
            }

            id = R.ViewIds.ptz_option_text;
            TextView ptzOptionText = ViewBindings.findChildViewById(rootView, id);
            if (ptzOptionText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the cell root is not a FrameLayout.
            return new PtzOptionBinding((FrameLayout) rootView, ptzOptionSelectionImage,
                    ptzOptionText);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
