/*
 * List adapter that renders each CaptureOption into an item_capture_option row made of an
 * icon-and-text label and a selection indicator. The mode field only stores one of the MODE_
 * constants, set by the second constructor or by setMode. convert never reads it, so it serves
 * callers that query getMode.
 */
package app.camera.capture;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ViewUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import java.util.List;

public class CaptureOptionAdapter extends BaseQuickAdapter<CaptureOption, BaseViewHolder> {

    public final static int MODE_0 = 0;
    public final static int MODE_1 = 1;
    public final static int MODE_2 = 2;
    public final static int MODE_3 = 3;

    /**
     * Defaults to MODE_0 when the no-argument constructor is used.
     */
    public int mode = MODE_0;

    public CaptureOptionAdapter() {
        super(R.layout.item_capture_option);
    }

    public CaptureOptionAdapter(int mode, List<CaptureOption> options) {
        super(R.layout.item_capture_option, options);
        this.mode = mode;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, CaptureOption item) {
        TextView tvName = helper.getView(R.id.option_name_text);
        ViewUtil.setCompoundDrawable(tvName, item.getDrawableId());
        // A name id of 0 means the option has no label, so the text becomes empty instead of
        // looking up resource 0.
        String name = item.getNameId() == 0 ? "" : ResourceUtils.getString(helper.itemView, item.getNameId());
        tvName.setText(name);
        // With an empty label the drawable padding is zeroed, so the icon is not pushed aside by a
        // gap next to no text. Otherwise the shared margin dimension separates icon and text.
        if(TextUtils.isEmpty(name))
            tvName.setCompoundDrawablePadding(0);
        else
            tvName.setCompoundDrawablePadding((int) ResourceUtils.getDimension(helper.itemView, com.dorratec.editor.R.dimen.com_margin_mind));
        // The state image's selected flag is set to match the option on every bind.
        helper.getView(R.id.option_state_image).setSelected(item.isSelected());
    }
}
