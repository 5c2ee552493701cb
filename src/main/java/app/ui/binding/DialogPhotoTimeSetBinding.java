/*
 * Binds the dialog_photo_time_set layout: a title, three NumberPickerView fields for hour, minute
 * and second, and confirm and cancel buttons. The inflate methods create the tree and hand its
 * root to bind. bind fetches the six children in order and throws at the first missing id, so a
 * returned binding never has a null field. The root must be a ConstraintLayout, because the cast
 * happens only when the binding is built.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class DialogPhotoTimeSetBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final NumberPickerView npvHour;

    @NonNull
    public final NumberPickerView npvMinute;

    @NonNull
    public final NumberPickerView npvSecond;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores the views exactly as passed; every check is done by bind before this is called.
     */
    public DialogPhotoTimeSetBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnConfirm, @NonNull NumberPickerView npvHour,
            @NonNull NumberPickerView npvMinute, @NonNull NumberPickerView npvSecond,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.npvHour = npvHour;
        this.npvMinute = npvMinute;
        this.npvSecond = npvSecond;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPhotoTimeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPhotoTimeSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is never delegated to the inflater; when attachToParent is true, parent must
        // be non-null, since addView is then called on it directly.
        View root = inflater.inflate(R.layout.dialog_photo_time_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPhotoTimeSetBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the message after the block can name
        // whichever view was missing.
        int id;
        missingId: {
            id = R.id.btn_cancel;
            Button btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.npv_hour;
            // The generic lookup returns the declared type, so a view with this id that is not a
            // NumberPickerView causes a ClassCastException at this assignment.
            NumberPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
            if (npvHour == null) {
                break missingId;
            }

            id = R.id.npv_minute;
            NumberPickerView npvMinute = ViewBindings.findChildViewById(rootView, id);
            if (npvMinute == null) {
                break missingId;
            }

            id = R.id.npv_second;
            NumberPickerView npvSecond = ViewBindings.findChildViewById(rootView, id);
            if (npvSecond == null) {
                break missingId;
            }

            // The title id is taken from another module's R class, unlike the others, which come
            // from this app's R.
            id = com.dorratec.ui.R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast happens only after every lookup succeeds, so a missing child is
            // reported before any problem with the root's type.
            return new DialogPhotoTimeSetBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
                    npvHour, npvMinute, npvSecond, tvTitle);
        }
        // getResourceName gives the id's package:type/name form, which is appended to the fixed
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
