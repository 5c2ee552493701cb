/*
 * Declares the callback interfaces of a way-point dialog. One reports a changed value index, and
 * the other reports index, view and clear events and builds way-point lists.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.view.View;

import java.util.List;

public interface WayPointsDialogContract {
    interface ValueCallback2 {
        void onValueChanged(int index);
    }

    interface Callback2 {
         void onIndexChanged(int index);

        List<WayPoints> buildWayPoints(List<WayPoints> curPoints, boolean isAdd, boolean isOperator);

        void onViewsChanged(View currentView, View basePoint, boolean isReset);

        void onClear();
    }
}
