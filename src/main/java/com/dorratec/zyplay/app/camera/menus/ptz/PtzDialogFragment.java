/*
 * Shows the PTZ menu: a header with a title and a settings button, fixed option rows, a rocker
 * panel, a hint and one RecyclerView that the presenter refills on demand with a manufacturer,
 * strength, mode, tag or scene list. The constructor builds a PtzMenuPresenter from this view and
 * keeps no reference to it; the presenter field is filled only through setPresenter. Option clicks
 * go through onOptionClick to presenter.onOptionSelected, and list taps go to the matching
 * presenter callback. The presenter is started in onResume, released in onPause and told about
 * dismissal in onDismiss.
 */
package com.dorratec.zyplay.app.camera.menus.ptz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.playcommon.dialog.OkDialog;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.protocol.constants.Strength;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogFragment;
import com.dorratec.zyplay.app.camera.menus.setup.SetupDialogPresenter;

import databinding.PtzDialogBinding;
import databinding.PtzHeaderBinding;

import java.util.Objects;

import java.util.List;

public class PtzDialogFragment extends BaseMenuDialogFragment implements PtzContract.View2 {

    public static final String TAG = "PtzDialogFragment";
    public PtzDialogBinding binding;
    public ImageButton settingsButton;
    public TextView titleView;
    public View rockerPanel;
    public OptionView optionPrimary, optionSecondary;
    public OptionView extraOption, unitOption, gridOption, pairOption;
    public OptionView addSceneOption;
    public RecyclerView recyclerView;
    public TextView hintView;
    /**
     * Each show*List call replaces the adapter of its kind, and the update* methods act on the
     * latest one, so an update needs the matching show call first.
     */
    public PtzOptionAdapter<Integer> tagAdapter, modeAdapter;
    public PtzOptionAdapter<Strength> strengthAdapter;
    public PtzOptionAdapter<CameraManufacturer> manufacturerAdapter;
    public PtzContract.Presenter presenter;

    /**
     * The presenter is created as soon as the fragment is, before any view exists.
     */
    public PtzDialogFragment() {
        new PtzMenuPresenter(this);
    }

    @Override
    public void setPresenter(@NonNull PtzContract.Presenter presenter) {
        // Rejects null so that later presenter calls never need a null check.
        this.presenter = Objects.requireNonNull(presenter, "presenter == null");
    }

    public static PtzDialogFragment newInstance(){
        return new PtzDialogFragment();
    }

    @Override
    public void showSettingsButton() {
        settingsButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void showManufacturerList() {
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter is built on every call from the presenter's current items, so the list
        // reflects the latest data.
        manufacturerAdapter = new PtzOptionAdapter<>();
        manufacturerAdapter.addItems(presenter.getManufacturerItems());
        manufacturerAdapter.setSelectionAllowed(false);
        recyclerView.setAdapter(manufacturerAdapter);
        manufacturerAdapter.setListener(option -> {
            presenter.onManufacturerSelected(option.value);
        });
    }

    @Override
    public void showSceneModes(List<SceneModeAdapter.SceneMode2> sceneModes) {
        recyclerView.setVisibility(View.VISIBLE);
        addSceneOption.setVisibility(View.VISIBLE);
        SceneModeAdapter adapter = new SceneModeAdapter(sceneModes);
        recyclerView.setAdapter(adapter);
        // Forwards the adapter, the clicked child view's id and the position, so the presenter can
        // tell different buttons in the same row apart.
        adapter.setOnItemChildClickListener((a, v, p) -> {
            presenter.onSceneClicked((SceneModeAdapter) a, v.getId(), p);
        });
    }

    @Override
    public void openRockerScreen() {
        startActivity(new Intent(getActivity(), PtzRockerActivity.class));
    }

    @Override
    public void showRockerPanel() {
        rockerPanel.setVisibility(View.VISIBLE);
    }

    @Override
    public void selectTab(int position) {
        ((CameraActivity2) getActivity()).setHandWheelMode(position);
        updateTag(position);
    }

    @Override
    public void showStrengthList() {
        recyclerView.setVisibility(View.VISIBLE);
        strengthAdapter = new PtzOptionAdapter<>();
        strengthAdapter.addItems(presenter.getStrengthItems());
        strengthAdapter.setSelectionAllowed(false);
        recyclerView.setAdapter(strengthAdapter);
        strengthAdapter.setListener(option -> presenter.onStrengthSelected(option.value));
    }

    @Override
    public void hideAddOption() {
        addSceneOption.setVisibility(View.GONE);
    }

    @Override
    public void showGridOption() {
        gridOption.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateManufacturer(CameraManufacturer type) {
        // Needs showManufacturerList to have created manufacturerAdapter.
        manufacturerAdapter.selectValue(type);

    }

    @Override
    public void dismissCameraMenu() {
        CameraActivity2 activity = (CameraActivity2) getActivity();
        if (activity != null) {
            activity.updateShutterIcon();
        }
    }

    @Override
    public void showPairOption() {
        pairOption.setVisibility(View.VISIBLE);
    }

    @Override
    public void showModeList() {
        recyclerView.setVisibility(View.VISIBLE);
        modeAdapter = new PtzOptionAdapter<>();
        modeAdapter.addItems(presenter.getModeItems());
        recyclerView.setAdapter(modeAdapter);
        modeAdapter.setListener(option -> {
            // Taps that produce no option are ignored instead of being passed to the presenter.
            if (option != null) {
                presenter.onModeSelected(option.value);
            }
        });
    }

    @Override
    public void updateMode(int index) {
        modeAdapter.selectValue(index);

    }

    @Override
    public void showHintView() {
        hintView.setVisibility(View.VISIBLE);
    }

    @Override
    public int getCameraIndex() {
        // The camera index is whatever the host CameraActivity2 reports as its mode.
        return ((CameraActivity2) getActivity()).getMode();
    }

    @Override
    public void hideRecyclerView() {
        // Listeners are cleared before hiding so they do not carry over to the next list shown in
        // the same view.
        recyclerView.clearOnScrollListeners();
        recyclerView.clearOnChildAttachStateChangeListeners();
        recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmDialog(int mode, @StringRes int tips) {
        // The mode changes only when the user confirms and the host is a CameraActivity2; mode 1
        // also refreshes the shutter icon.
        OkDialog dialog = OkDialog.ofMessage(ResourceUtil.getString(requireContext(), tips), true);
        dialog.confirmListener = () -> {
            if (getActivity() instanceof CameraActivity2) {
                ((CameraActivity2) getActivity()).setMode(mode, true);
                if (mode == 1) {
                    dismissCameraMenu();
                }
            }
        };
        // The confirm dialog is shown at this dialog's current orientation.
        dialog.showWithOrientation(getFragmentManager(), orientation);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialig_camera_ptz;
    }

    @Override
    public void initView(View view) {
        // Every option row, including optionTertiary from the binding and the header's settings
        // button, routes to onOptionClick, while the add-scene row opens a new setup.
        binding = PtzDialogBinding.bind(view);
        PtzHeaderBinding includedBinding = binding.header;
        settingsButton = includedBinding.settingsButton;
        titleView = binding.header.titleView;
        rockerPanel = binding.rockerPanel;
        optionPrimary = binding.optionPrimary;
        optionSecondary = binding.optionSecondary;
        hintView = binding.hintView;
        unitOption = binding.unitOption;
        gridOption = binding.gridOption;
        pairOption = binding.pairOption;
        recyclerView = binding.recyclerView;
        addSceneOption = binding.addSceneOption;
        addSceneOption.setOnClickListener(v -> openNewSetup());
        settingsButton.setOnClickListener(this::onOptionClick);
        optionPrimary.setOnClickListener(this::onOptionClick);
        optionSecondary.setOnClickListener(this::onOptionClick);
        binding.optionTertiary.setOnClickListener(this::onOptionClick);
        unitOption.setOnClickListener(this::onOptionClick);
        gridOption.setOnClickListener(this::onOptionClick);
        pairOption.setOnClickListener(this::onOptionClick);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initExtras(View view) {
    }

    @Override
    public void initListeners(View view) {
        titleView.setText(R.string.ptz);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // A change duration of 0 makes selection updates redraw at once instead of cross-fading.
        recyclerView.getItemAnimator().setChangeDuration(0);
    }

    @Override
    public void hideRockerPanel() {
        rockerPanel.setVisibility(View.GONE);
    }

    @Override
    public void hideUnitOption() {
        unitOption.setVisibility(View.GONE);
    }

    @Override
    public void showTagList() {
        recyclerView.setVisibility(View.VISIBLE);
        tagAdapter = new PtzOptionAdapter<>();
        tagAdapter.addItems(presenter.getTagItems());
        recyclerView.setAdapter(tagAdapter);
        tagAdapter.setListener(option -> presenter.onTagSelected(option.value));
    }

    @Override
    public void updateTag(int selected) {
        tagAdapter.selectValue(selected);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so the fragment does not keep the destroyed view tree.
        binding = null;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The presenter is told before the base class finishes dismissing.
        presenter.onDismissed();
        super.onDismiss(dialog);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with start in onResume, so the presenter runs only while the dialog is in the
        // foreground.
        presenter.release();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
    }

    public void onOptionClick(View view) {
        // The rocker option is blocked with a toast while the device is disconnected; every other
        // id reaches the presenter.
        if (view.getId() == R.id.ptz_rocker_option && !DeviceManager.isConnected()) {
            ToastUtil.show(view.getContext(), R.string.camera_hint_unconnected, orientation);
            return;
        }
        presenter.onOptionSelected(view.getId());
    }

    @Override
    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    @Override
    public void showUnitOption() {
        unitOption.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateStrength(Strength strength) {
        strengthAdapter.selectValue(strength);
    }

    @Override
    public void hideSettingsButton() {
        settingsButton.setVisibility(View.GONE);
    }

    @Override
    public void hideHintView() {
        hintView.setVisibility(View.GONE);
    }

    @Override
    public void showMessage(int resId) {
        ToastUtil.show(requireContext(), resId, orientation);
    }

    @Override
    @NonNull
    public Context getNonNullContext() {
        return requireContext();
    }

    @Override
    public void showTip(@StringRes int text) {
        ToastUtil.show(requireContext(), text, orientation);
    }

    @Override
    public void hideGridOption() {
        gridOption.setVisibility(View.GONE);
    }

    @Override
    public void openSetupDialog(String productId, boolean isEdit) {
        // Hands over to the setup dialog at the same orientation and then dismisses this menu.
        // openNewSetup passes a null product id with the edit flag false.
        SetupDialogFragment dialog = SetupDialogFragment.newInstance("ptz", productId);
        new SetupDialogPresenter(dialog);
        dialog.editPtzMode = isEdit;
        dialog.showWithOrientation(getFragmentManager(), orientation);
        dismiss();
    }

    @Override
    public void closeDialog() {
        dismiss();
    }

    public void openNewSetup() {
        openSetupDialog(null, false);
    }

    @Override
    public void hidePairOption() {
        pairOption.setVisibility(View.GONE);
    }
}
