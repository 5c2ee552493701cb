/*
 * Binds camera menu entries to menu cells through BaseQuickAdapter. Each entry has an icon, a
 * name, a MENU tag and visible and enabled flags. hideMenu, showMenu and setMenuEnabled each
 * change one item by position and then rebind the whole list.
 */
package com.dorratec.zyplay.app.cam.dialog.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.Windows;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.zyplay.R;

import java.util.List;

public class CamMenuAdapter extends BaseQuickAdapter<CamMenuAdapter.CamMenuItem, BaseViewHolder> {

    public CamMenuAdapter(@Nullable List<CamMenuItem> data) {
        super(R.layout.item_cam_menu, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CamMenuItem item) {
        ViewGroup.LayoutParams layoutParams = helper.getView(R.id.cl_root).getLayoutParams();
        View constraintLayout = helper.getView(R.id.cl_root);
        TextView nameTextView = helper.getView(R.id.tv_menu);
        ImageView imageView = helper.getView(R.id.iv_menu);
        if (item.isVisible()) {
            layoutParams.width = DensityUtil.dp(90.0F);
            // Row height is the screen height minus 32dp, split five ways with integer division.
            // For example, a screen 1080 px high at density 2 gives (1080 - 64) / 5 = 203 px.
            layoutParams.height = (Windows.getScreenSize(constraintLayout.getContext()).getHeight() - DensityUtil.dp(32.0F)) / 5;
            constraintLayout.setVisibility(View.VISIBLE);
        } else {
            layoutParams.width = 0;
            layoutParams.height = 0;
            constraintLayout.setVisibility(View.GONE);
        }
        // The enabled state is applied to the root, the label and the icon so that all three can
        // show their disabled look.
        if (item.isEnabled()) {
            constraintLayout.setEnabled(true);
            nameTextView.setEnabled(true);
            imageView.setEnabled(true);
        } else {
            constraintLayout.setEnabled(false);
            nameTextView.setEnabled(false);
            imageView.setEnabled(false);
        }
        // Assigning the parameters back makes the view take the new size.
        helper.getView(R.id.cl_root).setLayoutParams(layoutParams);
        nameTextView.setText(item.getName());
        imageView.setImageResource(item.getDrawableId());
    }

    /**
     * pos must be a valid index. Each of these updates rebinds all rows through
     * notifyDataSetChanged.
     */
    public void hideMenu(int pos) {
        getData().get(pos).setVisible(false);
        notifyDataSetChanged();
    }

    public void showMenu(int pos) {
        getData().get(pos).setVisible(true);
        notifyDataSetChanged();
    }

    public void setMenuEnabled(int pos, boolean flag) {
        getData().get(pos).setEnabled(flag);
        notifyDataSetChanged();
    }

    /**
     * Mutable menu row. Items start visible and enabled until a setter changes them.
     */
    public static class CamMenuItem {

        public int drawableId;
        public String name;
        public MENU menu;
        public boolean visible = true;
        public boolean enabled = true;

        public int getDrawableId() {
            return this.drawableId;
        }

        public MENU getMenu() {
            return this.menu;
        }

        public String getName() {
            return this.name;
        }

        public boolean isEnabled() {
            return this.enabled;
        }

        public boolean isVisible() {
            return this.visible;
        }

        public CamMenuItem(int drawableId, String name, MENU menu) {
            this.drawableId = drawableId;
            this.name = name;
            this.menu = menu;
        }

        public void setDrawableId(int drawableId) {
            this.drawableId = drawableId;
        }

        public void setMenu(MENU menu) {
            this.menu = menu;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setEnabled(boolean flag) {
            this.enabled = flag;
        }

        public void setVisible(boolean flag) {
            this.visible = flag;
        }
    }

    public enum MENU {

        DEVICE_SETTING,
        CAMERA_SETTING,
        PICTURE,
        LUT,
        FOCUS,
        CONTROL_MODE,
        SCENE_MODE,
        DEVICE_CALIBRATION,
        LIVE_VIDEO,
        DEVICE_INFO;

        /**
         * Returns a new array on each call, in declaration order.
         */
        public static MENU[] getAll() {
            return new MENU[]{DEVICE_SETTING, CAMERA_SETTING, PICTURE, LUT, FOCUS, CONTROL_MODE, SCENE_MODE, DEVICE_CALIBRATION, LIVE_VIDEO, DEVICE_INFO};
        }
    }
}
