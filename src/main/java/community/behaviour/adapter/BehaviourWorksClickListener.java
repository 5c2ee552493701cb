/*
 * Forwards item clicks to the fragment's works menu, casting each clicked item to Works, so it
 * fits only lists whose items are Works.
 */
package community.behaviour.adapter;

import android.view.View;

import com.dorratec.community.data.database.model.Works;
import com.dorratec.community.social.circle.behaviour.BehaviourFragment;

import adapter.ItemClickListener;

public final class BehaviourWorksClickListener implements ItemClickListener {
    public final BehaviourFragment fragment;

    public BehaviourWorksClickListener(BehaviourFragment instance) {
        this.fragment = instance;
    }

    @Override
    public final void onItemClick(View child, Object item) {
        // A non-Works item throws ClassCastException here.
        this.fragment.showWorksMenu((Works) item);
    }
}
