/*
 * Presents the capture options menu as a dialog and serves as the view side of the capture menu
 * contract. It binds the layout, builds the options list, and forwards mode changes and option
 * taps to the presenter, which drives the dialog back through its show and hide calls. The
 * presenter is started once the list has been set up. Camera state is read from the host activity,
 * which the dialog casts to CameraActivity2.
 */
package com.dorratec.zyplay.app.camera.menus.capture;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.android.CameraView;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.camera.CameraActivity2;
import com.dorratec.zyplay.app.camera.DeviceCapabilities;
import com.dorratec.zyplay.app.camera.menus.BaseMenuDialogFragment;
import com.dorratec.zyplay.app.data.db.entities.CaptureOption;

import databinding.DialogCaptureBinding;

import java.util.List;

import capturemenu.CaptureOptionAdapter;

public class CaptureDialogFragment extends BaseMenuDialogFragment implements CaptureMenuContract.View2 {

    public ImageButton closeButton;
    public TextView titleView;
    public RecyclerView recyclerView;
    public RadioGroup modeGroup;
    public CaptureOptionAdapter adapter;
    public DialogCaptureBinding binding;

    public CaptureMenuContract.Presenter presenter;

    public CaptureDialogFragment() {
        // The created presenter is not kept here; the presenter field is assigned only through
        // setPresenter, and the listeners and the posted start call depend on it being set before
        // they run.
        new CaptureMenuPresenter(this);
    }

    public static CaptureDialogFragment newInstance() {
        return new CaptureDialogFragment();
    }

    @Override
    public void hideOptions() {
        dismiss();
    }

    @Override
    public void setPresenter(@NonNull CaptureMenuContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public CameraView getCameraView() {
        return getCameraActivity().getCameraView();
    }

    @Override
    public void showPictureMode(int resId) {
        modeGroup.check(resId);
    }

    @Override
    public void showTimeLapseMovingPanel() {
        new SportDialogFragment3().showWithOrientation(getFragmentManager(), this.orientation);
    }

    @Override
    public void showTimeLapsePanel() {
        new TimeLapseDialogFragment().showWithOrientation(getFragmentManager(), this.orientation);
    }

    @Override
    public void showOptions(List<CaptureOption> options, int flashMode) {
        // Clearing before setList means repeated calls replace the shown options instead of adding
        // to them.
        adapter.getData().clear();
        adapter.setList(options);
        adapter.setMode(flashMode);
    }

    @Override
    public CameraActivity2 getCameraActivity() {
        return (CameraActivity2) getActivity();
    }

    @Override
    public boolean isVideoMode() {
        // When the fragment is detached there is no activity to ask, so the dialog closes itself
        // and reports that it is not in video mode.
        if (getActivity() == null) {
            dismiss();
            return false;
        }
        // Capture type 2 counts as video; any other value counts as not video.
        return ((CameraActivity2) getActivity()).getCaptureType() == 2;
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showDuration(String duration) {
        ToastUtil.show(duration, orientation, 0);
    }

    @Override
    public void hidePhotoTitle() {
        modeGroup.setVisibility(View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_camera_capture;
    }

    @Override
    public void initView(View view) {
        binding = DialogCaptureBinding.bind(view);
        closeButton = binding.title.closeButton;
        titleView = binding.title.titleText;
        recyclerView = binding.recyclerView;
        modeGroup = binding.modeGroup;
        // Below API 24 the capability item is set to GONE rather than hidden, so it takes no space
        // in the layout.
        if (!DeviceCapabilities.isApi24OrAbove()) {
            binding.capabilityItem.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view tree; the cached view fields still point at the
        // old views until the next initView.
        binding = null;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Each time the dialog stops, the host activity is asked to refresh its shutter icon.
        getCameraActivity().updateShutterIcon();
    }

    @Override
    public void initExtras(View view) {
        // This uses adapter, which is created in initListeners, so initListeners must have run
        // before this method or registering the click listener fails on a null adapter.
        modeGroup.setOnCheckedChangeListener((group, checkedId) -> presenter.onModeChecked(checkedId));
        adapter.setOnItemClickListener((adapter, view1, position) ->
                presenter.onOptionClick((CaptureOptionAdapter) adapter, position));
    }

    @Override
    public void initListeners(View view) {
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        //设置分隔线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        recyclerView.addItemDecoration(dividerItemDecoration);
        //设置Adapter
        adapter = new CaptureOptionAdapter();
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        // Starting the presenter from a posted runnable defers it until the current message is
        // done, when the list and its adapter are in place; the activity check skips the start if
        // the fragment was detached in the meantime.
        recyclerView.post(() -> {
            if (getActivity() == null) return;
            presenter.start();
        });
    }

    @Override
    public void setTitle(@StringRes int title) {
        titleView.setText(title);
    }

    @Override
    public void showVideoTitle() {
        modeGroup.setVisibility(View.GONE);
    }

}
