/*
 * Two-level tree adapter for the scene settings: group headers and axis rows, each drawn by its
 * own node provider.
 */
package scene;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseNodeAdapter;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/**
 * TYPE_HEAD and TYPE_SUB are the view types returned by PtzGroupProvider and PtzSubItemProvider,
 * so they must match getItemType.
 */
public class SceneTreeAdapter extends BaseNodeAdapter {
    public static final int TYPE_HEAD = 1;
    public static final int TYPE_SUB = 2;

    public SceneTreeAdapter(@Nullable List<BaseNode> data) {
        super(data);
        addNodeProvider(new PtzGroupProvider());
        addNodeProvider(new PtzSubItemProvider());
    }

    /**
     * The view type follows the node class.
     */
    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof PtzAxisGroup) {
            return TYPE_HEAD;
        } else if (node instanceof PtzAxisItem) {
            return TYPE_SUB;
        }
        // Nodes of any other class get type 0, for which neither provider registered here is used.
        return 0;
    }
}
