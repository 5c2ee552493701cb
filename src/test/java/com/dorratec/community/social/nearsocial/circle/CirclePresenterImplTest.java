/*
 * Tests the circle card's presenter on its own, with its view built as a dynamic proxy that
 * records each call. isLoggedIn is answered from a field; every other view call appends its name
 * to calls and its first argument, or null, to args at the same index, so
 * args.get(calls.indexOf(name)) reads the argument of that name's first call. A name never called
 * gives index -1, and get(-1) throws, failing the test.
 */
package com.dorratec.community.social.nearsocial.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Circle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import data.resource.Resource;

/** The nearby map's circle card: joining needs a signed-in user; the join button follows the circle's join status. */
@RunWith(RobolectricTestRunner.class)
public class CirclePresenterImplTest {

    private final List<String> calls = new ArrayList<>();
    private final List<Object> args = new ArrayList<>();
    private boolean loggedIn;

    private CirclePresenterImpl presenter() {
        CircleContract.CircleView view = (CircleContract.CircleView) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{CircleContract.CircleView.class},
                (proxy, method, a) -> {
                    if (method.getName().equals("isLoggedIn")) {
                        return loggedIn;
                    }
                    calls.add(method.getName());
                    args.add(a == null ? null : a[0]);
                    return null;
                });
        return new CirclePresenterImpl(view);
    }

    private static Circle circle(int joinStatus) {
        // The join status is the eleventh constructor argument; the other values only fill the
        // circle.
        return new Circle(7, "Evening walks", "", "By the river", 0, 0, 0, "", 113.9, 22.5, joinStatus,
                1, "", "", 0, 0, null, "", false, null);
    }

    @Test
    public void aSignedOutUserIsSentToLoginAndNoRequestGoesOut() {
        loggedIn = false;
        presenter().joinCircle(7);

        assertTrue(calls.contains("navigateToLogin"));
        assertFalse(calls.contains("loadCircle"));
    }

    @Test
    public void aSignedInUserSendsTheJoinRequest() {
        loggedIn = true;
        presenter().joinCircle(7);

        // The join goes out as a loadCircle call carrying the circle's id, 7.
        assertEquals(7, args.get(calls.indexOf("loadCircle")));
    }

    @Test
    public void theJoinButtonFollowsTheJoinStatus() {
        CirclePresenterImpl presenter = presenter();

        // Status 0 must give the circle_add label with the button disabled, 2 the circle_applied
        // label, and 1 a hidden button with no label shown.
        presenter.onCircleLoaded(Resource.success(circle(0)));
        assertEquals(R.string.circle_add, args.get(calls.indexOf("showJoinStringRes")));
        assertEquals(Boolean.FALSE, args.get(calls.indexOf("setJoinEnabled")));

        calls.clear();
        args.clear();
        presenter.onCircleLoaded(Resource.success(circle(2)));
        assertEquals(R.string.circle_applied, args.get(calls.indexOf("showJoinStringRes")));

        calls.clear();
        presenter.onCircleLoaded(Resource.success(circle(1)));
        assertTrue(calls.contains("hideJoinButton"));
        assertFalse(calls.contains("showJoinStringRes"));
    }
}
