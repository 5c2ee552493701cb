/*
 * Holds typed references to the clip fragment layout: a FrameLayout root with a horizontal scroll
 * area, a radio group of five tab buttons, a custom pager, a bottom frame and a back button.
 * inflate creates the view tree and delegates to bind, which resolves all ten children by ID in a
 * fixed order before constructing the immutable holder. Callers read the public final fields
 * directly, and nothing here wires listeners or links the tabs to the pager.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.CustomViewPager;

public final class FragmentClipBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	// 横向滚动区域
	@NonNull
	public final HorizontalScrollView clipHsv;

	// 标签布局
	@NonNull
	public final RadioGroup clipRgTab;

	/**
	 * Tab button looked up under its own ID; like the other four tab buttons it is a separate
	 * field rather than being reached through the radio group.
	 */
	@NonNull
	public final RadioButton clipTabClibRb;

	// 画布
	@NonNull
	public final RadioButton clipTabFrameRb;

	// 旋转
	@NonNull
	public final RadioButton clipTabRotateRb;

	// 尺寸
	@NonNull
	public final RadioButton clipTabSizeRb;

	// 速度
	@NonNull
	public final RadioButton clipTabSpeedRb;

	// 自定义 ViewPager
	@NonNull
	public final CustomViewPager clipViewpager;

	// 底部区域
	@NonNull
	public final FrameLayout llBottom;

	// 返回
	@NonNull
	public final ImageButton titleLeftBtn;

	/**
	 * Views are matched only by position, so the five RadioButton parameters of the same type must
	 * be passed in the order of the fields; a swap would compile without any error.
	 */
	public FragmentClipBinding(
			@NonNull FrameLayout rootView, @NonNull HorizontalScrollView clipHsv,
			@NonNull RadioGroup clipRgTab, @NonNull RadioButton clipTabClibRb,
			@NonNull RadioButton clipTabFrameRb, @NonNull RadioButton clipTabRotateRb,
			@NonNull RadioButton clipTabSizeRb, @NonNull RadioButton clipTabSpeedRb,
			@NonNull CustomViewPager clipViewpager, @NonNull FrameLayout llBottom,
			@NonNull ImageButton titleLeftBtn) {
		this.rootView = rootView;
		this.clipHsv = clipHsv;
		this.clipRgTab = clipRgTab;
		this.clipTabClibRb = clipTabClibRb;
		this.clipTabFrameRb = clipTabFrameRb;
		this.clipTabRotateRb = clipTabRotateRb;
		this.clipTabSizeRb = clipTabSizeRb;
		this.clipTabSpeedRb = clipTabSpeedRb;
		this.clipViewpager = clipViewpager;
		this.llBottom = llBottom;
		this.titleLeftBtn = titleLeftBtn;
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
	public static FragmentClipBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	/**
	 * The inflater never attaches the view itself; when attachToParent is true the new root is
	 * added with addView, which requires parent to be non-null.
	 */
	@NonNull
	public static FragmentClipBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.fragment_clip, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static FragmentClipBinding bind(@NonNull View rootView) {
		// id is declared outside the labeled block so that after any break it still holds the
		// resource ID of the lookup that failed.
		int id;
		// Each lookup breaks out of this block on null, so every missing child leads to the single
		// throw below, while a full pass returns from inside the block. For example, if
		// clip_rg_tab is absent, id equals R.id.clip_rg_tab when the break lands, and the message
		// names that resource.
		missingId: {
			id = R.id.clip_hsv;
			HorizontalScrollView clipHsv = ViewBindings.findChildViewById(rootView, id);
			if (clipHsv == null) {
				break missingId;
			}

			id = R.id.clip_rg_tab;
			RadioGroup clipRgTab = ViewBindings.findChildViewById(rootView, id);
			if (clipRgTab == null) {
				break missingId;
			}

			id = R.id.clip_tab_clib_rb;
			RadioButton clipTabClibRb = ViewBindings.findChildViewById(rootView, id);
			if (clipTabClibRb == null) {
				break missingId;
			}

			id = R.id.clip_tab_frame_rb;
			RadioButton clipTabFrameRb = ViewBindings.findChildViewById(rootView, id);
			if (clipTabFrameRb == null) {
				break missingId;
			}

			id = R.id.clip_tab_rotate_rb;
			RadioButton clipTabRotateRb = ViewBindings.findChildViewById(rootView, id);
			if (clipTabRotateRb == null) {
				break missingId;
			}

			id = R.id.clip_tab_size_rb;
			RadioButton clipTabSizeRb = ViewBindings.findChildViewById(rootView, id);
			if (clipTabSizeRb == null) {
				break missingId;
			}

			id = R.id.clip_tab_speed_rb;
			RadioButton clipTabSpeedRb = ViewBindings.findChildViewById(rootView, id);
			if (clipTabSpeedRb == null) {
				break missingId;
			}

			id = R.id.clip_viewpager;
			CustomViewPager clipViewpager = ViewBindings.findChildViewById(rootView, id);
			if (clipViewpager == null) {
				break missingId;
			}

			id = R.id.ll_bottom;
			FrameLayout llBottom = ViewBindings.findChildViewById(rootView, id);
			if (llBottom == null) {
				break missingId;
			}

			id = R.id.title_leftBtn;
			ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
			if (titleLeftBtn == null) {
				break missingId;
			}

			// 根视图强转为 FrameLayout
			FrameLayout root = (FrameLayout) rootView;
			// The root is cast only after every child is found, so a root that is not a
			// FrameLayout surfaces as ClassCastException rather than a missing-view error.
			return new FragmentClipBinding(
					root, clipHsv, clipRgTab, clipTabClibRb, clipTabFrameRb, clipTabRotateRb,
					clipTabSizeRb, clipTabSpeedRb, clipViewpager, llBottom,
					titleLeftBtn);
		}
		// getResourceName turns the integer ID into its package-qualified name for the exception
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
