/*
 * Lists CameraModel entries as tappable text rows in a RecyclerView and marks one of them with a
 * trailing selected drawable. The selection is tracked by the parsed integer devId, not by adapter
 * position. Clicking a row clears the drawable from every attached row, marks the clicked row, and
 * then notifies the listener. setContext must be called before binding, because the selected
 * drawable is loaded from that context.
 */
package app.camera.model;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;

import adapter.BaseRecyclerAdapter;

import adapter.ItemClickListener;

public class CameraModelAdapter extends BaseRecyclerAdapter<CameraModel> {
    public ItemClickListener<CameraModel> onClickItemListener;
    public Context context;
    /**
     * Holds a devId value, not a list index, and -1 means nothing is selected. Every devId must
     * parse as an integer, or Integer.parseInt throws NumberFormatException.
     */
    public int selectedPosition = -1;
    public RecyclerView recyclerView;

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnClickItemListener(ItemClickListener<CameraModel> onClickItemListener) {
        this.onClickItemListener = onClickItemListener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getLayoutId(int viewType) {
        return super.getItemCount();
    }

    @Override
    public View createView(int viewType, Context context) {
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams.width = MATCH_PARENT;
        layoutParams.height = WRAP_CONTENT;
        // The view is inflated without a parent, so its width and height are set explicitly:
        // MATCH_PARENT for width and WRAP_CONTENT for height.
        View view = LayoutInflater.from(context).inflate(R.layout.view_camera_model, null, true);
        view.setLayoutParams(layoutParams);
        return view;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int
            viewType) {
        // The parent is kept so the click handler can reach the sibling rows, which assumes the
        // parent is a RecyclerView.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, int position) {
        final CameraModel model = getItem(position);
        TextView tvType = (TextView) holder.findView(R.id.camera_tv);
        tvType.setText(model.getDevName());
        // Recycled views may still carry the selected drawable, so it is cleared before the
        // selection is checked.
        clearStyle(tvType);
        if (Integer.parseInt(model.getDevId()) == selectedPosition) {
            applySelectedStyle(tvType);
        }
        tvType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = Integer.parseInt(model.getDevId());
                // Only attached children are reset here, and each must be a LinearLayout whose
                // first child is the TextView. Rows off screen pick up the new selection when they
                // are bound again.
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    LinearLayout linearLayout = (LinearLayout) recyclerView.getChildAt(i);
                    TextView tv = (TextView) linearLayout.getChildAt(0);
                    clearStyle(tv);
                }
                TextView selectedTv = (TextView) v;
                applySelectedStyle(selectedTv);
                if (onClickItemListener != null) {
                    onClickItemListener.onItemClick(v, model);
                }
            }
        });
    }

    public final void clearStyle(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null,null,null,null);
    }

    public final void applySelectedStyle(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtils.getDrawable(context, R.drawable.ic_dev_selected), null);
    }
}
