/*
 * Declares the view-presenter contract for the gimbal joystick panel. The view only renders the
 * power and working modes it is handed. The presenter takes mode-button clicks, joystick angle and
 * distance, and power, centering and locking requests.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import androidx.annotation.NonNull;

import com.dorratec.protocol.constants.PowerMode;
import com.dorratec.protocol.constants.WorkingMode;

import mvp.BasePresenter;
import mvp.BaseView;

public interface PtzContract2 {

    interface RockerView2 extends BaseView<RockerPresenter> {

        /**
         * 显示电源模式
         */
        void showPowerMode(@NonNull PowerMode powerMode);

        /**
         * 显示工作模式
         */
        void showWorkingMode(@NonNull WorkingMode workingMode);

    }

    /**
     * Clicks arrive as button resource IDs and joystick input as raw angle and distance, so the
     * mapping to device commands is left to the implementation.
     */
    interface RockerPresenter extends BasePresenter {

        /**
         * 获取当前的工作模式与电源模式
         */
        void subscribeStates();

        /**
         * 设置工作模式
         *
         * @param clickedButtonId 被点击的按钮ID
         */
        void onModeButtonClicked(int clickedButtonId);

        /**
         * 摇杆在移动
         *
         * @param angle 角度
         * @param distance 距离
         */
        void onJoystickMoved(int angle, int distance);

        /**
         * 设置电源模式.
         */
        void setPowerMode(PowerMode powerMode);

        /**
         * 轴回中.
         */
        void centerGimbal();

        /**
         * 锁定云台轴.
         */
        void lockGimbal();
    }
}
