/*
 * Shows feedback picture paths as thumbnails followed by one trailing add tile. The count is the
 * list size plus one, and the last position gets TYPE_ADD. onBindViewHolder binds either a picture
 * with a delete button or the add button. Both tiles share one layout and are sized from a width
 * that is set externally or taken from the screen on the first bind. Deletions and adds are only
 * reported through listeners, and no method here changes the list.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.image.Images;

import app.ui.BaseRecyclerAdapter;

public class FeedbackPicAdapter extends BaseRecyclerAdapter<String> {
    public final static int TYPE_ADD = 1;

    public OnDeleteClickListener deleteClickListener;
    public View.OnClickListener addClickListener;
    public int maxCount = 6;
    public int width;

    @Override
    public int getItemCount() {
        // The extra row is the add tile, which always comes last.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == getItemCount() - 1) {
            return TYPE_ADD;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getLayoutRes(int viewType) {
        return R.layout.view_feedback_pic;
    }

    @Override
    public View createItemView(int viewType, Context context) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull SparseViewHolder viewHolder, final int position) {
        ImageView ivPic = viewHolder.getView(R.id.feedback_iv_pic);
        ImageView ivDelete = viewHolder.getView(R.id.feedback_iv_delete);

        if (width == 0) {
            width = Windows.getScreenSize(viewHolder.itemView.getContext()).getWidth();
        }
        // The tile height is a third of the width left after 64dp of spacing. At 1080px with a
        // dp2px(64) of 192, that is (1080 - 192) / 3 = 296px.
        int imgWidth = (int) ((width - DensityUtil.dp2px(8 * 8)) * 1.0f / 3);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivPic.getLayoutParams();
        params.height = imgWidth;

        if (getItemViewType(position) != TYPE_ADD) {
            ivDelete.setVisibility(View.VISIBLE);
            ivPic.setLayoutParams(params);
            ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
            Images.loadRoundImage(ivPic, getItem(position), DensityUtil.dp2px(8), R.drawable.shape_rectangle_gray_bg);

            if (deleteClickListener != null) {
                ivDelete.setOnClickListener(v -> {
                    // The delete listener receives the position captured at bind time.
                    deleteClickListener.onDelete(position);
                });
            }
        } else {
            // The add tile sits at index items.size(), so this hides it once maxCount pictures
            // exist. With maxCount 6 and six pictures, the tile is at position 6 and collapses to
            // zero height.
            if (position == maxCount) {
                params.height = 0;
                viewHolder.itemView.setVisibility(View.GONE);
                ivPic.setLayoutParams(params);
            } else {
                viewHolder.itemView.setVisibility(View.VISIBLE);
                ivPic.setLayoutParams(params);
            }
            ivPic.setImageDrawable(ResourceUtil.getDrawable(viewHolder.itemView, R.drawable.ic_add_pic));
            ivDelete.setVisibility(View.GONE);
            ivPic.setScaleType(ImageView.ScaleType.FIT_XY);
            if (addClickListener != null) {
                ivPic.setOnClickListener(addClickListener);
            }
        }
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setAddClickListener(View.OnClickListener addClickListener) {
        this.addClickListener = addClickListener;
    }

    public void setDeleteClickListener(OnDeleteClickListener deleteClickListener) {
        this.deleteClickListener = deleteClickListener;
    }

    public void setWidth(int rvWidth) {
        this.width = rvWidth;
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }
}
