/*
 * Two-page scene editor: the first child lists scene modes, and the second shows an editable tree
 * of per-axis settings for the chosen scene. Tapping a list row loads that scene's axis map from
 * SceneModeManager, converts it to nodes with PtzConfigMapper, relabels the buttons and slides to
 * the detail page. The button labels double as state: a cancel button reading delete means a saved
 * scene is open, otherwise the custom entry is. Saving or cancelling slides back to the list, and
 * any value from the shared IntValueViewModel also returns to the list and renames the custom row.
 */
package app.pro.scene;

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

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.zyplay.R;
import app.camera.data.SceneModeManager;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter;
import app.control.IntValueViewModel;
import com.dorratec.zyplay.app.data.db.entities.ThreeAxis;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.zyplay.app.pro.ui.settings.scene.ProCreateSceneDialog;

import viewmodel.ViewModelLocator;

import decoration.LinearDividerDecoration;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SceneDetailSwitcher extends ViewSwitcher {
    public SceneListAdapter sceneListAdapter;
    public SceneTreeAdapter sceneTreeAdapter;
    /**
     * Created in initSceneList and read by initDetailView, so that order of calls is required. It
     * is closed on detach.
     */
    public SceneModeManager sceneRepository;
    /**
     * Name of the scene open in the detail page, or null when the custom entry is open.
     */
    public String selectedScene;
    public Button saveButton, cancelButton;
    private IntValueViewModel intValueModel;
    private Observer<Integer> intValueObserver;

    public SceneDetailSwitcher(Context context) {
        super(context);
        setInAnimation(context, R.anim.slide_in_right);
        setOutAnimation(context, R.anim.slide_out_left);
        // The list is added first and the detail view second, so showNext moves from the list to
        // the detail page and showPrevious moves back.
        initSceneList(context);
        initDetailView(context);
    }

    public final void initSceneList(Context context) {
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setFocusableInTouchMode(true);
        recyclerView.setFocusable(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addItemDecoration(new LinearDividerDecoration(context, R.drawable.shape_pro_linear_divider));

        sceneRepository = new SceneModeManager();
        List<String> names = new ArrayList<>();
        // Known keys are shown through their string resources; any other name is shown as stored.
        List<SceneModeAdapter.SceneMode2> modes = sceneRepository.getEasySceneModeList();
        for (int i = 0; i < modes.size(); i++) {
            switch (modes.get(i).getName()) {
                case "ptz_motion":
                    names.add(ResourceUtil.getString(getContext(), R.string.ptz_motion));
                    break;
                case "ptz_follow_device":
                    names.add(ResourceUtil.getString(getContext(), R.string.ptz_follow_device));
                    break;
                case "ptz_walking":
                    names.add(ResourceUtil.getString(getContext(), R.string.ptz_walking));
                    break;
                default:
                    names.add(modes.get(i).getName());
                    break;
            }
        }
        // The custom entry is always the last row, and later code finds it at itemCount - 1.
        names.add(ResourceUtil.getString(getContext(), R.string.ptz_custom));
        sceneListAdapter = new SceneListAdapter(names);
        sceneListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Taps on the first two rows do nothing.
            if (position < 2) {
                return;
            }
            selectedScene = null;
            String name = names.get(position);
            Map<String, ThreeAxis> modes1;
            // The last row loads the checked modes and leaves selectedScene null. Any other row
            // loads its scene by the name shown in the row.
            if (position == sceneListAdapter.getItemCount() - 1) {
                // ptz_custom
                modes1 = sceneRepository.getCheckedModes();
            } else {
                // other
                selectedScene = name;
                modes1 = sceneRepository.getModes(selectedScene);
            }
            List<BaseNode> nodes = PtzConfigMapper.buildNodeList(view.getContext(), modes1);
            sceneTreeAdapter.getData().clear();
            sceneTreeAdapter.setList(nodes);
            // The labels mark the mode: cancel and save for the custom entry, a red delete and
            // update for a saved scene.
            if (TextUtils.isEmpty(selectedScene)) {
                // ptz_custom
                cancelButton.setText(R.string.cancel);
                cancelButton.setTextColor(0xffffffff);
                saveButton.setText(R.string.save);
            } else {
                // other
                cancelButton.setText(R.string.delete);
                cancelButton.setTextColor(0xffff0000);
                saveButton.setText(R.string.update);
            }
            showNext();
        });
        recyclerView.setAdapter(sceneListAdapter);
        // The context must be a FragmentActivity, since it is cast to that type and to
        // LifecycleOwner. The observer is kept so that it can be removed on detach.
        IntValueViewModel model = ViewModelLocator.get((FragmentActivity) context, IntValueViewModel.class);
        intValueModel = model;
        model.getIntValue().observe((LifecycleOwner) context, intValueObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer ignored) {
                // Any emitted value, even null, returns to the list. The custom row's label is
                // then replaced with the checked mode name. The value itself is unused.
                showPrevious();
                String name = sceneRepository.getCheckedModeName();
                sceneListAdapter.setData(sceneListAdapter.getItemCount() - 1, name);
            }
        });
        addView(recyclerView);
    }

    /**
     * Builds the detail page. It reads sceneRepository, so initSceneList must have run first; the
     * first tree shown holds the checked modes.
     */
    public final void initDetailView(Context context00) {
        View view = View.inflate(context00, R.layout.view_pro_scene_detail, null);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(context00));
        recyclerView.addItemDecoration(new LinearDividerDecoration(context00, R.drawable.shape_pro_linear_divider));
        List<BaseNode> nodes = PtzConfigMapper.buildNodeList(context00, sceneRepository.getCheckedModes());
        this.sceneTreeAdapter = new SceneTreeAdapter(nodes);
        sceneTreeAdapter.setList(nodes);
        recyclerView.setAdapter(sceneTreeAdapter);
        saveButton = view.findViewById(R.id.save);
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The edited tree is turned back into an axis map before either branch uses it.
                Map<String, ThreeAxis> modes = PtzConfigMapper.toConfigMap(v.getContext(), sceneTreeAdapter.getData());
                String del = ResourceUtil.getString(v.getContext(), R.string.delete);
                // A delete label means a saved scene is open, so that scene is updated in place. A
                // nonzero result from updateMode counts as success.
                if (TextUtils.equals(del, cancelButton.getText().toString())) {
                    int resId = sceneRepository.updateMode(selectedScene, modes) != 0 ? R.string.save_success : R.string.save_failed;
                    ToastUtil.show(v.getContext(), resId);
                    sceneListAdapter.notifyDataSetChanged();
                    showPrevious();
                    requestFocus();
                } else {
                    // A new scene goes through ProCreateSceneDialog, which needs a
                    // FragmentManager. Without a FragmentActivity context a toast is shown and
                    // nothing is saved.
                    FragmentManager fragmentManager = null;
                    if (context00 instanceof FragmentActivity) {
                        fragmentManager = ((FragmentActivity) context00).getSupportFragmentManager();
                    }
                    if (fragmentManager == null) {
                        ToastUtil.showToast("Cannot save now because of some unknown error");
                        return;
                    }
                    ProCreateSceneDialog.newInstance(modes)
                            .showDialog(fragmentManager);
                }
            }
        });
        cancelButton = view.findViewById(R.id.cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String del = ResourceUtil.getString(view, R.string.delete);
                // Only for a saved scene: the mode is deleted and the first row whose text equals
                // its name is removed. For the custom entry, cancel just returns to the list.
                if (TextUtils.equals(del, cancelButton.getText().toString())) {
                    sceneRepository.deleteMode(selectedScene);
                    sceneListAdapter.getData().remove(selectedScene);
                    sceneListAdapter.notifyDataSetChanged();
                    String msg = del + ResourceUtil.getString(view, R.string.ptz_scene_mode) + selectedScene;
                    ToastUtil.showToast(msg);
                }
                showPrevious();
                requestFocus();
            }
        });
        addView(view);
    }

    /**
     * Removes the observer registered in initSceneList and closes the manager created there.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        intValueModel.getIntValue().removeObserver(intValueObserver);
        sceneRepository.close();
    }
}
