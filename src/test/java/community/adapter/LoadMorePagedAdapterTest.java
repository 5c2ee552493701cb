/*
 * Builds the smallest concrete LoadMorePagedAdapter, attaches it to a RecyclerView and detaches it
 * again, then checks that no observer is left registered. When RecyclerView lets go of an adapter
 * it unregisters the observer it had registered, so an adapter that wraps that observer has to
 * remove its wrapper as well.
 */
package community.adapter;

import static org.junit.Assert.assertFalse;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The adapter wraps each observer to shift positions past its header. */
@RunWith(RobolectricTestRunner.class)
public class LoadMorePagedAdapterTest {

    @Test
    public void aRecyclerViewCanLetGoOfTheAdapter() {
        Context context = RuntimeEnvironment.getApplication();
        // Both callbacks compare by equals, so equal strings count as the same item with the same
        // content.
        LoadMorePagedAdapter<String> adapter = new LoadMorePagedAdapter<String>(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull String a, @NonNull String b) {
                return a.equals(b);
            }

            @Override
            public boolean areContentsTheSame(@NonNull String a, @NonNull String b) {
                return a.equals(b);
            }
        }) {
            @Override
            public int getItemLayout(int viewType) {
                return 0;
            }

            @Override
            public void bindItem(BindingViewHolder viewHolder, int position) {
            }
        };
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);

        // Replacing the adapter with null makes RecyclerView unregister its observer from the old
        // one.
        recyclerView.setAdapter(null);

        assertFalse(adapter.hasObservers());
    }
}
