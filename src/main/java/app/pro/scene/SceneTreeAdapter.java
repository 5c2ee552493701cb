/*
 * Node adapter for the scene detail tree. It registers one provider for group rows and one for
 * setting rows, and picks between them by node type.
 */
package app.pro.scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class SceneTreeAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {
    public static final int TYPE_GROUP = 1;
    public static final int TYPE_ITEM = 2;

    public SceneTreeAdapter(@Nullable List<BaseNode> data) {
        super(data);
        addNodeProvider(new PtzGroupProvider());
        addNodeProvider(new PtzSettingProvider());
    }

    /**
     * Maps PtzGroupNode to TYPE_GROUP and SceneAxisNode to TYPE_ITEM. Any other node gets 0, which
     * matches neither constant.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof PtzGroupNode) {
            return TYPE_GROUP;
        } else if (node instanceof SceneAxisNode) {
            return TYPE_ITEM;
        }
        return 0;
    }

}
