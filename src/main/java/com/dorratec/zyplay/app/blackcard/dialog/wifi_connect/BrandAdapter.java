/*
 * Shows a fixed list of camera brands, each row with a name and a check mark, and remembers which
 * brand is checked; changing the checked brand rebinds every row.
 */
package com.dorratec.zyplay.app.blackcard.dialog.wifi_connect;

import com.dorratec.protocol.message.bl.wifi.device.PelmeFen;
import com.dorratec.zyplay.R;

import java.util.ArrayList;
import java.util.List;

import adapter.ItemListAdapter;
import adapter.ItemViewHolder;

public class BrandAdapter extends ItemListAdapter<PelmeFen, ItemViewHolder> {
    /**
     * Null until setCheckedBrand is called, so at first no row is checked.
     */
    private PelmeFen checkedBrand;

    public BrandAdapter() {
        super(R.layout.recycle_item_black_card_camera_brand, null);
        List<PelmeFen> cameras = buildBrandList();
        setItems(cameras);
    }

    @Override
    public void bindItem(ItemViewHolder baseViewHolder, PelmeFen brand) {
        //展示品牌
        baseViewHolder.setText(R.id.brand_name, brand.toString());
        //展示是否选中
        boolean isSelected = brand == checkedBrand;
        baseViewHolder.setChecked(R.id.check, isSelected);
    }


    private List<PelmeFen> buildBrandList() {
        // Rows appear in this order, six in all.
        List<PelmeFen> cameraBrands = new ArrayList<>();
        cameraBrands.add(PelmeFen.SONY);
        cameraBrands.add(PelmeFen.PANASONIC);
        cameraBrands.add(PelmeFen.CANON);
        cameraBrands.add(PelmeFen.GO_PRO);
        cameraBrands.add(PelmeFen.FUJIFILM);
        cameraBrands.add(PelmeFen.SJCAM);
        return cameraBrands;

    }

    public void setCheckedBrand(PelmeFen pelmeFen) {
        this.checkedBrand = pelmeFen;
        // Rebinds every row, so the old check mark is cleared and the new one is drawn.
        notifyDataSetChanged();
    }

    public PelmeFen getCheckedBrand() {
        return checkedBrand;
    }
}
