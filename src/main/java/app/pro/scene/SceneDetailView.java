/*
 * Shows a two-page panel for gimbal scene modes: page one lists mode names loaded from a
 * SceneModeManager, page two lists that mode's per-axis settings. Tapping a row loads its settings
 * into the detail adapter, relabels the buttons for either the current mode or a preset, and
 * slides to page two. Save either updates the chosen preset or opens a dialog to create one from
 * the edited values. Cancel deletes the preset or simply goes back. A shared IntegerValueViewModel
 * signal returns to the list and renames its last row. The observer and database are released on
 * detach.
 */
package app.pro.scene;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import jr.c_2;

import app.camera.SceneModeManager;

import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.zyplay.app.pro.ui.settings.scene.ProCreateSceneDialog;

import app.control.IntegerValueViewModel;

import decoration.LinearDividerDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.media3.ToastUtils;

import viewmodel.ViewModelHelper;

public class SceneDetailView extends ViewSwitcher {
    public SceneNameAdapter listAdapter;
    public SceneDetailAdapter detailAdapter;
    /**
     * Created in initListView and read in initDetailView, so the constructor must call them in
     * that order. It is closed when the view detaches.
     */
    public SceneModeManager sceneStore;

    /**
     * Null while the current-mode row is open. For a preset it holds the name shown in the list,
     * and save and delete pass that name to the store.
     */
    public String selectedScene; // 当前选中的模式名

    /**
     * The cancel button's label also acts as a mode flag. When it reads "delete", both click
     * handlers treat the open page as an existing preset.
     */
    public Button saveButton;
    public Button cancelButton;

    /**
     * Both are kept as fields so onDetachedFromWindow can remove this exact observer instance.
     */
    private IntegerValueViewModel valueViewModel;
    private Observer<Integer> valueObserver;

    public SceneDetailView(Context context) {
        super(context);

        // showNext slides the list out to the left and the detail page in from the right.
        // showPrevious plays the same pair.
        setInAnimation(context, R.anim.slide_in_right);
        setOutAnimation(context, R.anim.slide_out_left);

        initListView(context);
        initDetailView(context);
    }

    public final void initListView(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setFocusable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_pro_linear_divider));

        sceneStore = new SceneModeManager();
        List<SceneModeAdapter.SceneMode2> list = sceneStore.getEasySceneModeList();
        List<String> nameList = new ArrayList<>();
        // Built-in mode keys are replaced by localized labels, and any other name is shown as
        // stored. For example, ["ptz_motion", "Beach"] becomes [motion label, "Beach"].
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getName()) {
                case "ptz_follow_device":
                    nameList.add(ResourceUtils.getStringFromView(this, R.string.ptz_follow_device));
                    break;

                case "ptz_motion":
                    nameList.add(ResourceUtils.getStringFromView(this, R.string.ptz_motion));
                    break;

                case "ptz_walking":
                    nameList.add(ResourceUtils.getStringFromView(this, R.string.ptz_walking));
                    break;

                default:
                    nameList.add(list.get(i).getName());
                    break;
            }

        }
        // The row added last stands for the current mode, so with three stored modes the list has
        // four rows and position 3 opens the current settings.
        nameList.add(ResourceUtils.getStringFromView(this, R.string.ptz_custom));

        listAdapter = new SceneNameAdapter(nameList);
        listAdapter.A1(new y0.c_2.k_2() {
            @Override public void h1(y0.c_2 adapter, View view, int position) {
                if (position < 2) { // 前两项不可点
                    return;
                }
                // Cleared first so the current-mode branch leaves it null, which selects the
                // cancel/save labels below.
                selectedScene = null;

                String name = nameList.get(position);
                Map<String, ThreeAxis> map;

                if (position == listAdapter.getItemCount() - 1) { // 当前模式
                    map = sceneStore.getCheckedModeConfigs();
                } else { // 预制模式
                    selectedScene = name;
                    map = sceneStore.getModeConfigs(name);
                }
                // The detail rows are rebuilt from the chosen map rather than reused, so each page
                // shows exactly the tapped mode's settings.
                List<c_2> list = SceneItemMapper.buildSceneItems(view.getContext(), map);
                detailAdapter.P().clear();
                detailAdapter.l(list);

                if (TextUtils.isEmpty(selectedScene)) {
                    cancelButton.setText(com.dorratec.editor.R.string.cancel);
                    cancelButton.setTextColor(Color.WHITE);
                    saveButton.setText(com.dorratec.editor.R.string.save);
                } else {
                    cancelButton.setText(com.dorratec.editor.R.string.delete);
                    cancelButton.setTextColor(Color.RED);
                    saveButton.setText(R.string.update);
                }
                showNext();
            }
        });

        recyclerView.setAdapter(listAdapter);

        // The context must be a FragmentActivity and a LifecycleOwner, or these casts throw
        // ClassCastException.
        valueViewModel = ViewModelHelper.get((FragmentActivity) context, IntegerValueViewModel.class);
        valueObserver = new Observer<Integer>() {

                    @Override
                    public void onChanged(@Nullable Integer integer) {
                        // 回到列表，并刷新最后一项的模式名
                        showPrevious();
                        // Another screen can change the checked mode, so the last row is refreshed
                        // with its name.
                        String checkedName = sceneStore.getCheckedModeName();
                        listAdapter.i(listAdapter.getItemCount() - 1, checkedName);
                    }
                };
        valueViewModel.getValue().observe((LifecycleOwner) context, valueObserver);
        // Added first, so the list is child 0 and the detail page, added later, is the one
        // showNext reaches.
        addView(recyclerView);
    }

    public final void initDetailView(Context context) {
        View detailView = View.inflate(context, R.layout.view_pro_scene_detail, null);

        RecyclerView recyclerView = detailView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_pro_linear_divider));

        // Before any row is tapped, the detail page is filled from the current mode's settings.
        List<c_2> list = SceneItemMapper.buildSceneItems(context, sceneStore.getCheckedModeConfigs());
        detailAdapter = new SceneDetailAdapter(new ArrayList<>());
        detailAdapter.l(list);
        detailAdapter.A1(new DetailItemClickListener());
        recyclerView.setAdapter(detailAdapter);

        saveButton = detailView.findViewById(R.id.save);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads back whatever values the user edited in the detail rows.
                Map<String, ThreeAxis> map = SceneItemMapper.toAxisMap(
                        v.getContext(),
                        detailAdapter.P()
                );
                // A "delete" label means a preset is open, so it is updated in place. Otherwise
                // the values are handed to the create dialog as a new scene.
                if (TextUtils.equals(ResourceUtils.getStringFromView(v, com.dorratec.editor.R.string.delete), cancelButton.getText().toString())) {
                    int result = sceneStore.updateMode(selectedScene, map);
                    // A non-zero result from updateMode counts as success.
                    ToastUtils.showStringResourceFromView(v, result != 0 ? com.dorratec.editor.R.string.save_success : com.dorratec.editor.R.string.save_failed);
                    listAdapter.notifyDataSetChanged();
                    showPrevious();
                    requestFocus();
                } else {
                    // The dialog needs a fragment manager. If none is available, the user is told
                    // and the detail page stays open.
                    FragmentManager manager = context instanceof FragmentActivity
                            ? ((FragmentActivity) context).getSupportFragmentManager() : null;
                    if (manager == null) {
                        ToastUtils.showOnMainThread("Cannot save now because of some unknown error");
                        return;
                    }
                    ProCreateSceneDialog.newInstance(map).show(manager);
                }
            }
        });
        cancelButton = detailView.findViewById(com.dorratec.editor.R.id.cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                // Only a preset page deletes anything. On the current-mode page this button just
                // goes back.
                if (TextUtils.equals(ResourceUtils.getStringFromView(detailView, com.dorratec.editor.R.string.delete), cancelButton.getText().toString())) {
                    sceneStore.deleteMode(selectedScene);
                    // The name is removed from the adapter data as well as from the store, so the
                    // row disappears without rebuilding the list.
                    listAdapter.P().remove(selectedScene);
                    listAdapter.notifyDataSetChanged();
                    ToastUtils.showOnMainThread(
                            ResourceUtils.getStringFromView(detailView, com.dorratec.editor.R.string.delete) + ResourceUtils.getStringFromView(detailView, R.string.ptz_scene_mode) + selectedScene
                    );
                }
                // Both branches return to the list and take focus back.
                showPrevious();
                requestFocus();
            }
        });
        addView(detailView);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops callbacks into a detached view and closes the store's database.
        valueViewModel.getValue().removeObserver(valueObserver);
        sceneStore.closeDatabase();
    }
}
