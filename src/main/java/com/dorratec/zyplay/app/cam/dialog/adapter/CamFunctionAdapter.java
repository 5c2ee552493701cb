/*
 * Binds a list of camera function toggles to icon cells through the BaseQuickAdapter base class.
 * Each item carries a drawable, a state, a visibility flag and a FUNCTION tag. The update methods
 * change the item at one list position and then rebind every row.
 */
package com.dorratec.zyplay.app.cam.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class CamFunctionAdapter extends BaseQuickAdapter<CamFunctionAdapter.CamFunctionItem, BaseViewHolder> {

    public CamFunctionAdapter(@Nullable List<CamFunctionItem> data) {
        super(R.layout.item_cam_function, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CamFunctionItem item) {
        ImageView imageView = helper.getView(R.id.iv_function_img);
        View constraintLayout = helper.getView(R.id.ctl_root);
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.ctl_root).getLayoutParams();
        // A visible item gets a 36dp square cell and is drawn selected when its state is 1, and
        // unselected for any other state. A hidden item collapses to zero size and GONE so it
        // takes no space. The layout parameters are changed in place on the existing object.
        if (item.isVisible()) {
            layoutParams.width = DensityUtil.dp(36.0F);
            layoutParams.height = DensityUtil.dp(36.0F);
            constraintLayout.setVisibility(View.VISIBLE);
            if (item.getState() == 1) {
                constraintLayout.setSelected(true);
            } else {
                constraintLayout.setSelected(false);
            }
            imageView.setImageResource(item.getDrawableId());
        } else {
            layoutParams.width = 0;
            layoutParams.height = 0;
            constraintLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Also forces state 1, so the new icon always shows as selected. pos must be a valid index in
     * the data list.
     */
    public void setFunctionDrawable(int pos, int res) {
        getData().get(pos).setDrawableId(res);
        getData().get(pos).setState(1);
        notifyDataSetChanged();
    }

    /**
     * Copies only the drawable and state from the given item. Its function tag and visibility are
     * not carried over.
     */
    public void setFunctionItem(int pos, CamFunctionItem item) {
        getData().get(pos).setDrawableId(item.getDrawableId());
        getData().get(pos).setState(item.getState());
        notifyDataSetChanged();
    }

    /**
     * Every update calls notifyDataSetChanged, which rebinds all rows rather than just pos.
     */
    public void setFunctionVisible(int pos, boolean show) {
        getData().get(pos).setVisible(show);
        notifyDataSetChanged();
    }

    /**
     * Mutable row model. visible starts true, so an item shows until setVisible(false) is called.
     */
    public static class CamFunctionItem {

        public int drawableId;
        public FUNCTION function;
        /**
         * A value of 1 means selected in convert, and any other value means unselected.
         */
        public int state;
        public boolean visible = true;

        public CamFunctionItem(int drawableId, int state, FUNCTION function) {
            this.drawableId = drawableId;
            this.state = state;
            this.function = function;
        }

        public int getDrawableId() {
            return this.drawableId;
        }

        public FUNCTION getFunction() {
            return this.function;
        }

        public int getState() {
            return this.state;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public void setDrawableId(int drawableId) {
            this.drawableId = drawableId;
        }

        public void setFunction(FUNCTION function) {
            this.function = function;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVisible(boolean visiable) {
            this.visible = visiable;
        }
    }

    public enum FUNCTION {

        ZOOM,
        AUXILIARY_LINE,
        GUIDE_FRAME,
        SAFETY_BOX,
        MIRROR,
        COLOR,
        ZEBRA,
        PEAK_FOCUS,
        MONOCHROME,
        HIGHLIGHT,
        LUT;

        /**
         * Returns a new array on each call, in declaration order, which is the same order as
         * values().
         */
        public static FUNCTION[] getAll() {
            return new FUNCTION[]{ZOOM, AUXILIARY_LINE, GUIDE_FRAME, SAFETY_BOX, MIRROR, COLOR, ZEBRA, PEAK_FOCUS, MONOCHROME, HIGHLIGHT, LUT};
        }
    }

}
