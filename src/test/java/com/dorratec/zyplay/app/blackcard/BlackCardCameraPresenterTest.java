/*
 * Builds a BlackCardCameraPresenter against a dynamic-proxy view that logs the name of every
 * method called on it. The tests check that the presenter registers itself with the view, that its
 * panorama flag follows time-lapse states, and that panel changes arrive as view calls. Panel
 * changes are read from the last logged call, and state is read from the presenter's own getters.
 */
package com.dorratec.zyplay.app.blackcard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.dorratec.zyplay.app.camera.menus.capture.timelapse.TimeLapseState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * The camera screen and its presenter speak one contract: the presenter hands itself to the view,
 * and the members the screen calls act on the presenter's own state.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackCardCameraPresenterTest {

    private final List<String> calls = new ArrayList<>();
    private Object presenterSet;
    private BlackCardCameraPresenter presenter;

    @Before
    public void setUp() {
        // The proxy stands in for every View2 method. A boolean result cannot be null because it
        // would be unboxed, so those methods get FALSE and all other calls get null.
        BlackCardContract.View2 view = (BlackCardContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{BlackCardContract.View2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    if (method.getName().equals("setPresenter")) {
                        // Captures the presenter the view is given, so the first test can compare
                        // it by identity.
                        presenterSet = args[0];
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        presenter = new BlackCardCameraPresenter(view);
    }

    @Test
    public void presenterHandsItselfToTheView() {
        // No method is called before this check, so the constructor alone must have called
        // setPresenter.
        assertSame(presenter, presenterSet);
    }

    @Test
    public void panoramaRunsUntilTheCaptureEnds() {
        assertFalse(presenter.isPanoramaRunning());
        presenter.startPanorama();
        assertTrue(presenter.isPanoramaRunning());

        TimeLapseState running = new TimeLapseState();
        running.setState(TimeLapseState.State.TIMELAPSE_RUNNING);
        // A running state leaves the panorama flag on, and only the complete state turns it off.
        presenter.onTimelapseStateChanged(running);
        assertTrue(presenter.isPanoramaRunning());

        TimeLapseState complete = new TimeLapseState();
        complete.setState(TimeLapseState.State.TIMELAPSE_COMPLETE);
        presenter.onTimelapseStateChanged(complete);
        assertFalse(presenter.isPanoramaRunning());
    }

    @Test
    public void moreItemZeroOpensTheIndexPanelAndBackClosesIt() {
        presenter.onTabSelected(0);
        // Only the latest view call is checked. Item 0 shows the index panel, the first cancel
        // hides the sub panel, and the second cancel falls back to idle.
        assertEquals("showIndexPanel", calls.get(calls.size() - 1));
        presenter.onCancelClicked();
        assertEquals("hideSubPanel", calls.get(calls.size() - 1));
        presenter.onCancelClicked();
        assertEquals("showIdle", calls.get(calls.size() - 1));
    }

    @Test
    public void moveIsUnsupportedBeforeTheFunctionsArrive() {
        // On a new presenter both flags are false, because no function list has been delivered
        // yet.
        assertFalse(presenter.isMoveSupported());
        assertFalse(presenter.isMoveTimeLapseRunning());
    }
}
