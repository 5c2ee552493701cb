package mvp;

import androidx.annotation.NonNull;

/**
 * View of a contract; the presenter hands itself over with setPresenter.
 */
public interface BaseView<T> {

    void setPresenter(@NonNull T presenter);
}
