/*
 * Shows PTZ scene modes as a vertical list where the user can pick, edit or delete a scene, or
 * open the custom scene dialog. SceneModeManager holds the scene list and the checked scene, and
 * SceneAdapter draws each row with its icon, label and checked state. The click handler switches,
 * deletes or edits scenes and pushes the checked scene's configs to PtzSceneModeManager. A
 * device-name LiveData adds a row and reapplies the checked configs, and leaving the window
 * requests camera status when the selection changed. The "ptz_follow_device" scene is never pushed
 * to PtzSceneModeManager by this class.
 */
package setup;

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

import app.camera.SceneModeManager;
import app.repository2.PtzSceneModeManager;
import app.viewmodel3.DeviceNameViewModel;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.playcommon.widget.viewgroup.SwipeMenuLayout;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.common.dialog.CustomSceneDialog;

import decoration.LinearDividerDecoration;

import viewmodel.ViewModelHelper;

import y0.c_2;
import y0.f_2;

import java.util.List;
import java.util.Objects;

public class PtzSceneListView extends RecyclerView {

    private SceneModeManager sceneStore = new SceneModeManager();
    /**
     * Name of the checked scene, captured when the list loads and compared on detach.
     */
    private String initialScene;
    private SceneAdapter adapter;

    public PtzSceneListView(Context context) {
        super(context);
        // Order matters: setupList must run before loadScenes, which uses the adapter.
        // observeScene runs first, so its observer has to guard against a null adapter.
        observeScene(context);
        setupList(context);
        loadScenes();
    }

    public final void loadScenes() {
        List<SceneModeAdapter.SceneMode2> list = sceneStore.getEasySceneModeList();
        // The localized custom label is appended as the final row with 0 as its second argument; a
        // click on a row with this label opens an empty CustomSceneDialog instead of selecting it.
        list.add(new SceneModeAdapter.SceneMode2(
                ResourceUtils.getString(this, R.string.ptz_custom), 0));
        adapter.l(list);
        initialScene = sceneStore.getCheckedModeName();
    }

    public final void setupList(Context context) {
        setLayoutManager(new LinearLayoutManager(context));
        addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_spc_linear_divider));
        setHasFixedSize(true);
        adapter = new SceneAdapter();
        setAdapter(adapter);

        adapter.x1(new c_2.i_2() {
            @Override
            public void Wh(c_2 itemAdapter, View view, int i) {
                final String name = adapter.getItem(i).getName();
                switch (view.getId()) {
                    case R.id.content_layout: {
                        // Tapping the scene that is already checked does nothing, so its configs
                        // are not pushed again.
                        if (TextUtils.equals(name, sceneStore.getCheckedModeName())) {
                            return;
                        }

                        if (TextUtils.equals(
                                ResourceUtils.getString(view, R.string.ptz_custom), name)) {
                            final CustomSceneDialog dialog = CustomSceneDialog.createEmpty();
                            dialog.showSafely(((FragmentActivity) context).getSupportFragmentManager());
                        } else {
                            // Marks the scene checked and redraws so the check mark moves, then
                            // applies its configs unless it is the follow-device scene.
                            sceneStore.setCheckedMode(name);
                            adapter.notifyDataSetChanged();
                            if (!"ptz_follow_device".equals(name)) PtzSceneModeManager.getInstance().applySceneMode(sceneStore.getCheckedModeConfigs());
                        }
                        break;
                    }

                    case R.id.ptz_scene_delete: {
                        // Deleting any scene, checked or not, switches the checked scene to follow
                        // mode; that mode's configs are not applied here.
                        sceneStore.deleteMode(name);
                        sceneStore.selectFollowMode();
                        adapter.U0(i);
                        adapter.notifyDataSetChanged();
                        break;
                    }

                    case R.id.ptz_scene_edit: {
                        final CustomSceneDialog dialog = CustomSceneDialog.newInstanceWithArgs(
                                name,
                                sceneStore.getModeConfigs(name)
                        );
                        dialog.showSafely(((FragmentActivity) getContext()).getSupportFragmentManager());
                        break;
                    }

                    default: {
                        break;
                    }
                }
            }
        });
    }

    public final void observeScene(final Context context) {
        final DeviceNameViewModel model = ViewModelHelper.get((FragmentActivity) context, DeviceNameViewModel.class);
        model.getNameLiveData().observe((LifecycleOwner) context, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String deviceName) {
                // An emission can arrive during the observe() call itself, before setupList has
                // created the adapter, and such an emission is skipped.
                if (null == adapter) {
                    return;
                }
                // Index of the current final row: with five rows it is 4. The new entry carries
                // the device name and 1 as its second argument.
                final int lastItemPosition = adapter.getItemCount() - 1;
                adapter.i(lastItemPosition, new SceneModeAdapter.SceneMode2(deviceName, 1));
                adapter.notifyDataSetChanged();
                // The checked scene's configs are reapplied unless the checked scene is
                // "ptz_follow_device".
                if (!"ptz_follow_device".equals(sceneStore.getCheckedModeName())) PtzSceneModeManager.getInstance().applySceneMode(sceneStore.getCheckedModeConfigs());
            }
        });
    }

    // The checked scene changed since the list was loaded.
    @Override
    public void onDetachedFromWindow() {
        if (!Objects.equals(initialScene, sceneStore.getCheckedModeName())
                && !"ptz_follow_device".equals(sceneStore.getCheckedModeName())) {
            // Not requested when the newly checked scene is follow-device, which follows the same
            // exclusion as the config pushes.
            CameraUtils.requestCameraStatus();
        }
        super.onDetachedFromWindow();
    }

    public class SceneAdapter extends c_2<SceneModeAdapter.SceneMode2, f_2> {
        public SceneAdapter() {
            super(R.layout.item_spc_scene, null);
        }

        @Override
        public void C(f_2 helper, SceneModeAdapter.SceneMode2 scene) {
            // These three ids are the ones the click handler above switches on.
            helper.c(R.id.ptz_scene_edit);
            helper.c(R.id.ptz_scene_delete);
            helper.c(R.id.content_layout);
            ((SwipeMenuLayout) helper.k(R.id.swipeMenuLayout))
                    .setCanLeftSwipe(false);
            // Left swipe was just turned off; only the default branch below turns it back on, and
            // only for names other than the custom label, so the three built-in scenes and the
            // custom row cannot be swiped.
            final CheckedTextView textView = (CheckedTextView) helper.k(com.dorratec.ui.R.id.text);
            Drawable drawable;
            // Built-in scenes are stored under fixed keys and shown with localized strings. Any
            // other name, such as a device name added by the observer, is shown as is with the
            // customize icon.
            switch (scene.getName()) {
                case "ptz_motion":
                    drawable = ResourceUtils.getDrawable(helper.itemView, R.drawable.selector_spc_scene_sport);
                    textView.setText(R.string.ptz_motion);
                    break;

                case "ptz_follow_device":
                    drawable = ResourceUtils.getDrawable(helper.itemView, R.drawable.selector_spc_scene_follow_device);
                    textView.setText(R.string.ptz_follow_device);
                    break;

                case "ptz_walking":
                    drawable = ResourceUtils.getDrawable(helper.itemView, R.drawable.selector_spc_scene_walk);
                    textView.setText(R.string.ptz_walking);
                    break;

                default:
                    drawable = ResourceUtils.getDrawable(helper.itemView, R.drawable.selector_spc_scene_customize);
                    textView.setText(scene.getName());
                    if (!TextUtils.equals(ResourceUtils.getString(textView, R.string.ptz_custom), scene.getName())) {
                        ((SwipeMenuLayout) helper.k(R.id.swipeMenuLayout)).setCanLeftSwipe(true);
                    }
                    break;
            }
            textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            // A row is checked exactly when its name equals the manager's checked scene name.
            if (TextUtils.equals(sceneStore.getCheckedModeName(), scene.getName())) {
                textView.setChecked(true);
            } else {
                textView.setChecked(false);
            }
        }
    }
}
