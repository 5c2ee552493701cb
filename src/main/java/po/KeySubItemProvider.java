/*
 * Binds a KeyItemNode row in the item_key_redefine_list_sub layout, with type 2 to match
 * KeyRedefineAdapter.TYPE_ITEM. The key column shows the model's name for the node's event code,
 * and the config column shows the node's current text.
 */
package po;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class KeySubItemProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    public KeySubItemProvider() {
        super();
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_key_redefine_list_sub;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        KeyItemNode node = (KeyItemNode) item;
        helper.setText(R.id.key, KeyRedefineModel.InstanceHolder.getInstance().getEventName(getContext(), node.getEventCode()));
        // Shows the text last passed to setCurrentText, which is null until a value has been set.
        helper.setText(R.id.config, node.getCurrentText());
    }

    // The argument is ignored; this overload only offers an alternative constructor.
    public KeySubItemProvider(int unused) {
        super();
    }
}
