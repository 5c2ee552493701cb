/*
 * Lists camera lenses as text rows and marks the chosen lens with a check drawable at the row's
 * end. A tap stores that lens's id, clears the mark from every row on screen, marks the tapped row
 * and then notifies the listener. The RecyclerView captured in onCreateViewHolder is what lets the
 * tap handler reach the other rows.
 */
package app.camera.lens;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;

import java.util.Objects;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

public class CameraLenseAdapter extends LoadMoreAdapter<CameraLense> {
    /**
     * Holds the id of the chosen lens, compared against getId() rather than an adapter index; it
     * starts at -1.
     */
    public int selectedPosition = -1;
    public ItemClickListener<CameraLense> onClickItemListener;
    public Context context;
    public RecyclerView recyclerView;

    @Override
    public boolean areContentsSame(CameraLense oldItem, CameraLense newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public boolean areItemsSame(CameraLense oldItem, CameraLense newItem) {
        // Rows count as the same item when their ids match even if other fields changed;
        // areContentsSame then compares them with equals.
        return oldItem.getId() == newItem.getId();
    }

    /**
     * Needs context set through setContext first, since the drawable is loaded from it.
     */
    public final void setSelectedDrawable(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                ResourceUtil.getDrawable(context, R.drawable.ic_dev_selected), null);
    }

    public final void clearSelectedDrawable(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                null, null);
    }


    public void setContext(Context context) {
        this.context = context;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult result) {
        // The computed diff is ignored and every row is rebound, so bindItemView redraws the check
        // mark from selectedPosition.
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so the tap handler in bindItemView can walk the visible rows; the cast requires the
        // parent to be a RecyclerView.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams
                (RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // With a null root the attach flag has no effect and the view gets no layout params, hence
        // the explicit full-width, wrap-height params.
        View viewItem = LayoutInflater.from(context).inflate(R.layout.view_camera_model, null, true);
        viewItem.setLayoutParams(params);
        return viewItem;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        CameraLense lense = getItem(position);
        TextView cameraTv = (TextView) holder.getView(R.id.camera_tv);
        cameraTv.setText(lense.getName());
        // Rows are recycled, so a mark left from a previous lens must be cleared before checking
        // whether this lens is chosen.
        cameraTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        if (lense.getId() == selectedPosition) {
            setSelectedDrawable(cameraTv);
        }
        cameraTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = lense.getId();
                // Only attached children are cleared; off-screen rows get the right state when
                // next bound. Each child must be a LinearLayout whose first child is the label
                // TextView.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    TextView textView = (TextView) (((LinearLayout) recyclerView.getChildAt(i)).getChildAt(0));
                    clearSelectedDrawable(textView);
                }
                setSelectedDrawable((TextView) v);
                if (onClickItemListener != null) {
                    onClickItemListener.onItemClick(v, lense);
                }
            }
        });
    }


    @Override
    public void setItemClickListener(ItemClickListener<CameraLense> listener) {
        this.onClickItemListener = listener;
        // Stored in both fields: the tap handler reads onClickItemListener, and the inherited
        // field is set for the base adapter.
        this.itemClickListener = listener;
    }
}
