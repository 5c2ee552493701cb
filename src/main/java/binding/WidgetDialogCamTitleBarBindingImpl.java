package binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.binding.TitleDialogBindingImpl;

/**
 * The binding that the app's mapper names for widget_dialog_cam_title_bar: TitleDialogBindingImpl,
 * which is both a WidgetDialogCamTitleBarBinding and a TitleBarBinding3, so either base's bind()
 * takes it.
 */
public class WidgetDialogCamTitleBarBindingImpl extends TitleDialogBindingImpl {

    public WidgetDialogCamTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root);
    }
}
