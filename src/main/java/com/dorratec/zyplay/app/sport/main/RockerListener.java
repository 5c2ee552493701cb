/*
 * Forwards joystick movement to the presenter. Each move posts only level1, as the rocker angle,
 * onto the activity's PollTimer, so onRockerAngle runs there instead of inside the touch callback.
 * Raw offsets are ignored.
 */
package com.dorratec.zyplay.app.sport.main;

import com.dorratec.playcommon.widget.view.RockerView;

/**
 * 处理摇杆移动的数据
 */
public class RockerListener implements RockerView.RockerListener {
    
    public final SpcMainActivity activity;
    
    public RockerListener(SpcMainActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onRockerOffset(int xOffset, int yOffset) {
    
    }
    
    @Override
    public void onRockerMoved(int direction, int level1, float level2, int level3) {
        SpcMainActivity.getPollTimer(activity).post(() -> SpcMainActivity.getPresenter(activity).onRockerAngle(level1));
    }
}
