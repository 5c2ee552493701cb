/*
 * Reloads the given UserWorksFragment's data each time the observed LiveData emits, whatever the
 * emitted value is.
 */
package app.user.works;

import androidx.lifecycle.Observer;

import com.dorratec.community.community.user.list.UserWorksFragment;

public final class UserWorksObserver implements Observer {
    public final UserWorksFragment fragment;

    public UserWorksObserver(UserWorksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // The value must be a Boolean or null, or this cast throws ClassCastException; its content
        // is never used.
        Boolean bool = (Boolean) value;
        this.fragment.loadData();
    }
}
