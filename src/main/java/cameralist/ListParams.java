package cameralist;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CameraMode;

import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import adapter.ItemClickListener;
import adapter.ItemViewHolder;
import adapter.LoadMoreAdapter;

/**
 * The camera model list of the supported-camera screen (CameraModelListFragment), set up through
 * its fields: the host activity, the id of the model already chosen, single or multiple choice,
 * and the listener told of each tapped row. Chosen rows carry the check mark at their end.
 */
public class ListParams extends LoadMoreAdapter<CameraMode> {
    public Activity activity;
    /** The id of the chosen model; -1 when none is. */
    public int selectedId = -1;
    /** With multiSelect, each tap adds or removes a row; otherwise a tap replaces the choice. */
    public boolean multiSelect;
    public final Set<Integer> selectedIds = new HashSet<>();
    /** Told of each tapped row (the fragment gives the same listener as itemClickListener). */
    public ItemClickListener<CameraMode> itemLongClickListener;

    public ListParams() {
        showLoadMore = false;
    }

    @Override
    public boolean areItemsSame(CameraMode oldItem, CameraMode newItem) {
        return oldItem.getId() == newItem.getId();
    }

    @Override
    public boolean areContentsSame(CameraMode oldItem, CameraMode newItem) {
        return Objects.equals(oldItem, newItem);
    }

    @Override
    public void dispatchDiffResult(DiffUtil.DiffResult result) {
        notifyDataSetChanged();
    }

    public final boolean isSelected(CameraMode mode) {
        return multiSelect ? selectedIds.contains(mode.getId()) : mode.getId() == selectedId;
    }

    @Override
    public View createItemView(int viewType, Context context, ViewGroup parent) {
        View item = LayoutInflater.from(context).inflate(R.layout.view_camera_model, null, true);
        item.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        return item;
    }

    @Override
    public void bindItemView(ItemViewHolder holder, int position) {
        CameraMode mode = getItem(position);
        TextView cameraTv = (TextView) holder.getView(R.id.camera_tv);
        cameraTv.setText(mode.getModel());
        cameraTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                isSelected(mode) ? ResourceUtil.getDrawable(activity != null ? activity : cameraTv.getContext(), R.drawable.ic_dev_selected) : null, null);
        cameraTv.setOnClickListener(v -> {
            if (multiSelect) {
                if (!selectedIds.remove(mode.getId())) {
                    selectedIds.add(mode.getId());
                }
            } else {
                selectedId = mode.getId();
            }
            notifyDataSetChanged();
            if (itemLongClickListener != null) {
                itemLongClickListener.onItemClick(v, mode);
            }
        });
    }
}
