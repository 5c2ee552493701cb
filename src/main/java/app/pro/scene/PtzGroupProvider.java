/*
 * Binds group header rows. View type 1 routes PtzGroupNode items here. The row shows the group
 * title and an arrow that points down when expanded and right when collapsed. A click asks the
 * adapter to toggle the group at that position.
 */
package app.pro.scene;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import com.chad.library.adapter.base.entity.node.BaseNode;

/**
 * 场景设置云台分组视图提供器
 */
public class PtzGroupProvider extends BaseNodeProvider {
    public PtzGroupProvider() {
        super();
    }

    public PtzGroupProvider(int ignored) {
        super();
    }

    // 条目视图类型
    @Override
    public int getItemViewType() {
        return 1;
    }

    // 条目布局
    @Override
    public int getLayoutId() {
        return R.layout.item_pro_scene_detail_head;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        // Items registered with view type 1 must be PtzGroupNode, or this cast throws.
        PtzGroupNode data = (PtzGroupNode) item;

        helper.setText(androidx.media.R.id.text, data.getTitle());

        if (data.isExpanded()) { // 展开
            helper.setImageResource(R.id.img, R.drawable.ic_pro_down_triangle);
        } else { // 收起
            helper.setImageResource(R.id.img, R.drawable.ic_pro_right_triangle);
        }
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, BaseNode data, int position) {
        // Nothing happens when getAdapter() returns null.
        if (getAdapter() != null) {
            // Toggling changes isExpanded(), which convert() reads to choose the arrow when the
            // row is rebound.
            getAdapter().expandOrCollapse(position, true, true, null);
        }
    }
}
