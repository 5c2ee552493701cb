package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.ui.binding.CamConfirmDialogBinding2;

/**
 * The binding that the app's mapper names for dialog_cam_confirm: CamConfirmDialogBinding2, which
 * is a CamConfirmDialogBinding, so that base's bind() takes it.
 */
public class DialogCamConfirmBindingImpl extends CamConfirmDialogBinding2 {

    public DialogCamConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
