package app.account.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountui.set.privacy.ChooseModifyPassFragment;

/**
 * Abstract binding of R.layout.set_private_choose_modify_pass (ChooseModifyPassBinding sets the
 * variables). The screen's names for the views are the same views as the layout's: tvTitle is the
 * title text, tvByPhone the phone choice (confirmButton), tvByEmail the mail choice (cancelButton);
 * darkMode is the passwordVisible flag that switches the colour scheme.
 */
public abstract class BaseChooseModifyPassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView confirmButton;
    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvByPhone;
    @NonNull
    public final TextView tvByEmail;
    @Bindable
    public ChooseModifyPassFragment.ChooseModifyPassClickHandler handler;
    @Bindable
    public Boolean passwordVisible;

    public BaseChooseModifyPassBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton,
            TextView titleText, TextView confirmButton, TextView cancelButton, FrameLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.titleText = titleText;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.contentLayout = contentLayout;
        this.tvTitle = titleText;
        this.tvByPhone = confirmButton;
        this.tvByEmail = cancelButton;
    }

    public abstract void setHandler(@Nullable ChooseModifyPassFragment.ChooseModifyPassClickHandler handler);

    public abstract void setPasswordVisible(@Nullable Boolean passwordVisible);

    public void setDarkMode(boolean darkMode) {
        setPasswordVisible(darkMode);
    }
}
