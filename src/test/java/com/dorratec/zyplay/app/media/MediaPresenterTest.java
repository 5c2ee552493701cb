/*
 * Builds a MediaPresenter for the inner album from two dynamic proxies. The view proxy records
 * each method name called on it into viewCalls, and the exporter proxy ignores every call. The
 * tests then check which view calls the bottom button triggers, and how many items end up selected
 * when a group is checked.
 */
package com.dorratec.zyplay.app.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import com.dorratec.zyplay.app.data.db.entities.Media;

import app.repository.MediaExporter;

/** The album's bottom-left button in the inner album: it closes the album, or first asks to leave selection. */
@RunWith(RobolectricTestRunner.class)
public class MediaPresenterTest {

    /**
     * A new test instance is made for each test, so the list starts empty.
     */
    private final List<String> viewCalls = new ArrayList<>();

    private MediaPresenter newInnerAlbumPresenter() {
        // The handler returns null, which only works for methods returning void or an object; a
        // primitive return would make the proxy throw NullPointerException.
        MediaContract.View view = (MediaContract.View) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MediaContract.View.class},
                (proxy, method, args) -> {
                    viewCalls.add(method.getName());
                    return null;
                });
        MediaExporter exporter = (MediaExporter) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{MediaExporter.class},
                (proxy, method, args) -> null);
        // Created with true as the third argument, the inner-album case this test class covers.
        return new MediaPresenter(view, exporter, true);
    }

    @Test
    public void bottomButtonFinishesOutsideSelectionAndAsksInsideIt() {
        MediaPresenter presenter = newInnerAlbumPresenter();

        // Outside selection mode the click finishes the view.
        presenter.onBottomButtonClicked();
        assertTrue(viewCalls.contains("finishView"));

        // Cleared so the checks below only see calls from the second click.
        viewCalls.clear();
        presenter.toggleSelectionMode();
        presenter.onBottomButtonClicked();

        assertTrue(viewCalls.contains("showExitSelectionDialog"));
        assertTrue(viewCalls.contains("disableActionButtons"));
        assertFalse(viewCalls.contains("finishView"));
    }

    @Test
    public void checkingAGroupCountsAnItemAlreadyCheckedOnce() {
        MediaPresenter presenter = newInnerAlbumPresenter();
        // Two items under the same key "day" make group 0 hold two entries.
        presenter.mediaGroups.put("day", new Media());
        presenter.mediaGroups.put("day", new Media());
        presenter.toggleSelectionMode();

        // Item 0 is checked on its own first, then the whole group; the expected count of 2, not
        // 3, means the already-checked item is not counted twice.
        presenter.onItemChecked(0, 0);
        presenter.onGroupChecked(0, true);

        assertEquals(2, presenter.selectedMedia.size());
    }
}
