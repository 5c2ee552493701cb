/*
 * Forwards a click on its view to the held fragment's notifyFilterTab, ignoring which view was
 * clicked.
 */
package app.editor.timeline;

import android.view.View;

import com.dorratec.editor.home.HomeContentFragment;

public final class FilterTabClickListener implements View.OnClickListener {
    public final HomeContentFragment fragment;

    public FilterTabClickListener(HomeContentFragment homeContentFragment) {
        this.fragment = homeContentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.notifyFilterTab();
    }
}
