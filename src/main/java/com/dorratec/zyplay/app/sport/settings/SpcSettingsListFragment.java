package com.dorratec.zyplay.app.sport.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dorratec.zyplay.R;

import app.ui.binding.SpcSettingsListBinding;

/**
 * The first page of SpcSettingsActivity: the camera's settings rows. Each row (SpcSettingItem)
 * reads the camera's current value itself and, on a tap, opens SpcSettingsItemFragment with its
 * choices; this page gives the rows their choices and keeps the activity's title.
 */
public class SpcSettingsListFragment extends Fragment {

    public SpcSettingsListBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SpcSettingsListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.defMode
                .setSubEntries(getResources().getTextArray(R.array.spc_default_mode_entries))
                .setQueryValues(getResources().getTextArray(R.array.spc_default_mode_values));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getActivity() instanceof SpcSettingsActivity) {
            ((SpcSettingsActivity) getActivity()).updateTitle(getString(R.string.setting));
        }
        binding.defMode.refresh();
    }
}
