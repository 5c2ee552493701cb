/*
 * Shows one setting as a list of labels, with a tick on the current choice, and sends a tapped
 * choice to the device. The arguments from newInstance carry the labels, the parameter code, the
 * raw values and the checked label, and setupList reads them once the view exists. A tap sends the
 * mapped int value through DeviceManager. Only a successful reply moves the tick and tells the
 * listener the new label. The current mode, taken from the shared mode LiveData, decides which
 * block of values applies.
 */
package com.dorratec.zyplay.app.sport.settings;

import viewmodel.ViewModelLocator;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.viewmodel2.GoproViewModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorratec.device.DeviceManager;
import com.dorratec.zyplay.R;

import java.util.Arrays;

import app.capture.mode.SpcMode;

public class SpcSettingsItemFragment extends Fragment {
    /**
     * Bundle keys shared by newInstance and setupList. The query-values key holds a single int:
     * the parameter code passed to setParam.
     */
    public static final String ARG_ENTRIES = "mEntries";
    public static final String ARG_ENTRY_QUERY_VALUES = "entryQueryValues";
    public static final String ARG_ENTRY_SETTING_VALUES = "entrySettingValues";
    public static final String ARG_CHECKED_VALUE = "checked_value";

    public CharSequence[] entries;
    public int entryQueryCode;
    public CharSequence[] settingValues;
    /**
     * Holds a label, not a raw value. convert compares each row's label with it to decide where
     * the tick goes.
     */
    public String checkedValue;
    public MutableLiveData<SpcMode> spcModeData;
    public OnSettingChangedListener listener;
    public RecyclerView recyclerView;
    public EntryAdapter adapter;

    /**
     * Runs from onActivityCreated, which comes after onViewCreated, so recyclerView and
     * spcModeData are already set. A missing bundle or missing labels leaves the list empty.
     */
    private void setupList(Context context) {
        recyclerView.setBackgroundColor(Color.parseColor("#191919"));
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new EntryAdapter();
        adapter.setHasStableIds(true);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));

        if (getArguments() != null) {
            entries = getArguments().getCharSequenceArray(ARG_ENTRIES);
            entryQueryCode = getArguments().getInt(ARG_ENTRY_QUERY_VALUES);
            settingValues = getArguments().getCharSequenceArray(ARG_ENTRY_SETTING_VALUES);
            checkedValue = getArguments().getString(ARG_CHECKED_VALUE);

            if (entries != null) {
                adapter.setList(Arrays.asList(entries));
            }
        }
    }

    /**
     * 跟设备同步参数
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // A tap made before any mode is known is ignored, and nothing is sent to the device.
        if (this.spcModeData.getValue() == null)
            return;
        // The selection moves once the device call answers, and only if it reports success.
        DeviceManager.Companion.getInstance().setParam(this.entryQueryCode, getSettingValue(position),
                success -> onEntrySelected(position, success));
    }

    /**
     * 更新选中项并通知监听器
     */
    private void onEntrySelected(int position, Boolean success) {
        // A false or null result leaves the tick where it was and does not notify the listener.
        if (!Boolean.TRUE.equals(success)) {
            return;
        }
        checkedValue = this.entries[position].toString();
        // Redraws every row so the old tick disappears and the new one appears.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onSettingChanged(checkedValue);
        }
    }

    /**
     * A value array longer than the labels is read with an offset. It holds one block per mode,
     * each as long as the labels, so the offset is mode index times label count plus position.
     * Values must parse as ints.
     */
    public final int getSettingValue(int index) {
        // Example: with 3 labels, 9 values, mode index 2 and position 1, this reads
        // settingValues[2 * 3 + 1], which is index 7. When the two arrays have equal lengths, the
        // position is used directly.
        if (settingValues.length > this.entries.length) {
            return Integer.parseInt(settingValues[spcModeData.getValue().getIndex() * this.entries.length + index].toString());
        }
        return Integer.parseInt(settingValues[index].toString());
    }

    public class EntryAdapter extends BaseQuickAdapter<CharSequence, BaseViewHolder> {

        public EntryAdapter() {
            super(R.layout.item_spc_settings);
        }

        @Override
        public void convert(BaseViewHolder helper, CharSequence item) {
            helper.setText(R.id.name, item)
                    .setVisible(R.id.img, TextUtils.equals(item, checkedValue));
        }
    }

    /**
     * settingValues must be at least as long as entries, since getSettingValue indexes it by label
     * position.
     */
    public static SpcSettingsItemFragment newInstance(CharSequence entries[], int entryQueryValues, CharSequence[] settingValues, String checkedValue) {
        Bundle args = new Bundle();
        args.putCharSequenceArray(ARG_ENTRIES, entries);
        args.putInt(ARG_ENTRY_QUERY_VALUES, entryQueryValues);
        args.putCharSequenceArray(ARG_ENTRY_SETTING_VALUES, settingValues);
        args.putString(ARG_CHECKED_VALUE, checkedValue);

        SpcSettingsItemFragment fragment = new SpcSettingsItemFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupList(getContext());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_recycler, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.recycler);
        // Keeps the LiveData itself rather than its value, so taps and getSettingValue read the
        // mode that is current at tap time.
        GoproViewModel spcViewModel = ViewModelLocator.get(requireActivity(), GoproViewModel.class);
        spcModeData = spcViewModel.getModeLiveData();
    }

    /**
     * Returns this so the listener can be chained onto newInstance.
     */
    public SpcSettingsItemFragment setOnSettingChangedListener(OnSettingChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnSettingChangedListener {
        void onSettingChanged(String checkedValue);
    }
}
