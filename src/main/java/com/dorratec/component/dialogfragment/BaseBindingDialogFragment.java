/*
 * A dialog fragment base that inflates the subclass layout through data binding and makes this
 * fragment the binding's lifecycle owner. It hands the binding to onBindingCreated before
 * returning the root view. The binding is unbound when the view is destroyed.
 */
package com.dorratec.component.dialogfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingDialogFragment extends BaseCommonDialogFragment {
	public ViewDataBinding binding;

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
		// With this fragment as lifecycle owner, LiveData used in the layout's binding expressions
		// is observed while the fragment is active.
		binding.setLifecycleOwner(this);
		onBindingCreated(binding);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The null check covers the case where onCreateView never produced a binding.
		if (binding != null) {
			binding.unbind();
		}
	}

	/**
	 * 子类复写此方法设置layout id
	 *
	 * @return layout id
	 */
	public abstract int getLayoutId();

	/**
	 * 子类复写此方法完成初始化操作
	 * @param view binding，不为null
	 */
	public void onBindingCreated(ViewDataBinding view) {

	}
}
