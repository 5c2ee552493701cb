/*
 * Shows camera lenses as a list of text rows and keeps exactly one row marked with a check icon,
 * tracked by lens id in selectedId. onCreateViewHolder captures the RecyclerView so that a click
 * can clear the icon on every visible row before marking the tapped one. Rows that are off screen
 * get the right icon when they are next bound, because onBindItem compares each lens id against
 * selectedId. Diff callbacks match rows by id, but the diff result is answered with a full rebind.
 */
package app.camera5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CameraLense;

import java.util.Objects;

import app.ui.recycler.BaseListAdapter2;
import app.ui.recycler.BaseViewHolder;
import adapter.ItemClickListener;

public class CameraLenseAdapter extends BaseListAdapter2<CameraLense> {

    /**
     * Must be set through setContext before a selected row is bound or clicked, because
     * showSelectedIndicator loads its icon from it.
     */
    public Context context;
    /**
     * Holds a lens id, not a list position; -1 leaves every row unmarked unless a lens has that
     * id.
     */
    public int selectedId = -1;
    public RecyclerView recyclerView;
    public ItemClickListener<CameraLense> itemClickListener;


    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent passed here is the RecyclerView itself, and the click handler needs it to
        // reach the sibling rows.
        recyclerView = (RecyclerView) parent;
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    public View onCreateItemView(int viewType, Context context, ViewGroup parent) {
        final RecyclerView.LayoutParams layoutParams =
                new RecyclerView.LayoutParams (ViewGroup.LayoutParams.MATCH_PARENT
                        , ViewGroup.LayoutParams.WRAP_CONTENT);
        // Inflating with a null root drops the layout's own root params, so match-width,
        // wrap-height params are set just below.
        View view = LayoutInflater.from (context).inflate (R.layout.view_camera_model, null, true);
        view.setLayoutParams (layoutParams);
        return view;
    }


    @Override
    public void onBindItem(@NonNull final BaseViewHolder holder, int position) {
        final CameraLense lense = getItem (position);
        final TextView tv = holder.getView (R.id.camera_tv);
        tv.setText (lense.getName ());
        // Holders are recycled, so the icon is cleared first; otherwise a reused row could keep
        // the mark of the lens it showed before.
        hideSelectedIndicator (tv);
        if (lense.getId () == selectedId) {
            showSelectedIndicator (tv);
        }
        tv.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick(View view) {

                selectedId = lense.getId ();

                // Only attached children are walked. Each one is cast to a LinearLayout whose
                // first child is the TextView, so the row layout must keep that shape.
                for (int i = 0; i < recyclerView.getChildCount (); i++) {
                    LinearLayout layout = (LinearLayout) recyclerView.getChildAt (i);
                    TextView tv = (TextView) layout.getChildAt (0);
                    hideSelectedIndicator (tv);
                }
                showSelectedIndicator ((TextView) view);

                if (itemClickListener != null) {
                    itemClickListener.onItemClick (view, lense);
                }
            }
        });
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Takes a lens id despite the parameter name, and does not rebind, so rows already on screen
     * change only on their next bind.
     */
    public void setSelectedId(int position) {
        selectedId = position;
    }

    public final void showSelectedIndicator(TextView tv) {
        final Drawable right = ResourceUtils.getDrawable (context, R.drawable.ic_dev_selected);
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds (null, null, right, null);
    }

    public final void hideSelectedIndicator(TextView tv) {
        tv.setCompoundDrawablesRelativeWithIntrinsicBounds (null, null, null, null);
    }

    /**
     * The listener is stored both here for the click handler and in the base class's
     * clickListener.
     */
    @Override
    public void setOnItemClickListener(ItemClickListener<CameraLense> listener) {
        this.itemClickListener = listener;
        clickListener = listener;
    }

    @Override
    public boolean areItemsTheSame(CameraLense oldItem, CameraLense newItem) {
        return oldItem.getId () == newItem.getId ();
    }

    @Override
    public boolean areContentsTheSame(CameraLense oldItem, CameraLense newItem) {
        return Objects.equals (oldItem, newItem);
    }

    /**
     * Ignores the computed diff and calls notifyDataSetChanged, so every row is rebound and the
     * selection marks are recomputed.
     */
    @Override
    public void onDiffResult(DiffUtil.DiffResult diffResult) {
        notifyDataSetChanged ();
    }

    @Override
    public int getItemCount() {
        return super.getItemCount ();
    }


}
