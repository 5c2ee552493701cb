/*
 * A base dialog fragment that adds lifecycle logging, orientation tracking, show and dismiss
 * listeners, and forwarding of the dialog's touch events to an activity-scoped TouchViewModel. The
 * window starts non-focusable in onActivityCreated and becomes focusable again in onStart, or
 * right after showSafely shows it. The orientation tracker is built once an activity is available,
 * enabled in onResume and disabled in onPause. showSafely returns at once for a destroyed
 * FragmentManager, skips the add when the default tag is already taken, and swallows
 * IllegalStateException.
 */
package com.dorratec.component.dialogfragment;

import ui.touch.TouchViewModel;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.logging.CrashlyticsLogger;

import app.view.input.OrientationTracker;

/**
 * 封装方法
 * 1. 暴露orientation给子类
 * 2. 暴露设置点击外部区域取消的方法给子类
 * 3. 暴露tag给子类，默认使用class simple name
 * 4. 给子类设置DismissListener
 * 5. fragment生命周期日志
 */
public class BaseCommonDialogFragment extends DialogFragment {
	/**
	 * Fixed at construction from the runtime class name and used only in log lines; getSimpleTag,
	 * which subclasses may override, supplies the fragment tag instead.
	 */
	public final String tag = getClass().getSimpleName();
	/**
	 * Holds this initial value until the tracker reports a rotation or showWithOrientation sets
	 * it.
	 */
	public int orientation = 3;
	@Nullable
	public OrientationTracker orientationListener;
	@Nullable
	public DismissListener dismissListener;
	@Nullable
	public ShowListener showListener;
	/**
	 * 接收dialog分发的触屏事件
	 */
	@Nullable
	public TouchViewModel viewModel;

	/**
	 * 取消dialog
	 */
	public void dismissDialog() {
		// Does nothing while no dialog exists.
		Dialog dialog = getDialog();
		if (dialog == null) {
			return;
		}
		dialog.dismiss();
	}

	/**
	 * 子类可以复写此方法设置tag
	 *
	 * @return tag
	 */
	public String getSimpleTag() {
		return getClass().getSimpleName();
	}

	/**
	 * @return 屏幕方向
	 */
	public int getOrientation() {
		return orientation;
	}

	public final void initOrientationListener() {
		FragmentActivity activity = getActivity();
		// Without an activity no tracker is created, and onResume and onPause then skip it.
		if (activity == null) {
			return;
		}
		orientationListener = new OrientationTracker(activity) {
			@Override
			public void onRotationChanged(int rotation) {
				// Stores the rotation, then hands it to the overridable hook.
				orientation = rotation;
				// The rotation is stored first, so getOrientation already returns the new value
				// inside the hook.
				BaseCommonDialogFragment.this.onOrientationChanged(rotation);
			}
		};
	}

	public void onOrientationChanged(int rotation) {
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 先设为不可获取焦点，在onStart中恢复
		if (getDialog() != null && getDialog().getWindow() != null) {
			getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
		}
		initOrientationListener();
	}

	@Override
	public void onAttach(@NonNull Context context) {
		logLifecycle("onAttach");
		// Obtained from the host activity's ViewModelProvider, so one instance is shared across
		// that activity.
		viewModel = new ViewModelProvider(requireActivity()).get(TouchViewModel.class);
		super.onAttach(context);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		logLifecycle("onCreate");
		super.onCreate(savedInstanceState);
	}


	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		// 将触屏事件转发给TouchViewModel
		return new Dialog(requireContext(), getTheme()) {
			@Override
			public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
				// Every touch goes to the view model first, then through normal dialog dispatch,
				// whose result is returned.
				viewModel.dispatchEvent(ev);
				return super.dispatchTouchEvent(ev);
			}
		};
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		logLifecycle("onCreateView");
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		logLifecycle("onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		logLifecycle("onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		logLifecycle("onDetach");
		super.onDetach();
	}

	@Override
	public void onDismiss(@NonNull DialogInterface dialog) {
		super.onDismiss(dialog);
		if (dismissListener != null) {
			// Runs after the base dismissal handling.
			dismissListener.onDismiss();
		}
	}

	@Override
	public void onPause() {
		logLifecycle("onPause");
		super.onPause();
		if (orientationListener != null) {
			orientationListener.disable();
		}
	}

	@Override
	public void onResume() {
		logLifecycle("onResume");
		super.onResume();
		if (orientationListener != null) {
			orientationListener.enable();
		}
		if (showListener != null) {
			// Runs on every resume, and showSafely calls onShow too, so one display can trigger it
			// more than once.
			showListener.onShow();
		}
	}

	@Override
	public void onStart() {
		logLifecycle("onStart");
		super.onStart();
		Dialog dialog = getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// Restores the focusability removed in onActivityCreated.
				window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}
		}
	}

	@Override
	public void onStop() {
		logLifecycle("onStop");
		super.onStop();
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		logLifecycle("onViewCreated");
		super.onViewCreated(view, savedInstanceState);
	}

	public boolean isLifecycleLogEnabled() {
		// Always true here; subclasses override this to stop logging.
		return true;
	}

	public void logLifecycle(String message) {
		if (!isLifecycleLogEnabled()) {
			return;
		}
		String line = tag + ", " + message;
		// For example, a subclass named ShareDialog logs "ShareDialog, onResume" under the
		// fragment_lifecycle key.
		CrashlyticsLogger.logMessage("fragment_lifecycle", line);
	}

	/**
	 * 设置点击dialog外部区域是否取消dialog
	 *
	 * @param canceled 是否取消
	 */
	public void setCanceledOnTouchOutsideEnabled(boolean canceled) {
		// Has an effect only after the dialog has been created.
		if (getDialog() == null) {
			return;
		}
		getDialog().setCanceledOnTouchOutside(canceled);
	}

	public void setDismissListener(@NonNull DismissListener listener) {
		dismissListener = listener;
	}

	public void setShowListener(@NonNull ShowListener showListener) {
		this.showListener = showListener;
	}

	public interface DismissListener {
		void onDismiss();
	}

	public interface ShowListener {
		//dialog show完之后回调
		void onShow();
	}


	/**
	 * dialog显示
	 */
	public void showSafely(FragmentManager fm) {
		if (fm.isDestroyed()) {
			return;
		}
		try {
			String tag = getSimpleTag();
			//使用默认tag时，已存在同tag的fragment则不再显示
			if (tag == null || !tag.equals(this.getClass().getSimpleName())) {
				super.show(fm, tag);
			} else if (fm.findFragmentByTag(tag) == null) {
				super.show(fm, tag);
			}
			// Runs the show transaction now, so getDialog below returns the created dialog.
			fm.executePendingTransactions();
			if (getDialog() != null && getDialog().getWindow() != null) {
				// Copies the activity's system UI visibility flags to the dialog window and then
				// clears the non-focusable flag.
				getDialog().getWindow().getDecorView().setSystemUiVisibility(
						getActivity().getWindow().getDecorView().getSystemUiVisibility());
				getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
			}
			if (showListener != null) {
				showListener.onShow();
			}
		} catch (IllegalStateException e) {
			// An IllegalStateException from showing or executing transactions is printed and
			// dropped.
			e.printStackTrace();
		}
	}

	public void showWithOrientation(FragmentManager fm, int or) {
		// The orientation is stored before showing, so it is readable during the dialog's setup.
		orientation = or;
		showSafely(fm);
	}
}
