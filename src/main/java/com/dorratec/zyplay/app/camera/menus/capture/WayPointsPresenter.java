/*
 * Drives the waypoint dialog: it hides or dims the views around the current one, copies recorded
 * waypoints with locked axes marked, moves the device roll as a selection changes, and reports the
 * device's current roll back through view.onValueChanged. Both device methods skip the device, or
 * fall back to zero, when none is connected.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.callback2.ConnectionListener;
import app.callback2.ValueCallback2;
import app.device.rx.Point2;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.device.MoveParams;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WayPointsPresenter implements WayPointsDialogContract.Callback2 {

    public WayPointsDialogContract.ValueCallback2 view;

    public WayPointsPresenter(WayPointsDialogContract.ValueCallback2 view) {
        this.view = view;
    }

    @Override
    public void onViewsChanged(View outterView, View currentView, boolean hide) {
        if (outterView instanceof ViewGroup) {
            if (outterView instanceof RecyclerView) {
                outterView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
            } else {
                for (int i = 0; i < ((ViewGroup) outterView).getChildCount(); i++) {
                    View innerView = ((ViewGroup) outterView).getChildAt(i);
                    onViewsChanged(innerView, currentView, hide);
                }
            }
        } else {
            if (outterView.getParent() == currentView.getParent()) {
                ViewGroup parentView = (ViewGroup) currentView.getParent();
                parentView.setVisibility(View.VISIBLE);
                if (hide) {
                    parentView.setBackgroundColor(ResourceUtil.getColor(parentView.getContext(), R.color.com_color_black_70));
                } else {
                    parentView.setBackgroundColor(Color.TRANSPARENT);
                }
            } else {
                outterView.setVisibility(hide ? View.INVISIBLE : View.VISIBLE);
            }
        }
    }

    @Override
    public List<WayPoints> buildWayPoints(List<WayPoints> data, boolean isPitchLocked, boolean isYawLocked) {
        List<WayPoints> list = new ArrayList<>();
        for (WayPoints wayPoints : data) {
            list.add(new WayPoints()
                    .setPitchAngle(isPitchLocked ? 65535.0F : wayPoints.getPitchAngle())
                    .setRollAngle(wayPoints.getRollAngle())
                    .setYawAngel(isYawLocked ? 65535.0F : wayPoints.getYawAngel())
                    .setAf(wayPoints.getAf())
                    .setWt(wayPoints.getWt())
                    .setType(wayPoints.getType())
            );
        }
        return list;
    }

    @Override
    public void onIndexChanged(int rollAngle) {
        if (!DeviceManager.isConnected()) {
            return;
        }
        Point2 angle = new Point2();
        angle.roll = rollAngle;
        MoveParams.Builder builder = new MoveParams.Builder(Collections.singletonList(angle));
        builder.stayDuration = 500L;
        MoveParams moveParams = builder.build();
        DeviceManager.Holder.INSTANCE.executeMove(moveParams, new ConnectionListener() {
            @Override
            public void onError2(Throwable e) {
                Log.e("WayPointsPresenter", e.getMessage(), e);
            }

            @Override
            public void onSuccess() {

            }

            @Override
            public void onCancelled() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }
        });
    }

    @Override
    public void onClear() {
        if (!DeviceManager.isConnected()) {
            view.onValueChanged(0);
        } else {
            DeviceManager.Holder.get().getRoll(new ValueCallback2<Float>() {
                @Override
                public void onError2(Throwable e) {
                    view.onValueChanged(0);
                }

                @Override
                public void call(Float value) {
                    if (value > 30f) {
                        view.onValueChanged(30);
                    } else if (value < -30f) {
                        view.onValueChanged(-30);
                    } else {
                        view.onValueChanged(value.intValue());
                    }
                }
            });
        }
    }
}
