/*
 * Tests LiveDataUtils against a MutableLiveData with a counting observer: setIfChanged returns
 * whether it set a new value and only then notifies, while forceSet notifies even for an equal
 * value.
 */
package livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.lifecycle.MutableLiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** setIfChanged passes on only real changes; forceSet always notifies. */
@RunWith(RobolectricTestRunner.class)
public class LiveDataUtilsTest {

    @Test
    public void setIfChangedReportsOnlyRealChanges() {
        MutableLiveData<Boolean> flag = new MutableLiveData<>();
        int[] changes = {0};
        // observeForever needs no lifecycle owner, so every value dispatch bumps the counter.
        flag.observeForever(v -> changes[0]++);
        assertTrue(LiveDataUtils.setIfChanged(flag, true));
        // true again equals the held value, so nothing is set and no observer runs.
        assertFalse(LiveDataUtils.setIfChanged(flag, true));
        // null differs from true and counts as a change, giving 2 dispatches so far.
        assertTrue(LiveDataUtils.setIfChanged(flag, null));
        assertEquals(2, changes[0]);

        // forceSet notifies although null is already held, which raises the count to 3.
        LiveDataUtils.forceSet(flag, null);
        assertEquals(3, changes[0]);
    }

    @Test
    public void setIfChangedFromAnotherThreadKeepsTheLastValue() throws Exception {
        MutableLiveData<Boolean> flag = new MutableLiveData<>(false);
        // The worker sets true and then false off the main thread.
        Thread worker = new Thread(() -> {
            LiveDataUtils.setIfChanged(flag, true);
            LiveDataUtils.setIfChanged(flag, false);
        });
        worker.start();
        worker.join();
        // Idling the main looper runs anything the worker's calls posted there, so the value read
        // afterwards must be the last one set, false.
        ShadowLooper.idleMainLooper();
        assertEquals(false, flag.getValue());
    }
}
