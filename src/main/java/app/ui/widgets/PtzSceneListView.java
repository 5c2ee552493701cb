/*
 * Lists PTZ scene modes from the scene store, followed by a trailing "custom" entry. Tapping an
 * item selects it, or opens the custom-scene dialog for the custom entry. Swipe actions edit saved
 * scenes or delete them, and deletions are persisted. New scene names observed from a shared view
 * model are inserted before the custom entry. On detach, if the selection changed to something
 * other than follow-device, crane events are subscribed.
 */
package app.ui.widgets;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckedTextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.common.dialog.CustomSceneDialog;

import app.camera.data.SceneModeManager;

import app.repository2.PtzSceneModeManager;

import app.viewmodel2.NameViewModel;

import viewmodel.ViewModelLocator;

import decoration.LinearDividerDecoration;

import java.util.Objects;

import java.util.List;

public class PtzSceneListView extends RecyclerView {

    public SceneAdapter sceneAdapter;
    public String initialScene;
    public SceneModeManager sceneStore = new SceneModeManager();

    public PtzSceneListView(Context ctx) {
        super(ctx);
        // The observer is registered before the adapter exists and may fire at once, which is why
        // onChanged checks for a null adapter.
        observeScenes(ctx);
        setUpAdapter(ctx);
        loadScenes();
    }

    private void loadScenes() {
        // The returned list is appended to, so it must be mutable.
        List<SceneModeAdapter.SceneMode2> sceneModes = sceneStore.getEasySceneModeList();
        SceneModeAdapter.SceneMode2 custom = new SceneModeAdapter.SceneMode2(ResourceUtil.getString(getContext(), R.string.ptz_custom), 0);
        sceneModes.add(custom);
        sceneAdapter.setList(sceneModes);
        // Records the selection at creation so onDetachedFromWindow can tell whether it changed.
        initialScene = sceneStore.getCheckedModeName();
    }

    public final void setUpAdapter(Context ctx) {
        setLayoutManager(new LinearLayoutManager(ctx));
        addItemDecoration(new LinearDividerDecoration(ctx, R.drawable.shape_spc_linear_divider));
        setHasFixedSize(true);
        sceneAdapter = new SceneAdapter();
        setAdapter(sceneAdapter);
        // Only the child ids registered in SceneAdapter reach this listener.
        sceneAdapter.setOnItemChildClickListener((adapter, v, pos) -> onSceneItemClick(this, ctx, adapter, v, pos));
    }

    public static void onSceneItemClick(PtzSceneListView psl, Context ctx, BaseQuickAdapter adapter, View v, int pos) {
        SceneModeAdapter.SceneMode2 sceneMode = psl.sceneAdapter.getItem(pos);
        String modeName = sceneMode.getName();
        switch (v.getId()) {
            case R.id.ptz_scene_delete:
                // Removes the scene from the store and saves before updating the adapter, so the
                // stored list and the shown list stay aligned.
                psl.sceneStore.deleteMode(modeName);
                psl.sceneStore.save();
                psl.sceneAdapter.removeAt(pos);
                psl.sceneAdapter.notifyDataSetChanged();
                return;
            case R.id.ptz_scene_edit:
                // Opens the edit dialog with the scene's current name and its stored modes.
                CustomSceneDialog editInstance = CustomSceneDialog.newEditInstance(modeName, psl.sceneStore.getModes(modeName));
                editInstance.showDialog(((FragmentActivity)psl.getContext()).getSupportFragmentManager());
                return;
            case R.id.content_layout:
                // Tapping the already-checked scene does nothing.
                if (!TextUtils.equals(modeName, psl.sceneStore.getCheckedModeName())) {
                    // The custom entry is recognised by its localized label, so a saved scene with
                    // the same name would open the create dialog instead.
                    if (TextUtils.equals(ResourceUtil.getString(v.getContext(), R.string.ptz_custom), modeName)) {
                        CustomSceneDialog dialog = new CustomSceneDialog();
                        dialog.showDialog(((FragmentActivity)ctx).getSupportFragmentManager());
                        return;
                    }
                    psl.sceneStore.selectMode(modeName);
                    psl.sceneAdapter.notifyDataSetChanged();
                    // Selecting follow-device updates the store but does not push modes to
                    // PtzSceneModeManager.
                    if (!"ptz_follow_device".equals(modeName)) {
                        PtzSceneModeManager.instance.setSceneMode(psl.sceneStore.getCheckedModes());
                        return;
                    }
                    return;
                }
                return;
            default:
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // Subscribes only when the selection differs from initialScene and is not follow-device.
        if (!Objects.equals(initialScene, sceneStore.getCheckedModeName()) && !"ptz_follow_device".equals(sceneStore.getCheckedModeName())) {
            CameraUtils.subscribeCraneEvents();
        }
        super.onDetachedFromWindow();
    }

    public class SceneAdapter extends BaseQuickAdapter<SceneModeAdapter.SceneMode2, BaseViewHolder> {

        public SceneAdapter() {
            super(R.layout.item_spc_scene);
            // Registers the three child ids so their clicks reach onSceneItemClick.
            addChildClickViewIds(R.id.ptz_scene_edit, R.id.ptz_scene_delete, R.id.content_layout);
        }

        @Override
        public void convert(BaseViewHolder vh, SceneModeAdapter.SceneMode2 mode) {
            SwipeMenuLayout layout = vh.getView(R.id.swipeMenuLayout);
            // Swipe is disabled by default, because recycled holders may have had it enabled for a
            // saved scene.
            layout.setCanLeftSwipe(false);
            CheckedTextView item = vh.getView(androidx.media.R.id.text);
            Drawable drawable;
            // Built-in names get fixed icons and string resources. Any other name, including the
            // custom entry, gets the customize icon and is shown as raw text.
            switch (mode.getName()) {
                case "ptz_walking":
                    drawable = ResourceUtil.getDrawable(vh.itemView, R.drawable.selector_spc_scene_walk);
                    item.setText(R.string.ptz_walking);
                    break;
                case "ptz_motion":
                    drawable = ResourceUtil.getDrawable(vh.itemView, R.drawable.selector_spc_scene_sport);
                    item.setText(R.string.ptz_motion);
                    break;
                case "ptz_follow_device":
                    drawable = ResourceUtil.getDrawable(vh.itemView, R.drawable.selector_spc_scene_follow_device);
                    item.setText(R.string.ptz_follow_device);
                    break;
                default:
                    drawable = ResourceUtil.getDrawable(vh.itemView, R.drawable.selector_spc_scene_customize);
                    item.setText(mode.getName());
                    // only user-created scenes can be swiped to edit or delete
                    if (!TextUtils.equals(ResourceUtil.getString(item.getContext(), R.string.ptz_custom), mode.getName())) {
                        ((SwipeMenuLayout)vh.getView(R.id.swipeMenuLayout)).setCanLeftSwipe(true);
                        break;
                    }
            }

            item.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // The checked state is set by comparing the name with the store's checked mode, on
            // every bind.
            if (TextUtils.equals(getSceneStore(PtzSceneListView.this).getCheckedModeName(), mode.getName())) {
                item.setChecked(true);
                return;
            }
            item.setChecked(false);
        }
    }

    public final void observeScenes(Context ctx) {
        NameViewModel model = ViewModelLocator.obtain((FragmentActivity)ctx, NameViewModel.class);
        model.getName().observe((LifecycleOwner)ctx, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String modeName) {
                if (getSceneAdapter(PtzSceneListView.this) != null) {
                    // insert the new scene before the trailing "custom" entry
                    int last = sceneAdapter.getItemCount() - 1;
                    // For example, with four items (three scenes plus custom), last is 3, so the
                    // new scene goes to index 3 and custom moves to index 4.
                    sceneAdapter.addData(last, new SceneModeAdapter.SceneMode2(modeName, 1));
                    sceneAdapter.notifyDataSetChanged();
                    // Same rule as a tap: follow-device is not pushed to PtzSceneModeManager.
                    if (!"ptz_follow_device".equals(modeName)) {
                        PtzSceneModeManager.instance.setSceneMode(sceneStore.getCheckedModes());
                    }
                }
            }
        });
    }

    /**
     * Static accessors that the inner adapter and the observer use to reach this view's state.
     */
    public static SceneModeManager getSceneStore(PtzSceneListView psl) {
        return psl.sceneStore;
    }

    public static SceneAdapter getSceneAdapter(PtzSceneListView psl) {
        return psl.sceneAdapter;
    }
}
