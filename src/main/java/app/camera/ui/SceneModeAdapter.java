/*
 * Lists scene modes and marks the one whose name equals the manager's checked mode name. Three
 * built-in names are shown through localized strings and keep left swipe disabled. Any other name
 * is shown as stored and can be swiped to reveal its menu. The edit, delete and content views are
 * registered as child click targets.
 */
package app.camera.ui;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;
import app.camera.data.SceneModeManager;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;

import java.util.List;

public class SceneModeAdapter extends BaseQuickAdapter<SceneMode2, BaseViewHolder> {


    public SceneModeManager sceneModeManager;


    public SceneModeAdapter(@Nullable List<SceneMode2> data, SceneModeManager sceneModeManager) {
        super(R.layout.item_scene_mode, data);
        this.sceneModeManager = sceneModeManager;
        addChildClickViewIds(R.id.ptz_scene_edit, R.id.ptz_scene_delete, R.id.content_layout);
    }

    @Override
    public void convert(BaseViewHolder helper, SceneMode2 item) {
        TextView sceneNameTv=helper.getView(R.id.tv_scene_name);
        SwipeMenuLayout swipeMenuLayout=helper.getView(R.id.swipeMenuLayout);
        // Swipe is disabled first, so only the default branch turns it back on for a reused view.
        swipeMenuLayout.setCanLeftSwipe(false);
        // Built-in modes show a localized name and cannot be swiped; custom ones can.
        switch (item.getName()) {
            case "ptz_motion":
                sceneNameTv.setText(ResourceUtil.getString(sceneNameTv, R.string.ptz_motion));
                break;
            case "ptz_follow_device":
                sceneNameTv.setText(ResourceUtil.getString(sceneNameTv, R.string.ptz_follow_device));
                break;
            case "ptz_walking":
                sceneNameTv.setText(ResourceUtil.getString(sceneNameTv,R.string.ptz_walking));
                break;
            default:
                helper.setText(R.id.tv_scene_name, item.getName());
                swipeMenuLayout.setCanLeftSwipe(true);
                break;
        }
        // The match is by name, so every entry sharing the checked name is marked. A null from
        // getCheckedModeName would throw here.
        helper.setVisible(R.id.iv_selected, sceneModeManager.getCheckedModeName().equals(item.getName()));
        // Each bound holder is marked non-recyclable, so RecyclerView does not reuse it for other
        // items.
        helper.setIsRecyclable(false);
    }
}
