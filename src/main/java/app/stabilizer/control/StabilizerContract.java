package app.stabilizer.control;

import ui.MvpView;
import ui.Playable;

/**
 * 稳定器控制相关的接口协议
 */
public interface StabilizerContract {

    /**
     * 稳定器控制方法
     */
    interface ControlActions extends Playable {

        /**
         * 请求姿态变化
         */
        void requestAttitude();

        /**
         * 当Pitch状态改变
         *
         * @param p 变化程度（50=正中）
         */
        void onPitchChange(int p);

        /**
         * 当Roll状态改变
         *
         * @param p 变化程度（50=正中）
         */
        void onRollChange(int p);

        /**
         * 当Yaw状态改变
         *
         * @param p 变化程度（50=正中）
         */
        void onYawChange(int p);
    }

    /**
     * 显示角度信息
     */
    interface AttitudeView extends MvpView<ControlActions> {

        /**
         * Receives the angles read from the device, in yaw, pitch, roll order, each time
         * ControlPresenter.requestAttitude gets a value.
         */
        void onAttitude(float yaw, float pitch, float roll);
    }
}
