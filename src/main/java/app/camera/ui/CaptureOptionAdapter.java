/*
 * Binds capture options to list rows. Each row shows the option's drawable above its name, and a
 * state image whose selected flag follows the option. A mode value is kept alongside the data, but
 * binding never reads it.
 */
package app.camera.ui;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorratec.common.util.ViewUtil;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import java.util.List;

public class CaptureOptionAdapter extends BaseQuickAdapter<CaptureOption, BaseViewHolder> {
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_PHOTO = 1;
    public static final int MODE_TIMELAPSE = 3;
    public static final int MODE_VIDEO = 2;
    /**
     * Set only through the constructors or setMode, and not checked against the MODE_ constants.
     */
    public int mode;

    /**
     * Starts with no data and mode 0, which equals MODE_DEFAULT.
     */
    public CaptureOptionAdapter() {
        super(R.layout.item_capture_option, null);
        this.mode = 0;
    }

    public CaptureOptionAdapter(int mode, List<CaptureOption> data) {
        super(R.layout.item_capture_option, data);
        this.mode = mode;
    }

    public int getMode() {
        return this.mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void convert(BaseViewHolder helper, CaptureOption item) {
        TextView tvName = (TextView) helper.getView(R.id.option_name_text);
        ViewUtil.setTopDrawable(tvName, item.getDrawableId());
        // A name id of 0 means the option has no label, so the text becomes empty instead of
        // looking up resource 0.
        String name = item.getNameId() == 0 ? "" : ResourceUtils.getString(helper.itemView, item.getNameId());
        tvName.setText(name);
        // When there is no label, the padding is zeroed so the top drawable is not pushed away
        // from empty text.
        if (TextUtils.isEmpty(name)) {
            tvName.setCompoundDrawablePadding(0);
        } else {
            // When there is a label, the gap between icon and text comes from a dimension in the
            // editor module's resources.
            tvName.setCompoundDrawablePadding((int) ResourceUtils.getDimension(helper.itemView, com.dorratec.editor.R.dimen.com_margin_mind));
        }
        // This is reset on every bind, so a recycled row cannot keep another option's selection.
        helper.getView(R.id.option_state_image).setSelected(item.isSelected());
    }
}
