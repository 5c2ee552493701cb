/*
 * Plain list adapter for the scene names; each string is bound into the row's text view.
 */
package scene;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class SceneNameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SceneNameAdapter(@Nullable List<String> data) {
        super(R.layout.item_pro_scene, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(androidx.media.R.id.text, item);
    }
}
