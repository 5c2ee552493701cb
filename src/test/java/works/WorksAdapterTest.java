/*
 * Checks under Robolectric that WorksAdapter, shown in a three-column grid, hands its click
 * listener the work a tapped row now holds, even after a work inserted at the top has shifted the
 * existing rows down without rebinding them.
 */
package works;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Works;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The works list of the nearby map: a tap on a work's picture opens that work. */
@RunWith(RobolectricTestRunner.class)
public class WorksAdapterTest {

    @Test
    public void aRowMovedDownByANewWorkStillOpensItsOwnWork() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new GridLayoutManager(activity, 3));
        WorksAdapter adapter = new WorksAdapter();
        adapter.setShowLoadMore(false);
        List<Works> opened = new ArrayList<>();
        adapter.setItemClickListener((v, works) -> opened.add(works));
        list.setAdapter(adapter);
        activity.setContentView(list);
        Works first = new Works(1);
        Works second = new Works(2);
        adapter.updateItems(new ArrayList<>(Arrays.asList(first, second)));
        // The first layout creates and binds holders for both works, so the later insert has bound
        // rows to move.
        layout(list);

        // a new work arrives at the top; the two rows below keep their content and are not rebound
        adapter.updateItems(new ArrayList<>(Arrays.asList(new Works(3), first, second)));
        // The count is polled rather than read once, so the update may land on a later main-looper
        // turn; each pass runs 10 ms of main-looper tasks and sleeps 10 ms, and after 5 s the
        // assertion fails.
        long end = System.currentTimeMillis() + 5000;
        while (adapter.getItemCount() != 3 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        assertTrue(adapter.getItemCount() == 3);
        layout(list);

        // After the insert the order is 3, first, second, so position 2 holds second, whose holder
        // was bound at position 1; a bind-time position would open first instead.
        View row = list.findViewHolderForAdapterPosition(2).itemView;
        row.findViewById(R.id.works_iv_img).performClick();
        assertSame(second, opened.get(0));
    }

    /**
     * Runs pending main-looper tasks, measures and lays out at an exact 1080 by 1920 so
     * RecyclerView creates and binds the visible holders, then runs tasks posted during layout.
     */
    private static void layout(RecyclerView list) {
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        ShadowLooper.idleMainLooper();
    }
}
