/*
 * Binds the header row of a KeyGroupNode in the key-redefine list. The label is the model's name
 * for the group's key value, and the icon follows the node's expanded state. Its view type 1
 * equals KeyRedefineAdapter.TYPE_GROUP, which is how the adapter routes group rows here.
 */
package po;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.media.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class KeyGroupProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {
    public final int layoutId;

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    public KeyGroupProvider(@LayoutRes int id) {
        super();
        this.layoutId = id;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BaseNode item) {
        KeyRedefineModel presenter = KeyRedefineModel.InstanceHolder.getInstance();
        Context context = getContext();
        // This cast holds because the adapter gives type 1 only to KeyGroupNode rows.
        KeyGroupNode profile = (KeyGroupNode) item;
        helper.setText(R.id.text, presenter.getKeyName(context, profile.getKeyValue()));
        // Shows ic_item_less when the inherited expanded flag is true, and ic_item_more otherwise.
        helper.setImageResource(com.dorratec.zyplay.R.id.img,
                profile.isExpanded() ? com.dorratec.zyplay.R.drawable.ic_item_less : com.dorratec.zyplay.R.drawable.ic_item_more);
    }
}
