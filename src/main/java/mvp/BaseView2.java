package mvp;

import androidx.annotation.StringRes;

/**
 * A contract view that can also show a message from a string resource.
 */
public interface BaseView2<T> extends BaseView<T> {

    void showMessage(@StringRes int textId);
}
