package po;

import android.content.Context;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.media.R;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import g1.b_2;

public class KeyGroupProvider extends com.chad.library.adapter.base.provider.a_2 {
    public final int layoutId;

    @Override // com.chad.library.adapter.base.provider.a_2
    public int j() {
        return 1;
    }

    @Override // com.chad.library.adapter.base.provider.a_2
    public int k() {
        // The layout comes from the adapter's groupLayoutResId, which defaults to
        // item_key_redefine_list_head.
        return this.layoutId;
    }

    public KeyGroupProvider(@LayoutRes int id) {
        super(0);
        this.layoutId = id;
    }

    @Override
    public void c(@NonNull BaseViewHolder helper, b_2 item) {
        KeyRedefineModel presenter = KeyRedefineModel.InstanceHolder.getInstance();
        Context context = i();
        KeyGroupNode profile = (KeyGroupNode) item;
        helper.setText(R.id.text, presenter.getKeyName(context, profile.getKeyValue()));
        // Shows ic_item_less when the inherited flag a is true, and ic_item_more otherwise.
        helper.setImageResource(com.dorratec.zyplay.R.id.img,
                profile.a ? com.dorratec.zyplay.R.drawable.ic_item_less : com.dorratec.zyplay.R.drawable.ic_item_more);
    }
}
