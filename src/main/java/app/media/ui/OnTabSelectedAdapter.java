package app.media.ui;

import com.google.android.material.tabs.TabLayout;

/**
 * A {@link TabLayout.OnTabSelectedListener} whose methods do nothing, so that a caller overrides
 * only the ones it needs. The number given is kept as the listener's type; the callers pass 0.
 */
public class OnTabSelectedAdapter implements TabLayout.OnTabSelectedListener {

    public final int type;

    public OnTabSelectedAdapter(int type) {
        this.type = type;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
