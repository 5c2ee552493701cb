/*
 * Two-page scene editor built on ViewSwitcher: child 0 lists scene names and child 1 shows the
 * axis settings tree with save and cancel buttons. Tapping a scene loads its three-axis config
 * through ThreeAxisMapper into the tree and slides to the detail page. The cancel button text
 * records the mode: the delete label means an existing scene is being edited, otherwise a new
 * scene is being created from the custom config. A SceneViewModel event returns to the list after
 * a scene is created; detaching removes that observer and releases the repository.
 */
package scene;

import android.content.Context;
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

import app.camera.store.SceneRepository;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtils;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.zyplay.app.pro.ui.settings.scene.ProCreateSceneDialog;

import decoration.LinearDividerDecoration;

import com.chad.library.adapter.base.entity.node.BaseNode;

import shared.SceneViewModel;

import toast.ToastHelper;

import viewmodel.ViewModelHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDetailView extends ViewSwitcher {
    public SceneNameAdapter sceneListAdapter;
    public SceneTreeAdapter detailAdapter;

    public Button cancelButton, saveButton;
    public String selectedSceneName;
    /**
     * Index in the list adapter of the scene being edited; -1 until one is chosen, and used when
     * it is deleted.
     */
    private int selectedScenePosition = -1;

    public SceneRepository repository;
    private SceneViewModel sceneViewModel;
    private Observer<Integer> sceneObserver;

    public SceneDetailView(Context context) {
        super(context);
        setInAnimation(context, R.anim.slide_in_right);
        setOutAnimation(context, R.anim.slide_out_left);
        // initListView must run first because it creates the repository that initDetailView reads.
        initListView(context);
        initDetailView(context);
    }

    private void initListView(Context context) {
        RecyclerView listView = new RecyclerView(context);
        listView.setFocusableInTouchMode(true);
        listView.setFocusable(true);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_pro_linear_divider));

        // One repository serves both pages and is released in onDetachedFromWindow.
        repository = new SceneRepository();
        List<SceneMode2> sceneModeList = repository.getSceneModes();
        List<String> sceneNameList = new ArrayList<>();
        // The three known scene keys are shown as localized names and any other name is shown as
        // is; toSceneKey reverses this mapping, so the two must stay in sync.
        for (int i = 0; i < sceneModeList.size(); i++) {
            switch (sceneModeList.get(i).getName()) {
                case "ptz_motion":
                    sceneNameList.add(ResourceUtils.getViewString(this, R.string.ptz_motion));
                    break;
                case "ptz_walking":
                    sceneNameList.add(ResourceUtils.getViewString(this, R.string.ptz_walking));
                    break;
                case "ptz_follow_device":
                    sceneNameList.add(ResourceUtils.getViewString(this, R.string.ptz_follow_device));
                    break;
                default:
                    sceneNameList.add(sceneModeList.get(i).getName());
                    break;
            }
        }
        // The custom entry is always last, and onSceneClicked recognises it by that position.
        sceneNameList.add(ResourceUtils.getViewString(this, R.string.ptz_custom));
        sceneListAdapter = new SceneNameAdapter(sceneNameList);
        // Clicks are routed to onSceneClicked together with this name list.
        sceneListAdapter.w1((adapter, view, position) -> onSceneClicked(sceneNameList, adapter, view, position));
        listView.setAdapter(sceneListAdapter);

        // go back to the list and insert the latest scene name before the last entry
        sceneViewModel = ViewModelHelper.get((FragmentActivity) context, SceneViewModel.class);
        sceneViewModel.getSceneEvent().observe((LifecycleOwner) context, sceneObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer integer) {
                showPrevious();
                String newSceneName = repository.getLatestSceneName();
                sceneListAdapter.j(sceneListAdapter.getItemCount() - 1, newSceneName);
            }
        });

        // Added first, so the list is the page shown at start and showPrevious returns to it.
        addView(listView);
    }

    private void initDetailView(Context context) {
        View detailView = View.inflate(context, R.layout.view_pro_scene_detail, null);
        RecyclerView detailListView = detailView.findViewById(R.id.recyclerView);
        detailListView.setLayoutManager(new LinearLayoutManager(context));
        detailListView.addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_pro_linear_divider));
        // The detail tree starts with the custom config's groups.
        List<BaseNode> entityList = ThreeAxisMapper.buildNodes(context, repository.getCustomConfig());
        detailAdapter = new SceneTreeAdapter(new ArrayList<>());
        detailAdapter.m(entityList);
        detailListView.setAdapter(detailAdapter);

        saveButton = detailView.findViewById(R.id.save);
        saveButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, ThreeAxis> configMap = ThreeAxisMapper.buildConfigMap(view.getContext(), detailAdapter.getData());
                // The delete label on the cancel button means an existing scene is open, so the
                // save is an update instead of a create.
                if (TextUtils.equals(ResourceUtils.getViewString(view, com.dorratec.editor.R.string.delete),
                        cancelButton.getText().toString())) {
                    // A non-zero return from updateScene counts as success.
                    int resultId = repository.updateScene(selectedSceneName, configMap) != 0
                            ? com.dorratec.editor.R.string.save_success
                            : com.dorratec.editor.R.string.save_failed;
                    ToastHelper.show(view, resultId);
                    sceneListAdapter.notifyDataSetChanged();
                    showPrevious();
                    requestFocus();
                } else {
                    // A new scene goes through the create dialog; its completion fires the scene
                    // event observed in initListView, which returns to the list.
                    FragmentManager fm = null;
                    if (context instanceof FragmentActivity) {
                        fm = ((FragmentActivity) context).getSupportFragmentManager();
                    }
                    if (fm == null) {
                        ToastHelper.showMessage("Cannot save now because of some unknown error");
                    } else {
                        ProCreateSceneDialog.newInstance(configMap).showSafely(fm);
                    }
                }
            }
        });

        cancelButton = detailView.findViewById(com.dorratec.editor.R.id.cancel);
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only in edit mode does cancel delete; in create mode it just returns to the
                // list.
                if (TextUtils.equals(ResourceUtils.getViewString(detailView, com.dorratec.editor.R.string.delete),
                        cancelButton.getText().toString())) {
                    repository.deleteScene(selectedSceneName);
                    // Removes by the stored position, which was set when the scene was opened.
                    sceneListAdapter.getData().remove(selectedScenePosition);
                    sceneListAdapter.notifyDataSetChanged();
                    ToastHelper.showMessage(ResourceUtils.getViewString(detailView, com.dorratec.editor.R.string.delete)
                            + ResourceUtils.getViewString(detailView, R.string.ptz_scene_mode) + selectedSceneName);
                }
                // Both modes end on the list page with focus on this view.
                showPrevious();
                requestFocus();
            }
        });

        addView(detailView);
    }

    /**
     * The first two rows are ignored. The last row opens the custom config in create mode; any
     * other row opens that scene in edit mode. The button labels and colors set here encode the
     * mode that the save and cancel handlers check.
     */
    private void onSceneClicked(List<String> sceneNameList, BaseQuickAdapter adapter, View view, int position) {
        if (position < 2) {
            // the first two scenes can't be edited
            return;
        }
        selectedSceneName = null;
        Map<String, ThreeAxis> axisConfigs = null;
        String clickedItem = sceneNameList.get(position);
        // The custom row leaves selectedSceneName null, which selects create mode below.
        if (position == sceneListAdapter.getItemCount() - 1) {
            axisConfigs = repository.getCustomConfig();
        } else {
            // The display name is turned back into a repository key before the config lookup.
            selectedSceneName = toSceneKey(clickedItem);
            selectedScenePosition = position;
            axisConfigs = repository.getSceneConfig(selectedSceneName);
        }
        List<BaseNode> entityList = ThreeAxisMapper.buildNodes(view.getContext(), axisConfigs);
        detailAdapter.getData().clear();
        detailAdapter.m(entityList);
        // Cancel is white in create mode and red in edit mode, where it deletes.
        if (TextUtils.isEmpty(selectedSceneName)) {
            cancelButton.setText(com.dorratec.editor.R.string.cancel);
            cancelButton.setTextColor(0xFFFFFFFF);
            saveButton.setText(com.dorratec.editor.R.string.save);
        } else {
            cancelButton.setText(com.dorratec.editor.R.string.delete);
            cancelButton.setTextColor(0xFFFF0000);
            saveButton.setText(R.string.update);
        }
        // Switches to the detail page.
        showNext();
    }

    /**
     * Any name that is not one of the three localized labels is treated as its own key.
     */
    private String toSceneKey(String displayName) {
        if (TextUtils.equals(displayName, ResourceUtils.getViewString(this, R.string.ptz_motion))) {
            return "ptz_motion";
        }
        if (TextUtils.equals(displayName, ResourceUtils.getViewString(this, R.string.ptz_walking))) {
            return "ptz_walking";
        }
        if (TextUtils.equals(displayName, ResourceUtils.getViewString(this, R.string.ptz_follow_device))) {
            return "ptz_follow_device";
        }
        return displayName;
    }

    /**
     * Removing the observer here stops scene events from reaching a detached view.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        sceneViewModel.getSceneEvent().removeObserver(sceneObserver);
        repository.release();
    }
}
