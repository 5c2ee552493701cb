package ui;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

public interface MvpView<T> {
    /**
     * showMessage with message of a string resource.
     */
    void showMessage(@StringRes int strResId);

    /**
     * Binds the presenter of type T, which must not be null.
     */
    void setPresenter(@NonNull T presenter);
}
