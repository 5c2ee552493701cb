/*
 * A tree list adapter for key remapping that shows KeyGroupNode headers and KeyItemNode rows. The
 * constructor registers one provider for each row type. getItemType picks a type from the node's
 * class, so each row reaches the provider whose getItemViewType matches that type.
 */
package po;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;

import com.dorratec.zyplay.R;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class KeyRedefineAdapter extends com.chad.library.adapter.base.BaseNodeAdapter {

    public static final int TYPE_GROUP = 1;
    public static final int TYPE_ITEM = 2;

    public KeyRedefineAdapter(List<BaseNode> data) {
        // Uses the item_key_redefine_list_head layout for group headers when the caller gives
        // none.
        this(data, R.layout.item_key_redefine_list_head);
    }

    public KeyRedefineAdapter(List<BaseNode> data, @LayoutRes int groupLayoutResId) {
        super(data);
        addNodeProvider(new KeyGroupProvider(groupLayoutResId));
        addNodeProvider(new KeySubItemProvider(0));
    }

    @Override
    public int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        BaseNode node = data.get(position);
        if (node instanceof KeyGroupNode) {
            return TYPE_GROUP;
        } else if (node instanceof KeyItemNode) {
            return TYPE_ITEM;
        }
        // Any other node class gets 0, a type that neither registered provider declares.
        return 0;
    }
}
