/*
 * Lists the four control modes; all() builds a new array in declaration order on each call, so
 * changing it leaves the enum untouched.
 */
package com.dorratec.zyplay.app.cam.data;

public enum CtrlMode {
    CTRL_MODE_ROCKER,  //摇杆模式
    CTRL_MODE_SENSOR,  //包括重力感应的手势模式
    CTRL_MODE_SENSOR_POSTURE,  //三轴姿态模式

    CTRL_MODE_CLOSE;  //关闭云台

    public static CtrlMode[] all() {
        CtrlMode[] array = new CtrlMode[4];
        array[0] = CTRL_MODE_ROCKER;
        array[1] = CTRL_MODE_SENSOR;
        array[2] = CTRL_MODE_SENSOR_POSTURE;
        array[3] = CTRL_MODE_CLOSE;
        return array;
    }
}
