/*
 * Pairs the view and presenter of the moving time-lapse screen. The view exposes its lock switches
 * and text and list refresh hooks, which the presenter drives from attitude updates. The presenter
 * owns the way-point list, preset storage and the polling timer, which the view starts and stops.
 */
package com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;
import com.dorratec.zyplay.app.data.db.entities.TimeLapsePresetEntity;

import java.util.List;

import ui.MvpView;
import ui.Playable;

public interface MoveTimeLapseContract {

    interface MoveTimeLapseView extends MvpView<MoveTimeLapsePresenter> {


        void refreshWayPoints(boolean needToMoveToLastOne);

        void setFullMode(boolean isFull);


        boolean isPitchLocked();

        boolean isYawLocked();


        void setTimeText(String timeText);


        void showMoveTooCloseHint();

    }

    interface MoveTimeLapsePresenter extends Playable {


        void updatePreset(TimeLapsePresetEntity timeLapsePresetEntity);

        void addWayPoint();

        void setWayPoints(List<WayPoints> newCapturePoints);

        List<WayPoints> getWayPointsWithLocks(boolean isYawLocked, boolean isPitchLocked, boolean isRollLocked);

        /**
         * The view treats true as points too close together to start, and shows a hint.
         */
        boolean isSpanWithinLimits(List<WayPoints> wayPoints);

        List<WayPoints> getWayPoints();

        void savePreset(TimeLapsePresetEntity timeLapsePresetEntity);

        boolean hasPresetNamed(String name);

        void initWayPoints();

        void removeWayPoint(int position);


        void stopTimer();

        void startTimer();

        void updateTotalTimeText(int totlaTimeSeconds);
    }
}
