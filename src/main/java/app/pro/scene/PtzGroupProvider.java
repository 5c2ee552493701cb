package app.pro.scene;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.a_2;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import node.TreeNode;

/**
 * 场景设置云台分组视图提供器
 */
public class PtzGroupProvider extends a_2 {
    public PtzGroupProvider() {
        super(0);
    }

    public PtzGroupProvider(int ignored) {
        super(0);
    }

    // 条目视图类型
    @Override
    public int j() {
        // The header view type must differ from the axis rows' 2.
        return 1;
    }

    // 条目布局
    @Override
    public int k() {
        return R.layout.item_pro_scene_detail_head;
    }

    @Override
    public void c(@NonNull BaseViewHolder helper, TreeNode item) {
        PtzGroupNode data = (PtzGroupNode) item;

        helper.setText(androidx.media.R.id.text, data.getTitle());

        // The triangle points down when the group is expanded and right when it is collapsed.
        if (data.expanded) { // 展开
            helper.setImageResource(R.id.img, R.drawable.ic_pro_down_triangle);
        } else { // 收起
            helper.setImageResource(R.id.img, R.drawable.ic_pro_right_triangle);
        }
    }

    @Override
    public void o(@NonNull BaseViewHolder helper, @NonNull View view, TreeNode data, int position) {
        // Nothing happens when e() returns null.
        if (e() != null) {
            e().B2(position);
        }
    }
}
