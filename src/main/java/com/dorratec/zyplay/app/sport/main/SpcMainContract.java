/*
 * Defines the two halves of the main control screen's view-presenter pair. SpcMainView is what the
 * presenter can ask of the screen: resetting the joystick and roll slider, giving anchor points
 * and sizes, and showing power, status and mode icons and forwarding touches to the joystick.
 * SpcMainPresenter receives the screen's input and connection events. Joystick and slider input
 * reaches it through the activity's PollTimer, while Bluetooth and Wi-Fi events come from LiveData
 * observers.
 */
package com.dorratec.zyplay.app.sport.main;

import android.graphics.PointF;
import android.util.Size;
import android.view.MotionEvent;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;

import com.dorratec.protocol.constants.WorkingMode;

import ui.MvpView;
import ui.Playable;

public interface SpcMainContract {
    
    interface SpcMainView extends MvpView<SpcMainPresenter> {
        
        /**
         * Both drag callbacks carry translation values; SpcMainActivity implements them as no-ops.
         */
        void onDrag(float transX, float transY);
        
        /**
         * 重置摇杆的位置
         */
        void resetRockerPosition();
        
        /**
         * 返回指定控件的中心点
         *
         * @return 坐标点
         */
        PointF getAnchorPoint(@IdRes int id);
        
        /**
         * 显示电量，同时显示对应的图标
         *
         * @param value       要显示的电量
         * @param displayIcon 电量对应的图标
         */
        void showPower(String value, @DrawableRes int displayIcon);
        
        /**
         * 根据传入的横滚值设置SeekBar的进度
         *
         * @param roll 横滚值
         */
        void setRollDelta(float roll);
        
        void onTouchDrag(float translateX, float translateY);
        
        /**
         * 重置横滚视图
         */
        void resetRollSeek();
        
        /**
         * 获取Rocker的大小
         */
        Size getRockerSize();
        
        void setStatusIcon(int resId);
        
        /**
         * 设置模式的图标
         */
        void setModeIcon(@DrawableRes int resId);
    
        /**
         * Lets the presenter push a screen touch into the joystick view.
         */
        void dispatchRockerTouch(MotionEvent event);
    }
    
    interface SpcMainPresenter extends Playable {
        
        /**
         * 设置屏幕宽度
         *
         * @param screenWidth 屏幕宽度
         */
        void setScreenWidth(int screenWidth);
        
        /**
         * 返回工作模式对应的图标
         */
        @DrawableRes
        int getModeIconRes(WorkingMode mode);
        
        /**
         * 处理遥感返回的角度相对应的操作
         *
         * @param angle 角度
         */
        void onRockerAngle(int angle);
    
        /**
         * CommandObserver calls this right after onBleConnected when the connect code arrives.
         */
        void onPreviewStart();
        
        /**
         * 处理横滚滑条的进度
         *
         * @param progress 当前滑动的进度
         */
        void onSeekProgress(int progress);
        
        /**
         * 蓝牙连接成功时需要进行的操作
         */
        void onBleConnected();
        
        /**
         * 处理触摸事件
         *
         * @param event 系统触摸事件
         */
        boolean onTouchEvent(MotionEvent event);
    
        /**
         * wifi连接成功时需要处理的事件
         */
        void onWifiConnected();
    }
    
}
