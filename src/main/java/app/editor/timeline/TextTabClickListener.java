/*
 * Forwards a click on its view to the held fragment's notifyTextTab, ignoring which view was
 * clicked.
 */
package app.editor.timeline;

import android.view.View;

import com.dorratec.editor.home.HomeContentFragment;

public final class TextTabClickListener implements View.OnClickListener {
    public final HomeContentFragment fragment;

    public TextTabClickListener(HomeContentFragment homeContentFragment) {
        this.fragment = homeContentFragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.notifyTextTab();
    }
}
