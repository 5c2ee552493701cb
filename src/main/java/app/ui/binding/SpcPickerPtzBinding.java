/*
 * Binds a picker layout with three wheel columns and several text and image views. inflate builds
 * it, and bind looks up eight required children in order, throwing with the name of the first one
 * that is absent. The root ConstraintLayout is stored twice, as rootView and as optionsPicker, so
 * both fields and getRoot refer to one object.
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

import com.bigkoo.pickerview.lib.WheelView;
import com.dorratec.editor.R;

public final class SpcPickerPtzBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView decimalPoint;
    @NonNull
    public final ImageView imgArrow;
    /**
     * The three wheels are separate views bound by the ids options1 to options3; nothing here
     * links their values.
     */
    @NonNull
    public final WheelView options1;
    @NonNull
    public final WheelView options2;
    @NonNull
    public final WheelView options3;
    /**
     * Same object as rootView; it is never looked up by id, so it can never be reported missing.
     */
    @NonNull
    public final ConstraintLayout optionsPicker;
    @NonNull
    public final TextView submit;
    @NonNull
    public final TextView titleText;

    public SpcPickerPtzBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel, @NonNull TextView decimalPoint, @NonNull ImageView imgArrow, @NonNull WheelView options1, @NonNull WheelView options2, @NonNull WheelView options3, @NonNull ConstraintLayout optionspicker, @NonNull TextView submit, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.decimalPoint = decimalPoint;
        this.imgArrow = imgArrow;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionsPicker = optionspicker;
        this.submit = submit;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return this.rootView;
    }

    @NonNull
    @Override // androidx.viewbinding.ViewBinding
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static SpcPickerPtzBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params; attaching is done explicitly below and needs a
        // non-null parent.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.view_spc_picker_ptz_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SpcPickerPtzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SpcPickerPtzBinding bind(@NonNull View rootView) {
        // Only cancel takes its id from the imported R class; every other id below comes from the
        // other R class. id always tracks the view being checked, so a failure reports that view.
        int id = R.Id.cancel;
        TextView cancel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (cancel != null) {
            int id2 = com.dorratec.zyplay.R.ViewIds.decimal_point;
            TextView decimalPoint = (TextView) ViewBindings.findChildViewById(rootView, id2);
            if (decimalPoint != null) {
                int id3 = com.dorratec.zyplay.R.ViewIds.imgArrow;
                ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(rootView, id3);
                if (imgArrow != null) {
                    int id4 = com.dorratec.zyplay.R.ViewIds.options1;
                    WheelView options1 = (WheelView) ViewBindings.findChildViewById(rootView, id4);
                    if (options1 != null) {
                        int id5 = com.dorratec.zyplay.R.ViewIds.options2;
                        WheelView options2 = (WheelView) ViewBindings.findChildViewById(rootView, id5);
                        if (options2 != null) {
                            int id6 = com.dorratec.zyplay.R.ViewIds.options3;
                            WheelView options3 = (WheelView) ViewBindings.findChildViewById(rootView, id6);
                            if (options3 != null) {
                                // The root cast sits between the options3 and submit lookups. A
                                // root that is not a ConstraintLayout therefore throws
                                // ClassCastException only after the first six children are found,
                                // and before submit is checked.
                                ConstraintLayout optionspicker = (ConstraintLayout) rootView;
                                int id7 = com.dorratec.zyplay.R.ViewIds.submit;
                                TextView submit = (TextView) ViewBindings.findChildViewById(rootView, id7);
                                if (submit != null) {
                                    int id8 = com.dorratec.zyplay.R.ViewIds.title_text;
                                    TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id8);
                                    if (titleText != null) {
                                        // optionspicker is passed twice, filling both rootView and
                                        // optionsPicker.
                                        return new SpcPickerPtzBinding(optionspicker, cancel, decimalPoint, imgArrow, options1, options2, options3, optionspicker, submit, titleText);
                                    }
                                    id = id8;
                                } else {
                                    id = id7;
                                }
                            } else {
                                // Example: cancel through options2 are found but options3 is not,
                                // so id becomes id6, the cast and the last two lookups are
                                // skipped, and the message names options3.
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // Every failed lookup ends here; the message uses the resource name of id, so an id with
        // no resource makes getResourceName throw Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
