/*
 * Long-click listener that keeps its CameraActivity2 and consumes every long click by returning
 * true, doing nothing else.
 */
package com.dorratec.zyplay.app.camera;

import android.view.View;

public final class CameraLongClickListener implements View.OnLongClickListener {

    public final CameraActivity2 activity;

    public CameraLongClickListener(CameraActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View v) {
        return true;
    }
}
