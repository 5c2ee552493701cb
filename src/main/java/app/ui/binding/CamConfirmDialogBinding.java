/*
 * Declares the data-binding holder for the R.layout.dialog_cam_confirm layout. It has seventeen
 * view fields, one of which is the nested binding of an included line layout, plus a bindable
 * click handler. Subclasses implement setViewModel. Every inflate and bind overload passes the
 * default DataBindingComponent unless a component is given, and asks ViewDataBinding to build the
 * object for this layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.dialog.base.CamConfirmDialog;

public abstract class CamConfirmDialogBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ConstraintLayout flMessageContainer;
    @NonNull
    public final ConstraintLayout layout;
    /**
     * A nested binding object for the included line layout, not a plain view; reach its own views
     * through it.
     */
    @NonNull
    public final WidgetDialogLineBinding line;
    @NonNull
    public final Button negativeButton;
    @NonNull
    public final Button positiveButton;
    @NonNull
    public final ConstraintLayout titleBar;
    @NonNull
    public final ImageButton titleImgLeftBtn;
    @NonNull
    public final ImageButton titleImgRightBtn;
    @NonNull
    public final Button titleRightBtn;
    @NonNull
    public final Button titleRightBtnOval;
    @NonNull
    public final TextView titleRightText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvNumInput;
    @NonNull
    public final View viewInputClear;
    @Bindable
    public CamConfirmDialog.ClickHandler mViewModel;

    /**
     * The local field count goes to ViewDataBinding, which sizes its observed-field tracking from
     * it. The negative and positive arguments are stored in negativeButton and positiveButton.
     */
    public CamConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout bottomBar, EditText etInput, ConstraintLayout flMessageContainer,
        ConstraintLayout layout, WidgetDialogLineBinding line, Button negative,
        Button positive, ConstraintLayout titleBar, ImageButton titleImgLeftBtn,
        ImageButton titleImgRightBtn, Button titleRightBtn, Button titleRightBtnOval,
        TextView titleRightText, TextView titleText, TextView tvMessage, TextView tvNumInput,
        View viewInputClear) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomBar = bottomBar;
        this.etInput = etInput;
        this.flMessageContainer = flMessageContainer;
        this.layout = layout;
        this.line = line;
        this.negativeButton = negative;
        this.positiveButton = positive;
        this.titleBar = titleBar;
        this.titleImgLeftBtn = titleImgLeftBtn;
        this.titleImgRightBtn = titleImgRightBtn;
        this.titleRightBtn = titleRightBtn;
        this.titleRightBtnOval = titleRightBtnOval;
        this.titleRightText = titleRightText;
        this.titleText = titleText;
        this.tvMessage = tvMessage;
        this.tvNumInput = tvNumInput;
        this.viewInputClear = viewInputClear;
    }

    /**
     * Implemented by subclasses. getViewModel only reads mViewModel, so it reflects whatever a
     * subclass stores there.
     */
    public abstract void setViewModel(@Nullable CamConfirmDialog.ClickHandler viewModel);

    @Nullable
    public CamConfirmDialog.ClickHandler getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CamConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CamConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    @NonNull
    public static CamConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.dialog_cam_confirm under root and builds the binding
        // for it; when attachToRoot is true the inflated view is added to root.
        return ViewDataBinding.<CamConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_cam_confirm, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CamConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<CamConfirmDialogBinding>inflateInternal(inflater, R.layout.dialog_cam_confirm, null, false, component);
    }

    public static CamConfirmDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Receives the DataBindingComponent instance as type Object.
     */
    @Deprecated
    public static CamConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The superclass bind resolves the binding for this view and layout id, and the result is
        // cast down to this type.
        return (CamConfirmDialogBinding)bind(component, view, R.layout.dialog_cam_confirm);
    }
}
