/*
 * Forwards a click on its view to the held fragment's notifySortTab, ignoring which view was
 * clicked.
 */
package app.editor.timeline;

import android.view.View;

import com.dorratec.editor.home.HomeContentFragment;

public final class SortTabClickListener implements View.OnClickListener {
    public final HomeContentFragment fragment;

    public SortTabClickListener(HomeContentFragment homeContentFragment) {
        this.fragment = homeContentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.notifySortTab();
    }
}
