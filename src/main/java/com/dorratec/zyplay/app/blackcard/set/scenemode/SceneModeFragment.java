/*
 * Lists scene modes and lets the user select, edit, delete or add them. afterViewCreated starts
 * the presenter, which calls showSceneList. That call creates the adapter and a SceneModeManager
 * that the row handlers then use. Select and delete update that manager and the adapter. Additions
 * arrive as names through a shared NameViewModel and are appended as new rows. When the fragment
 * is destroyed it asks the presenter to notify the device if the checked mode changed.
 */
package com.dorratec.zyplay.app.blackcard.set.scenemode;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.camera.data.SceneModeManager;
import app.camera.ui.SceneModeAdapter;
import app.databinding.FragmentSceneModeBinding;
import app.databinding.TitleBarBinding;
import app.viewmodel2.NameViewModel;

import viewmodel.ViewModelLocator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.playcommon.base.BaseFragment;
import com.dorratec.playcommon.dialog.WhiteDeleteDialog;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraUtils;
import com.dorratec.zyplay.app.camera.menus.ptz.SceneModeAdapter.SceneMode2;
import com.dorratec.zyplay.common.dialog.CustomSceneDialog;

import java.util.List;

public class SceneModeFragment extends BaseFragment implements SceneModeContract.View2 {

    public SceneModeContract.Presenter presenter;
    public NameViewModel viewModel;
    /**
     * Created in showSceneList, so it is null until the presenter's start has run.
     */
    public SceneModeAdapter adapter;
    public FragmentSceneModeBinding binding;

    public TextView titleView;
    public ImageButton addButton;
    public RecyclerView sceneList;
    /**
     * Created together with the adapter and passed to it, so row rendering and the select or
     * delete handlers read the same manager instance.
     */
    public SceneModeManager sceneModel;

    public SceneModeFragment() {
        // Requires empty public constructor
    }

    /**
     * Creates a new instance of this fragment.
     *
     * @return A new instance of fragment SceneModeFragment.
     */
    public static SceneModeFragment newInstance() {
        return new SceneModeFragment();
    }

    /**
     * Static hooks used by the title-bar listeners; the clicked view is ignored.
     */
    public static void onBackClick(SceneModeFragment fragment, View unused) {
        fragment.closeScreen();
    }

    public static void onAddClick(SceneModeFragment fragment, View unused) {
        fragment.showAddDialog();
    }

    @Override
    public void setPresenter(@NonNull SceneModeContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_scene_mode;
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = super.createContentView(inflater, container, savedInstanceState);
        binding = FragmentSceneModeBinding.bind(contentView);
        bindViews();
        return contentView;
    }

    @Override
    public void afterDestroy() {
        // Runs once the fragment is destroyed, so the device is notified only when leaving the
        // screen, not on every selection.
        presenter.reloadIfChanged();
    }

    @Override
    public void afterDestroyView() {
        // The binding is released here while other view fields stay set until the next
        // createContentView.
        binding = null;
    }

    private void bindViews() {
        {
            TitleBarBinding titleBar = binding.title;
            titleView = titleBar.tvTitleText;
            // The right title-bar button serves as the add button on this screen.
            addButton = titleBar.ibTitleRight;
        }
        sceneList = binding.sceneList;

        binding.title.ibTitleLeft.setOnClickListener(v -> onBackClick(this, v));
        addButton.setOnClickListener(v -> onAddClick(this, v));
    }

    @Override
    public void afterViewCreated(View view, Bundle savedInstanceState) {
        // The order matters. start must run before setItemClickListener, because showSceneList
        // creates the adapter that the listener is attached to. observeViewModel runs after the
        // adapter exists as well.
        setupToolbar();
        presenter.start();
        setupRecyclerView();
        observeViewModel();
        setItemClickListener();
    }

    private void setItemClickListener() {
        // Only child clicks are forwarded, and the presenter decides the action from the child's
        // view id.
        com.chad.library.adapter.base.listener.OnItemChildClickListener l = (adapter, view, position)
                -> presenter.onItemChildClick(view.getId(), position);
        adapter.setOnItemChildClickListener(l);
    }

    @Override
    public void showSceneList(List<SceneMode2> list) {
        // Each call builds a new manager and adapter and replaces the RecyclerView's adapter,
        // dropping any earlier listener set on the old one.
        sceneModel = new SceneModeManager();
        adapter = new SceneModeAdapter(list, sceneModel);
        sceneList.setAdapter(adapter);
    }

    @Override
    public void selectScene(int position) {
        String frontName = adapter.getData().get(position).getName();
        // Selection is keyed by the row's name, not its position. The adapter is fully refreshed
        // so every row can redraw its checked state.
        sceneModel.selectMode(frontName);
        adapter.notifyDataSetChanged();

        // 跟随设备不需要推送给设备
        if (!frontName.equals("ptz_follow_device")) {
            CameraUtils.pushThreeAxisData();
        }
    }

    @Override
    public void deleteScene(int position) {
        String delName = adapter.getData().get(position).getName();
        // The mode is removed from the manager and the manager's selection is reset before the row
        // leaves the adapter. The position is read first, because adapter.remove shifts the later
        // rows.
        sceneModel.deleteMode(delName);
        sceneModel.resetMode();
        adapter.remove(position);
        adapter.notifyDataSetChanged();

        // Unlike selection, a deletion always pushes to the device, with no exception for any mode
        // name.
        CameraUtils.pushThreeAxisData();
    }

    @Override
    public void showEditDialog(int position) {
        String frontName = adapter.getData().get(position).getName();
        // The edit dialog receives the row name and the manager's stored data for that name.
        CustomSceneDialog.newEditInstance(frontName, sceneModel.getModes(frontName)).showDialog(getFragmentManager());
    }

    @Override
    public void confirmDelete(int position) {
        WhiteDeleteDialog dialog = WhiteDeleteDialog.createWithDeleteText(
                ResourceUtil.getString(getResources(), R.string.sure_delete_scene),
                ResourceUtil.getString(getResources(), R.string.ok));
        // deleteScene runs only if the user confirms in the dialog; dismissing it leaves the list
        // unchanged.
        dialog.deleteListener = () -> deleteScene(position);
        dialog.showDialog(getFragmentManager());
    }

    private void setupToolbar() {
        Resources r = getResources();
        titleView.setText(ResourceUtil.getString(r, R.string.ptz_scene_mode));
        // The add button is hidden by default in the shared title bar, so it is given an icon and
        // made visible here.
        addButton.setImageResource(R.drawable.h_new);
        addButton.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        // setHasFixedSize tells the RecyclerView that changes to the adapter's contents do not
        // change its own size, so it can skip re-measuring on updates.
        sceneList.setHasFixedSize(true);
        sceneList.setItemAnimator(new DefaultItemAnimator());
        sceneList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    /**
     * 显示添加的Dialog
     */
    public void showAddDialog() {
        CustomSceneDialog customSceneDialog = new CustomSceneDialog();
        customSceneDialog.showDialog(getFragmentManager());
    }

    private void observeViewModel() {
        // The view model is looked up by the activity, so any screen in the same activity that
        // posts a name to it adds a row here.
        viewModel = ViewModelLocator.get(getActivity(), NameViewModel.class);
        viewModel.getName().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String name) {
                // A name that arrives before showSceneList has run is dropped rather than queued.
                if (adapter == null) return;
                // Appends at the end. With three rows the index is 3 and the new row becomes the
                // fourth.
                int index = adapter.getItemCount();
                adapter.addData(index, new SceneMode2(name, 1));
                adapter.notifyDataSetChanged();
            }
        });
    }

    public void closeScreen() {
        // A detached fragment has no activity, so the back click is ignored in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
