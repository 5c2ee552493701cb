/*
 * Binds a picker layout with three WheelView columns, a title, cancel and submit labels, a
 * decimal-point label and an arrow image. Both inflate overloads route to bind. bind looks up each
 * required id in order, fills optionspicker with the root itself, and throws a
 * NullPointerException naming the first missing id. The ids come from two R classes: cancel uses
 * the imported one, while the layout id and every other lookup use the fully qualified one.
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

public final class SpcPickerPtzBinding2 implements ViewBinding
{

    /**
     * Root of the picker; bind casts the passed view to ConstraintLayout and also stores it in
     * optionspicker.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView cancel;

    @NonNull
    public final TextView decimalPoint;

    @NonNull
    public final ImageView imgArrow;

    /**
     * First of three wheel columns. The three share a type and are told apart only by their ids.
     */
    @NonNull
    public final WheelView options1;

    @NonNull
    public final WheelView options2;

    @NonNull
    public final WheelView options3;

    /**
     * Not looked up by id; it is the root itself.
     */
    @NonNull
    public final ConstraintLayout optionspicker;

    @NonNull
    public final TextView submit;

    @NonNull
    public final TextView titleText;

    /**
     * Stores the views in field order. Several parameters share a type, so bind must pass them in
     * exactly this order.
     */
    public SpcPickerPtzBinding2(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancel,
            @NonNull TextView decimalPoint,
            @NonNull ImageView imgArrow,
            @NonNull WheelView options1,
            @NonNull WheelView options2,
            @NonNull WheelView options3,
            @NonNull ConstraintLayout optionspicker,
            @NonNull TextView submit,
            @NonNull TextView titleText)
    {
        this.rootView = rootView;
        this.cancel = cancel;
        this.decimalPoint = decimalPoint;
        this.imgArrow = imgArrow;
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        this.optionspicker = optionspicker;
        this.submit = submit;
        this.titleText = titleText;
    }

    @NonNull
    public ConstraintLayout getRootView()
    {
        return rootView;
    }

    @NonNull
    public static SpcPickerPtzBinding2 inflate(@NonNull LayoutInflater inflater)
    {
        // Detached inflate with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot()
    {
        return rootView;
    }

    @NonNull
    public static SpcPickerPtzBinding2 inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent)
    {
        // The layout id is qualified with com.dorratec.zyplay.R although the class imports
        // com.dorratec.editor.R. Inflated unattached so the parent only supplies layout params; a
        // true flag with a null parent fails at addView.
        View root = inflater.inflate(com.dorratec.zyplay.R.layout.view_spc_picker_ptz, parent, false);
        if (attachToParent)
        {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before searching. A miss breaks out of the labelled block with id naming
     * the absent view.
     */
    @NonNull
    public static SpcPickerPtzBinding2 bind(@NonNull View rootView)
    {
        int id;
        missingId:
        {
            // The only lookup that uses the imported R class. The inflated layout must contain a
            // view carrying this id for bind to succeed.
            id = R.id.cancel;
            TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null)
            {
                break missingId;
            }

            // From here on, ids come from the same qualified R class as the layout id used in
            // inflate.
            id = com.dorratec.zyplay.R.id.decimal_point;
            TextView decimalPoint = ViewBindings.findChildViewById(rootView, id);
            if (decimalPoint == null)
            {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.imgArrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null)
            {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.options1;
            WheelView options1 = ViewBindings.findChildViewById(rootView, id);
            if (options1 == null)
            {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.options2;
            WheelView options2 = ViewBindings.findChildViewById(rootView, id);
            if (options2 == null)
            {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.options3;
            WheelView options3 = ViewBindings.findChildViewById(rootView, id);
            if (options3 == null)
            {
                break missingId;
            }

            // Cast rather than looked up. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout optionspicker = (ConstraintLayout) rootView;

            id = com.dorratec.zyplay.R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null)
            {
                break missingId;
            }

            id = com.dorratec.zyplay.R.id.title_text;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null)
            {
                break missingId;
            }

            return new SpcPickerPtzBinding2((ConstraintLayout) rootView, cancel, decimalPoint,
                    imgArrow, options1, options2, options3, optionspicker, submit, titleText);
        }
        // For example, if options2 is missing, the first four lookups succeed, the block breaks at
        // the fifth, and the message carries the resource name of options2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
