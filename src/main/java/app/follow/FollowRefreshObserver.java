/*
 * Observer that ignores the emitted value and makes the held FollowFragment reload its data on
 * every change.
 */
package app.follow;

import androidx.lifecycle.Observer;

import com.dorratec.community.community.follow.FollowFragment;

public final class

FollowRefreshObserver implements Observer {
    public final FollowFragment fragment;

    public FollowRefreshObserver(FollowFragment followFragment) {
        fragment = followFragment;
    }

    @Override
    public final void onChanged(Object value) {
        fragment.loadData();
    }
}
