package com.dorratec.zyplay.app.camera.menus.capture;

import androidx.recyclerview.widget.RecyclerView;

public class SportDialogFragment3$WayPointAddedListener implements WayPointsListFooter.OnWayPointsEmitListener {

    public final SportDialogFragment3 owner;

    public SportDialogFragment3$WayPointAddedListener(final SportDialogFragment3 owner) {
        this.owner = owner;
    }

    @Override
    public void onEmit(WayPoints data) {
        // In default mode the point records the current AF and zoom.
        if (owner.isDefaultMode) {
            data.setAf(owner.af).setWt(owner.zoom);
        }
        owner.pointPanel.post( () -> {
            // The point is added on a later frame; if the list is laying out then, it is not
            // scrolled to.
            owner.adapter.addData(data);
            if (!owner.recyclerView.isComputingLayout()) {
                owner.recyclerView.smoothScrollToPosition(owner.adapter.getItemCount() - 1);
            }
        });
        if (owner.isDefaultMode) {
            owner.pointPanel.requestAngles(data);
        }
    }
}
