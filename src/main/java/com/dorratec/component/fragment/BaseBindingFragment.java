/*
 * Inflates the subclass's layout through data binding, ties the binding to the fragment's view
 * lifecycle, and passes it to onBindingCreated before returning its root. It releases the binding
 * again when the view is destroyed.
 */
package com.dorratec.component.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * 1. 实现 fragment 基类初始化
 */
public abstract class BaseBindingFragment extends BaseCommonFragment {
    public ViewDataBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        // Uses the view lifecycle owner rather than the fragment, so LiveData bound in the layout
        // stops updating once the view is destroyed, even while the fragment itself stays alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        onBindingCreated(binding);
        return binding.getRoot();
    }

    public abstract int getLayoutId();

    public void onBindingCreated(ViewDataBinding bind) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulling the field keeps binding non-null only between onCreateView and onDestroyView, so
        // subclasses must not touch it outside that window.
        if (binding != null) {
            binding.unbind();
            binding = null;
        }
    }
}
