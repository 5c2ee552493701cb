/*
 * Lists PTZ scene modes and ticks the one that the shared SceneModeManager reports as checked.
 * Each row's name decides how it is shown: a built-in key gets a label from string resources, and
 * any other name is shown as stored. Only rows with user-given names turn on left swipe, which
 * exposes the edit and delete views registered for child clicks.
 */
package app.camera.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;

import java.util.List;

import app.camera.SceneModeManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class SceneModeAdapter extends BaseQuickAdapter<SceneMode2, BaseViewHolder> {

    public SceneModeManager sceneModeManager;


    public SceneModeAdapter(@Nullable List<SceneMode2> data, SceneModeManager cameraSceneModeManager) {
        super(R.layout.item_scene_mode, data);
        // The rows' buttons report through the adapter's child click listener.
        addChildClickViewIds(R.id.ptz_scene_edit, R.id.ptz_scene_delete, R.id.content_layout);
        this.sceneModeManager = cameraSceneModeManager;
    }

    @Override
    public void convert(BaseViewHolder helper, SceneMode2 item) {
        // Swipe is switched off first and turned back on only in the default branch, so a built-in
        // mode never keeps swipe from an earlier bind.
        TextView trackColorIV = helper.getView(R.id.tv_scene_name);
        ((SwipeMenuLayout) helper.getView(R.id.swipeMenuLayout)).setCanLeftSwipe(false);
        // built-in modes show a localized name and cannot be swiped
        switch (item.getName()){
            case "ptz_motion":
                trackColorIV.setText(ResourceUtils.getString(trackColorIV,R.string.ptz_motion));
                break;
            case "ptz_follow_device":
                trackColorIV.setText(ResourceUtils.getString(trackColorIV,R.string.ptz_follow_device));
                break;

            case "ptz_walking":
                trackColorIV.setText(ResourceUtils.getString(trackColorIV,R.string.ptz_walking));
                break;
            default:
                helper.setText(R.id.tv_scene_name, item.getName());
                ((SwipeMenuLayout) helper.getView(R.id.swipeMenuLayout)).setCanLeftSwipe(true);
                break;
        }

        // equals is called on the manager's name, so getCheckedModeName must not return null. A
        // match on a built-in key such as ptz_walking ticks that row.
        helper.setVisible(R.id.iv_selected, sceneModeManager.getCheckedModeName().equals(item.getName()));
        // Asks RecyclerView not to recycle this holder.
        helper.setIsRecyclable(false);

    }


}
