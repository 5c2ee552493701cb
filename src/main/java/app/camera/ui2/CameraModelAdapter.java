/*
 * Lists camera devices by name and marks one with a trailing icon. The selection is tracked by
 * device id, not by row position: binding compares each row's parsed devId with selectedPosition.
 * A click stores the new id, clears the icon on every attached row, marks the clicked row and then
 * notifies the listener. Because of this, every devId must parse as an int.
 */
package app.camera.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ItemClickListener;
import app.ui.BaseRecyclerAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;

public class CameraModelAdapter extends BaseRecyclerAdapter<CameraModel> {


    public Context context;

    public void setContext(Context context) {
        this.context = context;
    }
    public RecyclerView recyclerView;
    /**
     * Holds a device id, not a row index. For example, setSelectedPosition(5) marks the row whose
     * devId parses to 5, and -1 marks none unless some id is -1.
     */
    public int selectedPosition =-1;
    public ItemClickListener<CameraModel> itemClickListener;

    /**
     * The icon goes in the end slot, so it sits on the right in left-to-right layouts and on the
     * left in right-to-left ones.
     */
    private void showSelectedIcon(TextView textView) {
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ResourceUtil.getDrawable(context, R.drawable.ic_dev_selected), null);
    }

    private void resetIcon(TextView textView){
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,null, null);
    }


    @Override
    public int getLayoutRes(int viewType) {
        return items.size();
    }

    @Override
    public View createItemView(int viewType, Context context) {
        // Inflating without a parent drops the layout root's own params, so full-width,
        // wrap-height params are set here instead.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,RecyclerView.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(context).inflate(R.layout.view_camera_model, null, true);
        view.setLayoutParams(layoutParams);
        return view;
    }

    public void setItemClickListener(ItemClickListener<CameraModel> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public SparseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cached so the click handler can walk the attached rows. The cast requires that the
        // adapter is only used inside a RecyclerView.
        recyclerView =(RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
        final CameraModel model =getItem(position);
        TextView textView =(TextView)holder.getView(R.id.camera_tv);
        textView.setText(model.getDevName());
        // Rows are recycled, so the icon left from an earlier binding is cleared before the id is
        // checked.
        resetIcon(textView);
        if (Integer.parseInt(model.getDevId()) == selectedPosition) {
            showSelectedIcon(textView);
        }
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition=Integer.parseInt(model.getDevId());
                for (int i = 0; i < recyclerView.getChildCount(); i++) {
                    LinearLayout childAt =(LinearLayout) recyclerView.getChildAt(i);
                    TextView tv =(TextView) childAt.getChildAt(0);
                    resetIcon(tv);
                }
                showSelectedIcon((TextView)view);
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(view, model);
                }
            }
        });
    }
}
