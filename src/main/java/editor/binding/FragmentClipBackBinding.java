/*
 * Wraps an inflated clip-back fragment layout in typed final fields: a FrameLayout root holding a
 * back button, a nested title binding and a RecyclerView. Both inflate overloads end in bind,
 * which looks up each child by ID, fails fast on the first one absent, and hands the results to
 * the constructor. The fields are set once and never change afterwards.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * fragment_clip_back 布局的视图绑定类
 */
public final class FragmentClipBackBinding implements ViewBinding {
	/**
	 * The layout root; getRoot returns it as a plain View and getRootLayout returns it as a
	 * FrameLayout.
	 */
	@NonNull
	public final FrameLayout rootView;

	// 返回按钮
	@NonNull
	public final ImageButton clipBackBtn;

	// 标题区域
	@NonNull
	public final ItemClipChildTitleBinding itemClipChildTitle;

	// 底板视频列表
	@NonNull
	public final RecyclerView rvBackVideo;

	public FragmentClipBackBinding(
			@NonNull FrameLayout rootView, @NonNull ImageButton clipBackBtn,
			@NonNull ItemClipChildTitleBinding itemClipChildTitle, @NonNull RecyclerView rvBackVideo) {
		this.rootView = rootView;
		this.clipBackBtn = clipBackBtn;
		this.itemClipChildTitle = itemClipChildTitle;
		this.rvBackVideo = rvBackVideo;
	}

	@Override
	@NonNull
	public View getRoot() {
		return rootView;
	}

	@NonNull
	public FrameLayout getRootLayout() {
		return rootView;
	}

	@NonNull 
	public static FragmentClipBackBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static FragmentClipBackBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attach false lets the parent supply layout params without adding the
		// view; attaching is done by hand, so attachToParent true needs a non-null parent or
		// addView throws.
		View root = inflater.inflate(R.layout.fragment_clip_back, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentClipBackBinding bind(@NonNull View rootView) {
		// 依次查找子视图
		int id = R.id.clip_BackBtn;
		ImageButton clipBackBtn = ViewBindings.findChildViewById(rootView, id);
		if (clipBackBtn == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.item_clip_child_title;
		// The title child is fetched as a plain View and checked for presence here, then wrapped
		// by its own binding's bind.
		View childView = ViewBindings.findChildViewById(rootView, id);
		if (childView == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}
		ItemClipChildTitleBinding itemClipChildTitle = ItemClipChildTitleBinding.bind(childView);

		id = R.id.rv_back_video;
		RecyclerView rvBackVideo = ViewBindings.findChildViewById(rootView, id);
		if (rvBackVideo == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// 根视图强转为 FrameLayout
		FrameLayout root = (FrameLayout) rootView;
		// The cast above throws ClassCastException if the layout's root is not a FrameLayout, and
		// it runs only after all three children were found.
		return new FragmentClipBackBinding(root, clipBackBtn, itemClipChildTitle, rvBackVideo);
	}
}
