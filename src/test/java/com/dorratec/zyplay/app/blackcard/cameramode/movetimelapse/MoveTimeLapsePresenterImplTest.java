/*
 * Tests MoveTimeLapsePresenterImpl with a recording fake view. The presenter's yaw field is set
 * directly in place of gimbal readings, and then way points are added or loaded. The fake's full
 * flag, too-close count and time text show the outcome. setUp calls initWayPoints before each
 * test, so every test starts from the initial list.
 */
package com.dorratec.zyplay.app.blackcard.cameramode.movetimelapse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorratec.zyplay.app.camera.menus.capture.WayPoints;

import org.junit.Before;
import org.junit.Test;

import java.util.Arrays;

/** The black card's move time lapse: way points follow the gimbal, five at most, and must be apart. */
public class MoveTimeLapsePresenterImplTest {

    /**
     * The fake records only what the tests assert: the registered presenter, the last time text,
     * the last full-mode flag and the number of too-close hints. Both locks report unlocked.
     */
    static class FakeView implements MoveTimeLapseContract.MoveTimeLapseView {
        MoveTimeLapseContract.MoveTimeLapsePresenter presenter;
        String timeText;
        boolean full;
        int tooClose;

        @Override public void showMessage(int strResId) {}
        @Override public void setPresenter(MoveTimeLapseContract.MoveTimeLapsePresenter presenter) { this.presenter = presenter; }
        @Override public void refreshWayPoints(boolean needToMoveToLastOne) {}
        @Override public void setFullMode(boolean isFull) { full = isFull; }
        @Override public boolean isPitchLocked() { return false; }
        @Override public boolean isYawLocked() { return false; }
        @Override public void setTimeText(String timeText) { this.timeText = timeText; }
        @Override public void showMoveTooCloseHint() { tooClose++; }
    }

    private FakeView view;
    private MoveTimeLapsePresenterImpl presenter;

    @Before
    public void setUp() {
        view = new FakeView();
        presenter = new MoveTimeLapsePresenterImpl(view);
        presenter.initWayPoints();
    }

    private static WayPoints point(float yaw, float pitch, float roll) {
        // The chained setters return the WayPoints itself, so one expression builds the point.
        return new WayPoints().setYawAngel(yaw).setPitchAngle(pitch).setRollAngle(roll);
    }

    @Test
    public void addsPointsWhenTheGimbalMovesAndStopsAtFive() {
        assertSame(presenter, view.presenter);
        for (int i = 1; i <= 5; i++) {
            // Yaw steps of 10° (10, 20 up to 50) keep every point apart, so none is refused and
            // the list stops at five with full mode on.
            presenter.yaw = 10f * i;
            presenter.addWayPoint();
        }
        assertEquals(5, presenter.getWayPoints().size());
        assertTrue(view.full);
        assertEquals(0, view.tooClose);
    }

    @Test
    public void refusesAPointTooCloseToTheLastOne() {
        // The first point is fixed at yaw 0; the second follows the gimbal.
        presenter.yaw = 2f;
        presenter.addWayPoint();
        // 3° is only one degree from the point just added at 2°, so it is refused: the hint is
        // counted once and the list stays at two.
        presenter.yaw = 3f;
        presenter.addWayPoint();
        assertEquals(1, view.tooClose);
        assertEquals(2, presenter.getWayPoints().size());
    }

    @Test
    public void loadingFewerPointsAfterAFullListLeavesFullMode() {
        // Loading five points turns full mode on. Loading two then turns it off and clears
        // maxReached, and the list then holds three, one more than the number loaded.
        presenter.setWayPoints(Arrays.asList(point(0, 0, 0), point(10, 0, 0), point(20, 0, 0),
                point(30, 0, 0), point(40, 0, 0)));
        assertTrue(view.full);
        presenter.setWayPoints(Arrays.asList(point(0, 0, 0), point(10, 0, 0)));
        assertFalse(view.full);
        assertFalse(presenter.maxReached);
        assertEquals(3, presenter.getWayPoints().size());
    }

    @Test
    public void spanAndTimeText() {
        // A spread of 3, 2 and 1 degrees passes, while a 30° yaw spread fails.
        assertTrue(presenter.isSpanWithinLimits(Arrays.asList(point(0, 0, 0), point(3, 2, 1))));
        assertFalse(presenter.isSpanWithinLimits(Arrays.asList(point(0, 0, 0), point(30, 0, 0))));
        // 3725 s is 3600 + 120 + 5, which gives "1h2m5s". 600 s is 10 minutes, and its zero hour
        // and second parts are left out, giving "10m".
        presenter.updateTotalTimeText(3725);
        assertEquals("1h2m5s", view.timeText);
        presenter.updateTotalTimeText(600);
        assertEquals("10m", view.timeText);
    }
}
