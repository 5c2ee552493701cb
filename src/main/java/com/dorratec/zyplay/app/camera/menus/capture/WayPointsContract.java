/*
 * Defines the interfaces a capture-point view and its presenter implement: the presenter limits
 * and moves roll, toggles view visibility and builds waypoint lists from pitch and yaw locks.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.view.View;

import java.util.List;

/**
 * 拍摄点MVP
 *
 */
public interface WayPointsContract {

    interface View2{
        /**
         * Receives the roll as a whole-number angle, the same unit that moveRoll takes.
         */
        void onRollChanged(int roll);
    }

    interface Presenter{
        //给view添加roll的限制
        void limitRollAngle();
        //更换目标view的可见度
        void setViewHidden(View target, View excluded, boolean hidden);
        //按俯仰、航向的锁定状态生成拍摄点
        List<WayPoints> applyAngleLocks(List<WayPoints> source, boolean pitchLocked, boolean yawLocked);
        //将roll转到指定角度
        void moveRoll(int rollAngle);
    }
}
