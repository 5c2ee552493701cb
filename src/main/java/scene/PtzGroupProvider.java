/*
 * Binds group header rows in the scene tree: it shows the group title and a triangle that reflects
 * the expanded state, and toggles expansion when the row is clicked.
 */
package scene;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class PtzGroupProvider extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return SceneTreeAdapter.TYPE_HEAD;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_pro_scene_detail_head;
    }

    /**
     * Runs on each bind, so the icon follows the state after expandOrCollapse rebinds the row.
     */
    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode data) {
        PtzAxisGroup entity = (PtzAxisGroup) data;
        helper.setText(androidx.media.R.id.text, entity.getTitle());
        // Down triangle when expanded, right triangle when collapsed.
        helper.setImageResource(R.id.img,
                entity.isExpanded()
                        ? R.drawable.ic_pro_down_triangle
                        : R.drawable.ic_pro_right_triangle);
    }

    /**
     * Does nothing if the provider is not attached to an adapter yet.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @androidx.annotation.NonNull View view, BaseNode data, int position) {
        if (getAdapter() != null) {
            getAdapter().expandOrCollapse(position);
        }
    }
}
