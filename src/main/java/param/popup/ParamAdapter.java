/*
 * List adapter for option strings that shows each name and marks with an image the row equal to
 * the selected value.
 */
package param.popup;

import android.text.TextUtils;

import com.dorratec.zyplay.R;

import adapter.BaseQuickAdapter;
import adapter.BaseViewHolder;

public class ParamAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ParamAdapter() {
        super(R.layout.item_spc_param_pop,null);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        // TextUtils.equals accepts nulls, so with no selection every row with a non-null name
        // hides the image.
        helper.setText(R.id.name,item)
                .setVisible(R.id.img, TextUtils.equals(item, selectedParam));
    }

    public String selectedParam;

    /**
     * Doesn't refresh rows; the caller must notify the adapter afterwards.
     */
    public void setSelectedParam(String currentParam) {
        this.selectedParam = currentParam;
    }
}
