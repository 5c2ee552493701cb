/*
 * Binds SpcMode items into checkable rows, each with a text label and an icon above it, and checks
 * the row whose mode equals the stored mode. Each of the three load methods replaces the adapter's
 * data with a fixed set of mode items, and the GoPro set depends on the version read from
 * ParamManager. setMode changes only the stored value, which rows use when they are next bound.
 */
package spc;

import android.graphics.drawable.LayerDrawable;
import android.widget.CheckedTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.sport.gopro.GoproVersion;

import java.util.ArrayList;

import params.ParamManager;
import spcmode.GoproModeItemAuto;
import spcmode.GoproModeItemBase;
import spcmode.GoproModeItemFive;
import app.capture.mode.SpcMode;
import spcmode.SpcModeItemAdvanced;
import spcmode.SpcModeItemBasic;
import spcmode.SpcModeItemLite;
import spcmode.SpcModeItemPlus;
import spcmode.SpcModeItemSimple;
import spcmode.SpcModeItemStandard;

public class SpcModeAdapter extends BaseQuickAdapter<SpcMode, BaseViewHolder> {

    /**
     * Starts at -1, so no row is checked until setMode stores a value that some item's getMode
     * returns.
     */
    public int mode = -1;

    public SpcModeAdapter() {
        super(R.layout.item_spc_switch_mode);
    }

    @Override
    public void convert(BaseViewHolder helper, SpcMode item) {
        CheckedTextView textView = helper.getView(androidx.media.R.id.text);
        textView.setText(item.getName());

        // The check layer drawable is loaded on every bind, and its layer_src layer is replaced by
        // the item's icon before it is set as the top compound drawable.
        LayerDrawable drawable = (LayerDrawable) getContext().getResources().getDrawable(
                R.drawable.layer_spc_mode_check, null);
        drawable.setDrawableByLayerId(R.id.layer_src, getContext().getResources().getDrawable(
                item.getIconRes(), null));

        textView.setCompoundDrawablesWithIntrinsicBounds(null,
                drawable, null, null);

        // Both branches set the state explicitly, because a recycled view would otherwise keep the
        // checked state of its previous item.
        if (item.getMode() == mode) {
            textView.setChecked(true);
        } else {
            textView.setChecked(false);
        }
    }

    public int getMode() {
        return mode;
    }

    /**
     * Returns this for chaining; no refresh is requested here, so visible rows keep their old
     * check state until they are rebound.
     */
    public SpcModeAdapter setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public void loadStandardModes() {
        ArrayList<SpcMode> modes = new ArrayList<>();
        modes.add(new SpcModeItemStandard());
        modes.add(new SpcModeItemBasic());
        modes.add(new SpcModeItemAdvanced());

        // Clearing getData() and then calling addData replaces the whole list with the three
        // items, in the order they were added.
        getData().clear();
        addData(modes);
    }

    public void loadBasicModes() {
        ArrayList<SpcMode> modes = new ArrayList<>();
        modes.add(new SpcModeItemLite());
        modes.add(new SpcModeItemPlus());
        modes.add(new SpcModeItemSimple());

        getData().clear();
        addData(modes);
    }

    public void loadGoproModes() {
        ArrayList<SpcMode> modes = new ArrayList<>();
        modes.add(new GoproModeItemBase());
        // The fifth-version item goes between the base and auto items only when getGoproVersion()
        // equals GoproVersion.GOPRO_5, which gives three rows instead of two.
        if (ParamManager.Companion.getInstance().getGoproVersion() == GoproVersion.GOPRO_5) {
            modes.add(new GoproModeItemFive());
        }
        modes.add(new GoproModeItemAuto());

        getData().clear();
        addData(modes);
    }

}
