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

/**
 * Data-binding base of R.layout.dialog_cam_confirm as CamConfirmDialogBinding2 fills it: the
 * dialog's views and its one variable, the click proxy (BR name clickProxy) that the buttons and
 * the input field call.
 */
public abstract class CamConfirmDialogBindingBase extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout bottomBar;
    @NonNull
    public final EditText etInput;
    @NonNull
    public final ConstraintLayout flMessageContainer;
    @NonNull
    public final ConstraintLayout layout;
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
    protected CamConfirmDialog.ClickProxy viewModel;

    protected CamConfirmDialogBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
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

    public abstract void setViewModel(@Nullable CamConfirmDialog.ClickProxy viewModel);

    @Nullable
    public CamConfirmDialog.ClickProxy getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CamConfirmDialogBindingBase inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<CamConfirmDialogBindingBase>inflateInternal(inflater, R.layout.dialog_cam_confirm, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CamConfirmDialogBindingBase inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CamConfirmDialogBindingBase bind(@NonNull View view) {
        return (CamConfirmDialogBindingBase) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_cam_confirm);
    }
}
