/*
 * Adapter for scene-name rows. Each row inflates item_pro_scene, and its string is set as the text
 * of the row's text view; the list passed in may be null.
 */
package app.pro.scene;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class SceneListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public SceneListAdapter(@Nullable List<String> data) {
        super(R.layout.item_pro_scene, data);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String s) {
        baseViewHolder.setText(R.id.text, s);
    }
}
