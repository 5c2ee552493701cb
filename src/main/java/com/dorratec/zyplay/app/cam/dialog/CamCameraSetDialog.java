/*
 * Builds a settings dialog with four option lists, video quality, camera manufacturer and two
 * untitled empty lists, and applies a pick from the first two. The add order in prepareOptions
 * must match the index constants, because options.get and getSelectedIndex are compared against
 * them. Quality entries are built from the view model's synStatus records and labelled from record
 * fields. Manufacturer entries come from DeviceManager. setupListeners marks the current quality
 * and asks the device for its manufacturer, and both update the shared adapter. Picking a
 * different quality closes this dialog and opens CamSetVideoQualityDialog.
 */
package com.dorratec.zyplay.app.cam.dialog;

import viewmodel.ViewModelLocator;

import android.os.Handler;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import app.callback2.ValueCallback2;
import app.dialogs.ChoiceList;
import app.protocol.messages.CsvRecord;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dorratec.common.util.ResUtil;
import com.dorratec.device.DeviceManager;
import com.dorratec.protocol.constants.CameraManufacturer;
import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.viewmodel.CameraStateViewModel;

import java.util.ArrayList;
import java.util.List;

import ptz.PtzOptionAdapter;

/**
 * 相机相关（像素选择、平台方式等）
 */
public class CamCameraSetDialog extends AbstractCamOptionDialog {

    /**
     * These are positions in options and must stay in step with the order in which prepareOptions
     * adds the lists.
     */
    public final int indexQuality = 0;  // 视频质量
    public final int indexManufacturer = 1;    // 平台方式
    public final int indexOptionThree = 2;
    public final int indexOptionFour = 3;
    /**
     * Assigned in initView before super.initView runs, so it is available to the option-building
     * code.
     */
    public CameraStateViewModel viewModel;


    @Override
    public void prepareOptions() {
        options = new ArrayList<>();
        // 视频质量
        ChoiceList qualities = new ChoiceList();
        qualities.title = ResUtil.getString(getResources(), R.string.cam_vt_quality);
        // Unless mediaAvailableChanged holds true, the quality list gets no entries. It is still
        // added so that the later indices stay aligned.
        if (viewModel.isTrue(viewModel.mediaAvailableChanged.getValue())) {
            qualities.loadEntries(buildQualityItems());
        }
        options.add(qualities);

        ChoiceList manufacturers = new ChoiceList();
        manufacturers.title = ResUtil.getString(getResources(), R.string.ptz_camera_manufacturer);
        manufacturers.loadEntries(listManufacturers());
        options.add(manufacturers);
        // Empty-titled lists with no entries fill indices 2 and 3; selecting them does nothing in
        // onItemClick.
        ChoiceList optionThree = new ChoiceList();
        optionThree.title = "";
        ChoiceList optionFour = new ChoiceList();
        optionFour.title = "";
        options.add(optionThree);
        options.add(optionFour);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The tapped row is marked first, then the action depends on which list is currently
        // selected.
        if (adapter instanceof PtzOptionAdapter) {
            ((PtzOptionAdapter) adapter).selectPosition(position);
        }
        switch (getSelectedIndex()) {
            case indexQuality:
                // Each quality entry is a Pair of label and CsvRecord; second holds the record.
                CsvRecord item = (CsvRecord) ((Pair) options.get(indexQuality).getEntries().get(position)).second;
                onQualitySelected(item);
                break;
            case indexManufacturer:
                Pair p = (Pair) options.get(indexManufacturer)
                        .getEntries().get(position);
                CameraManufacturer manufacturer = (CameraManufacturer) p.second;
                // The manufacturer is sent to the device straight away with a null callback, so
                // the result is not observed here.
                DeviceManager.DeviceHolder.get().setCameraManufacturer(manufacturer, null);
                break;
            case indexOptionThree:
                break;
            case indexOptionFour:
                break;
        }
    }

    @Override
    public void setupListeners() {
        // Nothing is preselected until DeviceManager reports ready.
        if (!DeviceManager.isReady()) {
            return;
        }
        selectCurrentQuality();
        loadManufacturer();
    }


    public final List<Pair<String, CameraManufacturer>> listManufacturers() {
        List<Pair<String, CameraManufacturer>> list = new ArrayList<>();
        // Builds one pair per manufacturer, in the order DeviceManager returns them.
        for (CameraManufacturer manufacturer : DeviceManager.DeviceHolder.get().getManufacturers()) {
            Pair<String, CameraManufacturer> p = toManufacturerPair(manufacturer);
            list.add(p);
        }
        return list;
    }

    public final List<Pair<String, CsvRecord>> buildQualityItems() {
        // A null record list yields an empty list, so the quality list shows no rows.
        List<CsvRecord> records = viewModel.synStatus.getPtzItems();
        List<Pair<String, CsvRecord>> list = new ArrayList<>();
        if (records != null) {
            for (CsvRecord record : records) {
                String key = qualityLabel(record);
                list.add(Pair.create(key, record));
            }
        }
        return list;
    }

    public final void loadManufacturer() {
        // Skipped when the manufacturer list is not ready; the callbacks check again because the
        // reply arrives later.
        if (!options.get(indexManufacturer).isReady()) {
            return;
        }
        DeviceManager.DeviceHolder.get().requestManufacturer(new ValueCallback2<CameraManufacturer>() {
            @Override
            public void onError2(Throwable e) {
                ChoiceList choiceList = options.get(indexManufacturer);
                if (!choiceList.isReady()) {
                    return;
                }
                // On error, the entry at index 1 is selected as a fallback.
                choiceList.selectOption(1);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void call(CameraManufacturer args) {
                ChoiceList choiceList = options.get(indexManufacturer);
                if (!choiceList.isReady()) {
                    return;
                }
                // Selects the first entry whose manufacturer equals the reply. If none matches,
                // nothing is selected, but the adapter is still refreshed.
                for (int index = 0; index < choiceList.getOptions().size(); index++) {
                    CameraManufacturer value = (CameraManufacturer) ((Pair) choiceList.getEntries().get(index)).second;
                    if (value.equals(args)) {
                        choiceList.selectOption(index);
                        break;
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Label preference is the fourth field, then the first, then an empty string. For example, a
     * record with an empty fourth field and first field "A" is labelled "A".
     */
    public final String qualityLabel(CsvRecord record) {
        String label;
        if (!TextUtils.isEmpty(record.getFourth())) {
            label = record.getFourth();
        } else if (!TextUtils.isEmpty(record.getFirst())) {
            label = record.getFirst();
        } else {
            label = "";
        }
        return label;
    }

    public final void selectCurrentQuality() {
        ChoiceList choiceList = options.get(indexQuality);
        if (!choiceList.isReady()) {
            return;
        }
        CsvRecord current = viewModel.mediaState.getCurrentQuality();
        if (current == null) {
            return;
        }
        // Matching uses the fourth field with TextUtils.equals, so two null values also count as a
        // match.
        String key = current.getFourth();
        for (int index = 0; index < choiceList.getOptions().size(); index++) {
            Pair item = (Pair) choiceList.getEntries().get(index);
            if (TextUtils.equals(((CsvRecord) item.second).getFourth(), key)) {
                choiceList.selectOption(index);
                break;
            }
        }
        adapter.notifyDataSetChanged();
    }


    public final void onQualitySelected(CsvRecord item) {
        // Compares the record's raw value with the current quality id, so re-picking the active
        // quality does nothing. A different pick closes this dialog after 100 ms on the calling
        // thread's looper and opens the confirmation dialog with the raw value.
        if (item == null) return;
        String currentQualityId = viewModel.mediaState.getCurrentQualityId();
        if (!item.getRaw().equals(currentQualityId)) {
            new Handler().postDelayed(() -> {
                dismiss();
                CamSetVideoQualityDialog.newInstance(item.getRaw()).showDialog(getFragmentManager());
            }, 100);
        }
    }

    public final Pair<String, CameraManufacturer> toManufacturerPair(CameraManufacturer manufacturer) {
        // The label is the enum constant's name.
        String key = manufacturer.name();
        return Pair.create(key, manufacturer);
    }

    @Override
    public void initView() {
        // The view model is fetched before super.initView so that later setup can read it.
        viewModel = ViewModelLocator.get(getActivity(), CameraStateViewModel.class);
        super.initView();
    }

}
