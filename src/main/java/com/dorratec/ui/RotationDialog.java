package com.dorratec.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import com.dorratec.component.dialogfragment.BaseCommonDialogFragment;

/**
 * A dialog that follows the screen's rotation (through BaseCommonDialogFragment) and whose content
 * is a data-bound layout: the subclass names the layout in getLayoutId and receives its binding in
 * setBinding before onViewCreated.
 */
public abstract class RotationDialog extends BaseCommonDialogFragment {

    @LayoutRes
    public abstract int getLayoutId();

    /** Receives the layout's binding as soon as it is inflated. */
    public void setBinding(ViewDataBinding dataBinding) {
    }

    /** The name this dialog logs under. */
    public String getLogTag() {
        return tag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        setBinding(binding);
        return binding.getRoot();
    }

    /** Shows the dialog unless one of its kind is showing already (see showSafely). */
    public void showDialog(FragmentManager manager) {
        showSafely(manager);
    }
}
