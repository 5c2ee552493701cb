/*
 * Binds scene-mode rows: a checked value of 1 marks the selected row and shows its end image. The
 * named built-in scenes get a fixed icon and text, and any other name is shown as-is as a custom
 * scene that may be swiped to reveal its edit and delete buttons. Clicks on edit, delete and the
 * row content are reported as child clicks, which the presenter's onSceneClicked handles.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;

import java.util.List;

public class SceneModeAdapter extends BaseQuickAdapter<SceneModeAdapter.SceneMode2, BaseViewHolder> {

    /**
     * Written both by setSelectedIndex and by convert whenever a checked row is bound, so it holds
     * whichever of these happened last.
     */
    public int selectedIndex;

    public SceneModeAdapter(@Nullable List<SceneMode2> modes) {
        super(R.layout.item_camera_ptz_scene_mode, modes);
        addChildClickViewIds(R.id.ptz_scene_edit, R.id.ptz_scene_delete, R.id.content_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneMode2 item) {
        if (item.getChecked() == 1) {
            // Only rows actually being bound update the index, so an unbound checked row does not
            // change it.
            selectedIndex = helper.getLayoutPosition();
        }
        helper.setGone(R.id.option_end_img, item.getChecked() != 1);
        ((SwipeMenuLayout) helper.getView(R.id.swipeMenuLayout)).setCanLeftSwipe(false);
        switch (item.getName()) {
            case "ptz_motion":
                helper.setImageResource(R.id.option_start_img, R.drawable.ic_yuntai_sports);
                helper.setText(R.id.option_start_text, R.string.ptz_motion);
                break;
            case "ptz_walking":
                helper.setImageResource(R.id.option_start_img, R.drawable.ic_yuntai_walking);
                helper.setText(R.id.option_start_text, R.string.ptz_walking);
                break;
            case "ptz_follow_device":
                helper.setImageResource(R.id.option_start_img, R.drawable.ic_pro_scene_follow_device);
                helper.setText(R.id.option_start_text, R.string.ptz_follow_device);
                break;
            default:
                helper.setImageResource(R.id.option_start_img, R.drawable.ic_yuntai_customanthing_name);
                helper.setText(R.id.option_start_text, item.getName());
                ((SwipeMenuLayout) helper.getView(R.id.swipeMenuLayout)).setCanLeftSwipe(true);
                break;
        }

    }

    /**
     * @return 获取当前选中的索引
     */
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * @param index 设置当前选中的索引
     */
    public SceneModeAdapter setSelectedIndex(int index) {
        selectedIndex = index;
        return this;
    }

    /**
     * Row model for a scene; checked is 1 for the selected scene and 0 otherwise, as set by the
     * presenter.
     */
    public static class SceneMode2 {

        public String name;
        public int checked;

        public SceneMode2(String name, int checked) {
            this.name = name;
            this.checked = checked;
        }

        public int getChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public SceneMode2 setChecked(int checked) {
            this.checked = checked;
            return this;
        }

        public SceneMode2 setName(String name) {
            this.name = name;
            return this;
        }

        @Override
        public String toString() {
            return "EasySceneMode{" +
                    "name='" + name + '\'' +
                    ", checked=" + checked +
                    '}';
        }
    }
}
