/*
 * Binds CaptureOption entries to item_capture_option rows. Each row shows the option's icon and
 * localized name in one text view, and its selection state on a separate image. The mode field is
 * stored and exposed but is not read while rows are bound.
 */
package capturemenu;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import java.util.List;

public class CaptureOptionAdapter extends BaseQuickAdapter<CaptureOption,BaseViewHolder> {

    public static final int OPTION_MODE_PHOTO = 0;
    public static final int OPTION_MODE_VIDEO = 1;
    public static final int OPTION_MODE_TIMELAPSE = 2;
    public static final int OPTION_MODE_SLOWMOTION = 3;


    // 拍摄模式
    public int mode = OPTION_MODE_PHOTO;

    public CaptureOptionAdapter() {
        super(R.layout.item_capture_option);
    }

    /**
     * Sets data and mode together. The no-argument constructor starts with no list and
     * OPTION_MODE_PHOTO.
     */
    public CaptureOptionAdapter(int mode,List<CaptureOption> data) {
        super(R.layout.item_capture_option, data);
        this.mode = mode;
    }
    @Override
    public void convert(BaseViewHolder helper, CaptureOption captureOption) {

        final TextView t_name = helper.getView(R.id.option_name_text);
        IconUtil.setDrawable(t_name,captureOption.getDrawableId());
        // A name id of 0 means the option has no label, so an empty string is used instead of a
        // resource lookup.
        String name = captureOption.getNameId() == 0 ? "" : ResourceUtil.getString(helper.itemView,captureOption.getNameId());
        t_name.setText(name);
        // 文字为空时，去除padding
        if (TextUtils.isEmpty(name)){
            t_name.setCompoundDrawablePadding(0);
        }else {
            // Both branches set the padding explicitly because a recycled row can still carry the
            // other branch's value.
            t_name.setCompoundDrawablePadding((int) ResourceUtil.getDimension(helper.itemView,com.dorratec.editor.R.dimen.com_margin_mind));
        }
        final View i_state = helper.getView(R.id.option_state_image);
        // Set on every bind, so a recycled row never keeps the previous option's selection.
        i_state.setSelected(captureOption.isSelected());

    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
