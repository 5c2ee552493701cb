/*
 * List adapter for the parameter popup. It shows each parameter string and makes the check image
 * visible only on the row equal to selectedParam, compared null-safely with TextUtils.equals.
 */
package param;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

public class ParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public String selectedParam;

    public ParamAdapter() {
        super(R.layout.item_spc_param_pop);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String param) {
        baseViewHolder.setText(R.id.name, param).setVisible(R.id.img, TextUtils.equals(param, this.selectedParam));
    }

    /**
     * Does not refresh any rows itself; the caller must notify the adapter afterwards.
     */
    public void setSelectedParam(String param) {
        this.selectedParam = param;
    }
}
