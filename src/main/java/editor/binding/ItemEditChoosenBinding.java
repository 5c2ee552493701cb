/*
 * Exposes the views of the chosen-item row layout as public final fields: a RelativeLayout root
 * with two images and four text labels. inflate produces the view tree and passes it to bind,
 * which looks up the six children one after another and throws on the first that is absent. The
 * holder is fixed once built.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * item_edit_choosen 布局的视图绑定类
 */
public final class ItemEditChoosenBinding implements ViewBinding {
	// 根视图，不可为空
	@NonNull
	public final RelativeLayout rootView;

	// 复选框图片
	@NonNull
	public final ImageView imgCheck;

	// 编辑按钮图片
	@NonNull
	public final ImageView imgEdit;

	// 导入状态文本
	@NonNull
	public final TextView tvImport;

	// 媒体时长文本
	@NonNull
	public final TextView tvMediaTime;

	// 不支持标识文本
	@NonNull
	public final TextView tvNoSupport;

	// 文件大小文本
	@NonNull
	public final TextView tvSize;

	/**
	 * The four TextView parameters sit side by side and are matched only by position, so swapping
	 * two compiles but mislabels them; bind passes them in field order.
	 */
	public ItemEditChoosenBinding(
			@NonNull RelativeLayout rootView,
			@NonNull ImageView imgCheck,
			@NonNull ImageView imgEdit,
			@NonNull TextView tvImport,
			@NonNull TextView tvMediaTime,
			@NonNull TextView tvNoSupport,
			@NonNull TextView tvSize) {
		this.rootView = rootView;
		this.imgCheck = imgCheck;
		this.imgEdit = imgEdit;
		this.tvImport = tvImport;
		this.tvMediaTime = tvMediaTime;
		this.tvNoSupport = tvNoSupport;
		this.tvSize = tvSize;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public RelativeLayout getRootLayout() {
		return rootView;
	}

	@NonNull
	public static ItemEditChoosenBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemEditChoosenBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated unattached; with attachToParent true the root is added through addView
		// afterwards, which fails on a null parent.
		View root = inflater.inflate(R.layout.item_edit_choosen, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemEditChoosenBinding bind(@NonNull View rootView) {
		// 按 ID 依次绑定子视图
		int id = R.id.img_check;
		// Lookups run in field order, and the first missing ID stops binding with a
		// NullPointerException whose message carries the resource name, so later IDs are never
		// checked.
		ImageView imgCheck = ViewBindings.findChildViewById(rootView, id);
		if (imgCheck == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.img_edit;
		ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
		if (imgEdit == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.tv_import;
		TextView tvImport = ViewBindings.findChildViewById(rootView, id);
		if (tvImport == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.tv_media_time;
		TextView tvMediaTime = ViewBindings.findChildViewById(rootView, id);
		if (tvMediaTime == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.tv_no_support;
		// Every label is mandatory, so a layout lacking any of these IDs cannot be bound by this
		// class.
		TextView tvNoSupport = ViewBindings.findChildViewById(rootView, id);
		if (tvNoSupport == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.tv_size;
		TextView tvSize = ViewBindings.findChildViewById(rootView, id);
		if (tvSize == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The RelativeLayout cast happens last, after every child lookup has passed; a root of
		// another type throws ClassCastException here.
		return new ItemEditChoosenBinding(
				(RelativeLayout) rootView, imgCheck, imgEdit, tvImport, tvMediaTime, tvNoSupport, tvSize);
	}
}
