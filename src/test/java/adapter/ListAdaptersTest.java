/*
 * Exercises several RecyclerView adapters under Robolectric through a data observer and real
 * layouts. record attaches an observer that logs insert and change events as strings, so a test
 * can compare the exact notifications. clip measures and lays out a list so that pending binds run
 * before a holder is fetched. The cases check that appended items announce their exact inserted
 * ranges, that lists with no items have no children after layout, and that only one clip keeps the
 * selection border.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clip.ui.VideoClipAdapter;
import app.ui.SingleSelectAdapter;
import video.VideoFrames;

/**
 * Rows added to a shown list are announced as inserted; a list laid out before its items has no
 * rows; only the last clicked clip is shown selected.
 */
@RunWith(RobolectricTestRunner.class)
public class ListAdaptersTest {

    /** Records each insertion as "start+count" and each change as "~start+count". */
    private static List<String> record(RecyclerView.Adapter<?> adapter) {
        // Full refreshes (onChanged) and removals are not logged, so the assertions below see only
        // ranged inserts and changes.
        List<String> events = new ArrayList<>();
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                events.add(positionStart + "+" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                events.add("~" + positionStart + "+" + itemCount);
            }
        });
        return events;
    }

    @Test
    public void addedRowsAreInserted() {
        BaseItemAdapter<String> items = new BaseItemAdapter<String>(0, Arrays.asList("a", "b")) {
            @Override
            public void bindItem(BaseViewHolder holder, String data) {
            }

            @Override
            public void setItemSelected(BaseViewHolder holder, boolean isSelected) {
            }
        };
        SingleSelectAdapter<String> single = new SingleSelectAdapter<String>(0, Arrays.asList("a", "b")) {
            @Override
            public void bindItem(ItemViewHolder holder, String item) {
            }

            @Override
            public void onSelectionChanged(ItemViewHolder holder, boolean isSelected) {
            }
        };
        List<String> itemEvents = record(items);
        List<String> singleEvents = record(single);

        items.addItem("c");
        items.addItems(Arrays.asList("d", "e"));
        single.addItem("c");
        single.addItems(Arrays.asList("d", "e"));

        // Each list starts with two items, so "c" is inserted at 2 as one row and "d" and "e" at 3
        // as two rows: one ranged insert per call and no change events.
        assertEquals(Arrays.asList("2+1", "3+2"), itemEvents);
        assertEquals(Arrays.asList("2+1", "3+2"), singleEvents);
    }

    @Test
    public void aListLaidOutBeforeItsItemsShowsNoRows() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView.Adapter<?>[] adapters = {
            new adapter2.BaseListAdapter<String>() {
                @Override
                public int getItemLayoutRes(int viewType) {
                    return 0;
                }

                @Override
                public void onBindViewHolder(@NonNull adapter2.BindingViewHolder holder, int position) {
                }
            },
            new community.adapter.BaseListAdapter<String>() {
                @Override
                public int getLayoutId(int viewType) {
                    return 0;
                }

                @Override
                public void onBindViewHolder(@NonNull community.adapter.BindingViewHolder holder, int position) {
                }
            }
        };
        for (RecyclerView.Adapter<?> adapter : adapters) {
            RecyclerView list = new RecyclerView(context);
            list.setLayoutManager(new LinearLayoutManager(context));
            list.setAdapter(adapter);
            new FrameLayout(context).addView(list);
            // A spec of 0 is UNSPECIFIED with size 0; the following layout to 100 by 100 still
            // asks the adapter for rows.
            list.measure(0, 0);
            list.layout(0, 0, 100, 100);

            // Any child here would mean the adapter reported rows before any items were set.
            assertEquals(0, list.getChildCount());
        }
    }

    @Test
    public void onlyTheLastClickedClipHasABorder() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView list = new RecyclerView(context);
        // Two columns, so both full-height rows are shown.
        list.setLayoutManager(new GridLayoutManager(context, 2));
        // Two empty VideoFrames give two clip rows with nothing loaded in them.
        list.setAdapter(new VideoClipAdapter(context, Arrays.asList(new VideoFrames(), new VideoFrames())));
        new FrameLayout(context).addView(list);
        // Each click goes through the adapter's own listener, and the second click moves the
        // selection from row 0 to row 1.
        clip(list, 0).thumbnail.performClick();
        clip(list, 1).thumbnail.performClick();

        // The selection border is the thumbnail's background: null when the row is unselected and
        // set when it is selected.
        assertNull(clip(list, 0).thumbnail.getBackground());
        assertNotNull(clip(list, 1).thumbnail.getBackground());
    }

    /** Lays the list out, so pending changes are bound, and returns the row at position. */
    private static VideoClipAdapter.ClipViewHolder clip(RecyclerView list, int position) {
        // An exact 200 px square leaves room for both rows of the two-column grid;
        // findViewHolderForAdapterPosition returns null for any row that was not laid out.
        int spec = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        list.measure(spec, spec);
        list.layout(0, 0, 200, 200);
        return (VideoClipAdapter.ClipViewHolder) list.findViewHolderForAdapterPosition(position);
    }
}
