/*
 * Contract for a view in a presenter pairing: it takes a presenter and shows string-resource
 * messages.
 */
package app.logging;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

/**
 * MVP模式下的View基类
 */
public interface BaseView<T> {

    void setPresenter(@NonNull T presenter);

    void showMessage(@StringRes int textId);

}
