package po;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import com.dorratec.zyplay.app.device.keyredefine.KeyRedefineModel;

import g1.b_2;

public class KeySubItemProvider extends com.chad.library.adapter.base.provider.a_2 {
    public KeySubItemProvider() {
        super(0);
    }

    @Override // com.chad.library.adapter.base.provider.a_2
    public int j() {
        return 2;
    }

    @Override // com.chad.library.adapter.base.provider.a_2
    public int k() {
        return R.layout.item_key_redefine_list_sub;
    }

    @Override
    public void c(@NonNull BaseViewHolder helper, b_2 item) {
        KeyItemNode node = (KeyItemNode) item;
        // The row shows the event name looked up from eventCode, plus the node's current text as
        // the configured value.
        helper.setText(R.id.key, KeyRedefineModel.InstanceHolder.getInstance().getEventName(i(), node.getEventCode()));
        helper.setText(R.id.config, node.getCurrentText());
    }

    // The argument is ignored; this overload only offers an alternative constructor.
    public KeySubItemProvider(int unused) {
        // Only the view type and layout distinguish this provider from the no-argument one.
        super(0);
    }
}
