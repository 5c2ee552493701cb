package app.view.input;

import android.view.View;

import androidx.annotation.CallSuper;

/**
 * A click listener whose clicks are meant to reach {@link #onThrottledClick}
 * only when they pass the throttle check of {@link ThrottledClick}.
 */
public interface ThrottledClickListener extends View.OnClickListener {

    /**
     * Implementations forward to ThrottledClick.dispatchClick, which decides whether
     * onThrottledClick runs.
     */
    @Override
    @CallSuper
    void onClick(View v);

    void onThrottledClick(View v);

}
