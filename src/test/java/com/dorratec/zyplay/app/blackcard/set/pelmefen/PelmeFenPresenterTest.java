/*
 * Checks that the brand presenter, given a view that records the name of each method called on it,
 * makes no new view call when the brand it already has selected is chosen again, so the only
 * recorded call is setPresenter.
 */
package com.dorratec.zyplay.app.blackcard.set.pelmefen;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Camera brand setting: tapping the brand already selected sends nothing to the gimbal. */
@RunWith(RobolectricTestRunner.class)
public class PelmeFenPresenterTest {

    @Test
    public void selectingTheSelectedBrandAgainDoesNothing() {
        List<String> calls = new ArrayList<>();
        // The proxy answers every View2 method by adding its name to calls and returning null, so
        // each call the presenter makes on its view shows up in the list.
        PelmeFenContract.View2 view = (PelmeFenContract.View2) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{PelmeFenContract.View2.class},
                (proxy, method, args) -> {
                    calls.add(method.getName());
                    return null;
                });
        PelmeFenPresenter presenter = new PelmeFenPresenter(view);

        // Passing selectedIndex makes this a repeat of the current choice, whatever index the
        // presenter starts on.
        presenter.selectBrand(presenter.selectedIndex);

        // One entry, not zero: the test expects setPresenter to have been called once and nothing
        // after it.
        assertEquals(1, calls.size());
        assertEquals("setPresenter", calls.get(0));
    }
}
