/*
 * Lists the capture modes shown in a mode-switch dialog, each row showing the mode name with its
 * icon inside a shared check layer. Each load method replaces the whole list with a fixed set of
 * modes. setSelectedMode picks the row that convert shows as checked, by comparing mode ids.
 */
package com.dorratec.zyplay.app.sport.dialog;

import android.graphics.drawable.LayerDrawable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.ArrayList;
import java.util.List;

import gopro.GoproManager;

import spcmode.AltFirstMode;
import spcmode.AltSecondMode;
import spcmode.AltThirdMode;
import spcmode.DefaultFirstMode;
import spcmode.DefaultSecondMode;
import spcmode.DefaultThirdMode;
import spcmode.Gopro5Mode;
import spcmode.GoproFirstMode;
import spcmode.GoproLastMode;
import app.capture.mode.SpcMode;

public class SpcModeAdapter extends BaseQuickAdapter<SpcMode, BaseViewHolder> {

    /**
     * Starts at -1, so no row is checked until a mode id is set.
     */
    public int selectedMode = -1;

    public SpcModeAdapter() {
        super(R.layout.item_spc_switch_mode);
    }

    @Override
    public void convert(BaseViewHolder helper, SpcMode item) {
        CheckedTextView tv = helper.getView(R.id.text);
        tv.setText(item.getName());

        // A layer drawable is fetched for each bind and its layer_src slot is replaced with this
        // item's icon, so the check layer surrounds every icon.
        LayerDrawable d = (LayerDrawable) ResourceUtils.getDrawable(getContext(), R.drawable.layer_spc_mode_check);
        d.setDrawableByLayerId(R.id.layer_src, ResourceUtils.getDrawable(getContext(), item.getIconRes()));

        tv.setCompoundDrawablesWithIntrinsicBounds(null, d, null, null);

        // This is recomputed on every bind, so a recycled view never keeps the previous row's
        // checked state.
        if (item.getMode() == selectedMode) {
            tv.setChecked(true);
        } else {
            tv.setChecked(false);
        }
    }


    public int getSelectedMode() {
        return selectedMode;
    }

    /**
     * Returns the adapter for chaining; rows already on screen show the new selection only when
     * they are bound again.
     */
    public SpcModeAdapter setSelectedMode(int selectedMode) {
        this.selectedMode = selectedMode;
        return this;
    }

    public void loadDefaultModes() {
        List<SpcMode> list = new ArrayList<>();
        list.add(new DefaultFirstMode());
        list.add(new DefaultSecondMode());
        list.add(new DefaultThirdMode());

        getData().clear();
        addData(list);
    }

    public void loadAltModes() {
        List<SpcMode> list = new ArrayList<>();
        list.add(new AltFirstMode());
        list.add(new AltSecondMode());
        list.add(new AltThirdMode());
        getData().clear();
        addData(list);
    }

    public void loadGoproModes() {
        List<SpcMode> list = new ArrayList<>();
        list.add(new GoproFirstMode());

        // A GoPro 5 gets three modes, with Gopro5Mode in the middle; any other version gets only
        // the first and last.
        if(GoproManager.Holder.getInstance().getVersion() == GoproVersion.GOPRO_5) {
            list.add(new Gopro5Mode());
        }

        list.add(new GoproLastMode());
        getData().clear();
        addData(list);
    }

}
