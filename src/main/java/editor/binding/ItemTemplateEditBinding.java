/*
 * Binds the template-edit item layout to typed fields for two images and a time label, with the
 * RelativeLayout root also serving as the add area. inflate builds the tree and calls bind, which
 * resolves each child by ID and throws on the first one absent.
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
 * item_template_edit 布局的视图绑定类
 */
public final class ItemTemplateEditBinding implements ViewBinding {
	/**
	 * Root layout; when built through bind it is the same object as rvAdd, and both getRoot and
	 * getRootLayout return it.
	 */
	@NonNull
	public final RelativeLayout rootView;

	// 返回按钮
	@NonNull
	public final ImageView ivBack;

	// 视频预览图
	@NonNull
	public final ImageView ivVideo;

	// 添加区域，即根布局
	@NonNull
	public final RelativeLayout rvAdd;

	// 时间文本
	@NonNull
	public final TextView tvTime;

	/**
	 * bind passes the root into both rootView and rvAdd, so a holder built through bind has both
	 * fields pointing to one object.
	 */
	public ItemTemplateEditBinding(
			@NonNull RelativeLayout rootView, @NonNull ImageView ivBack, @NonNull ImageView ivVideo,
			@NonNull RelativeLayout rvAdd, @NonNull TextView tvTime) {
		this.rootView = rootView;
		this.ivBack = ivBack;
		this.ivVideo = ivVideo;
		this.rvAdd = rvAdd;
		this.tvTime = tvTime;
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
	public static ItemTemplateEditBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemTemplateEditBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Inflated with attach false; attaching is done by addView afterwards, so attachToParent
		// true requires a non-null parent.
		View root = inflater.inflate(R.layout.item_template_edit, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemTemplateEditBinding bind(@NonNull View rootView) {
		// 依次查找子视图
		int id = R.id.iv_back;
		ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
		if (ivBack == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		id = R.id.iv_video;
		ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
		if (ivVideo == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// 根视图强转为 RelativeLayout，同时用作 rvAdd
		RelativeLayout root = (RelativeLayout) rootView;

		// The cast above runs before this lookup, so a root that is not a RelativeLayout fails
		// with ClassCastException before tv_time is checked.
		id = R.id.tv_time;
		TextView tvTime = ViewBindings.findChildViewById(rootView, id);
		if (tvTime == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// root fills both the rootView and the rvAdd slots, so rvAdd needs no lookup of its own.
		return new ItemTemplateEditBinding(root, ivBack, ivVideo, root, tvTime);
	}
}
