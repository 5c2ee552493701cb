/*
 * Binds ResolutionBean rows into a list of resolution items, taking each row's icon from a
 * separate list at the row's position. Rows with a nonzero fps are shown as video entries with
 * their label and frame rate. Rows with fps 0 are shown as photo entries with their width and
 * height. ResolutionBean equality ignores the label and the selected flag, which lets callers find
 * a row by dimensions and fps with indexOf.
 */
package com.dorratec.zyplay.app.camera.menus.camera;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.zyplay.R;

import java.util.List;

public class ResolutionAdapter extends BaseQuickAdapter<ResolutionAdapter.ResolutionBean, BaseViewHolder> {

    /**
     * Parallel to the data list: it must have an icon at every row position, in the same order as
     * the beans.
     */
    public List<Integer> resolutionIcons;

    public ResolutionAdapter(@NonNull List<ResolutionBean> results, List<Integer> resolutionIcons) {
        super(R.layout.item_camera_resolution, results);
        this.resolutionIcons = resolutionIcons;
    }

    @Override
    public void convert(BaseViewHolder helper, ResolutionBean item) {
        // The layout position is used as the icon index, so this lookup depends on the icons list
        // staying in step with the rows.
        int position = helper.getLayoutPosition();

        helper.setImageResource(R.id.resolution_image, resolutionIcons.get(position));
        helper.setVisible(R.id.selected_iamge, item.isSelected());
        // Zero fps marks a photo row, which has no label or frame rate, so its size is shown as
        // "WxH" instead.
        if (item.getFps() != 0) {
            helper.setText(R.id.fps_text, item.getFps() + " fps");
            helper.setText(R.id.resolution_text, item.getResolution());
        } else {
            helper.setText(R.id.fps_text, "");
            helper.setText(R.id.resolution_text, item.getWidth() + "x" + item.getHeight());
        }
    }

    /**
     * One resolution row: the label is set only for video rows, and selected is UI state that the
     * presenter sets.
     */
    public static class ResolutionBean {
        public int width;
        public int height;
        public int fps;
        public String resolution;
        public boolean selected;

        public ResolutionBean() {
        }

        @Override
        public String toString() {
            // Gives "WxH", for example "1920x1080"; the presenter sends this string when it
            // reports a selection.
            return getWidth() + "x" + getHeight();
        }

        public ResolutionBean(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public ResolutionBean(int width, int height, int fps) {
            this.width = width;
            this.height = height;
            this.fps = fps;
        }

        public ResolutionBean(int width, int height, int fps, String res) {
            this.width = width;
            this.height = height;
            this.fps = fps;
            this.resolution = res;
        }

        public int getFps() {
            return fps;
        }

        /**
         * The with* methods change this bean and return it, so calls can be chained.
         */
        public ResolutionBean withFps(int fps) {
            this.fps = fps;
            return this;
        }

        public int getHeight() {
            return height;
        }

        public ResolutionBean withHeight(int height) {
            this.height = height;
            return this;
        }

        public String getResolution() {
            return resolution;
        }

        public ResolutionBean withResolution(String resolution) {
            this.resolution = resolution;
            return this;
        }

        public int getWidth() {
            return width;
        }

        public ResolutionBean withWidth(int width) {
            this.width = width;
            return this;
        }

        public boolean isSelected() {
            return selected;
        }

        public ResolutionBean withSelected(boolean selected) {
            this.selected = selected;
            return this;
        }

        @Override
        public boolean equals(Object obj) {
            // Two beans are equal when width, height and fps match; the label and the selected
            // flag are ignored.
            if (obj instanceof ResolutionBean) {
                ResolutionBean compare = (ResolutionBean) obj;
                if (width == compare.getWidth() && height == compare.getHeight() && fps == compare.getFps()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Stays consistent with equals because equal beans share width and height; fps is left
            // out, so beans that differ only in fps share a hash. For example, 1280x720 gives 1280
            // * 31 + 720 = 40400.
            return width * 31 + height;
        }
    }
}
