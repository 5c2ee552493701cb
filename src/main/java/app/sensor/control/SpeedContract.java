/*
 * Pairs the speed-sensor screen's presenter and view contracts. Presenter takes seek-bar, switch
 * and mode input and forwards it to a PermissionUtil helper, which it either builds in initSensor
 * or receives through setSensorHelper; View2 gets back speed texts, seek-bar progress and maximum,
 * max-mode state and whether start is enabled.
 */
package app.sensor.control;

import android.content.Context;
import android.widget.CompoundButton;

import ui.Playable;
import ui.MvpView;

/**
 * 传感器参数MVP设计
 */
public class SpeedContract {


    public interface Presenter extends Playable {

        void onLowSpeedSeek(int progress);

        void onHighSpeedSeek(int progress);

        // 初始化传感器参数
        void initSensor(Context context);

        void showSpeedProgress(int progress);

        void enableMaxSpeedMode();

        void pauseSensor();

        void disableMaxSpeedMode();

        void setMaxSpeedMode(boolean isMaxSpeedMode);

        void showTargetSpeed(int progress);

        void onHighSpeedChanged(int progress);

        // 速度传感器 事件
        void onSpeedSwitchChanged(CompoundButton button, boolean checked);

        // 保存传感器辅助参数
        void setSensorHelper(PermissionUtil sensorHelper);

        void showLowSpeed(int progress);

    }

    public interface View2 extends MvpView<Presenter> {

        void setSpeedValue(int speed);

        void setTargetSpeedText(String progressValue);

        void setSpeedText(String progressValue);

        void setMaxSpeedState(boolean empty);

        void setLowSpeedText(String progressValue);

        void setStartEnabled(boolean enabled);

        /**
         * Upper bound for the speed seek bars; SpeedPresenter sets 100 in max-speed mode and 50
         * otherwise.
         */
        void setSeekBarMax(int max);

        void setMaxSpeedProgress(int progress);

        void setMinSpeedProgress(int progress);
    }



}
