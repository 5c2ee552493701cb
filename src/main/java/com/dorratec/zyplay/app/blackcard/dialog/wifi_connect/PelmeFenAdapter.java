/*
 * Shows a fixed list of six PelmeFen values as rows and marks at most one of them as selected with
 * a check view. The list is built once in the constructor, and setSelectedBrand stores the choice
 * and then rebinds every row so the check moves to the new item.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class PelmeFenAdapter extends BaseQuickAdapter<PelmeFen, BaseViewHolder> {

    public PelmeFen selectedBrand;

    public PelmeFenAdapter() {
        super(R.layout.recycle_item_black_card_camera_brand);
        setList(buildBrandList());
    }

    @Override
    public void convert(BaseViewHolder helper, PelmeFen item) {
        helper.setText(R.id.brand_name, item.toString());
        // The check is hidden unless the row's item is the same reference as selectedBrand, so a
        // null selection shows no check at all.
        helper.setGone(R.id.check, item != selectedBrand);
    }

    public PelmeFen getSelectedBrand() {
        return selectedBrand;
    }

    public final List<PelmeFen> buildBrandList() {
        List<PelmeFen> items = new ArrayList<>();
        items.add(PelmeFen.SONY);
        items.add(PelmeFen.PANASONIC);
        items.add(PelmeFen.CANON);
        items.add(PelmeFen.GO_PRO);
        items.add(PelmeFen.FUJIFILM);
        items.add(PelmeFen.SJCAM);

        return items;
    }

    public void setSelectedBrand(PelmeFen selectedBrand) {
        this.selectedBrand = selectedBrand;
        notifyDataSetChanged();
    }
}
