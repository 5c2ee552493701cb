/*
 * Lists a fixed set of six camera brands and shows a check mark only on the selected one.
 * setSelectedBrand redraws every row so that the previous mark disappears; with no selection
 * (null), no row is checked.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

public class BlackCardPelmeFenAdapter extends BaseQuickAdapter<PelmeFen, BaseViewHolder> {
    public PelmeFen selectedBrand;

    public BlackCardPelmeFenAdapter() {
        super(R.layout.recycle_item_black_card_camera_brand);
        List<PelmeFen> brands = defaultBrands();
        setList(brands);
    }

    @Override
    public void convert(BaseViewHolder helper, PelmeFen item) {
        helper.setText(R.id.brand_name, item.toString());
        // The check is hidden for every row whose item is not the selected object; for example,
        // selecting CANON leaves only the third row's check visible.
        helper.setGone(R.id.check, item != selectedBrand);
    }

    public PelmeFen getSelectedBrand() {
        return selectedBrand;
    }

    public final List<PelmeFen> defaultBrands() {
        List<PelmeFen> brands = new ArrayList<>();
        brands.add(PelmeFen.SONY);
        brands.add(PelmeFen.PANASONIC);
        brands.add(PelmeFen.CANON);
        brands.add(PelmeFen.GO_PRO);
        brands.add(PelmeFen.FUJIFILM);
        brands.add(PelmeFen.SJCAM);
        return brands;
    }

    public void setSelectedBrand(PelmeFen selectedBrand) {
        this.selectedBrand = selectedBrand;
        notifyDataSetChanged();
    }

}
