/*
 * Holds typed references to every view of a template list item: a LinearLayout root that also
 * serves as the main container, plus containers, a cover image, a video player view, a ring
 * download progress bar, a play progress bar and several text labels. Both inflate overloads
 * create the tree and delegate to bind, which resolves each child through its own ID variable in a
 * fixed sequence. On the first miss it throws NullPointerException with the resource name. The
 * constructor stores the twenty references in final fields, so the holder is fixed once built and
 * callers act on the views through those fields.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.RingProgressBar;
import com.dorratec.zyplayer.ExoVideoView;

/**
 * 模板列表项视图绑定类
 */
public final class ItemTemplateListLayoutBinding implements ViewBinding {

	/**
	 * The root layout; bind supplies the same object for llContainer, so both fields refer to one
	 * LinearLayout when the holder is built through bind.
	 */
	@NonNull
	public final LinearLayout rootView;

	/**
	 * 视频容器
	 */
	@NonNull
	public final ConstraintLayout clVideoContainer;

	/**
	 * 视频信息区域
	 */
	@NonNull
	public final ConstraintLayout clVideoInfo;

	/**
	 * 内容容器
	 */
	@NonNull
	public final FrameLayout flContainer;

	/**
	 * 模板标题区域
	 */
	@NonNull
	public final FrameLayout flTemplateTitle;

	/**
	 * 模板封面图
	 */
	@NonNull
	public final ImageView itemIvCover;

	/**
	 * 模板视频播放器
	 */
	@NonNull
	public final ExoVideoView itemVideoView;

	/**
	 * 模板视频时长标签
	 */
	@NonNull
	public final TextView ivTemplateDuration;

	/**
	 * 模板视频比例标签
	 */
	@NonNull
	public final TextView ivTemplateRatio;

	/**
	 * 模板视频数量标签
	 */
	@NonNull
	public final TextView ivTemplateVideoCount;

	/**
	 * 主容器布局 - 即根布局
	 */
	@NonNull
	public final LinearLayout llContainer;

	/**
	 * 环形下载进度条
	 */
	@NonNull
	public final RingProgressBar progressDownload;

	/**
	 * 下载完成提示
	 */
	@NonNull
	public final TextView tvDownloadCompleted;

	/**
	 * 模板文件大小标签
	 */
	@NonNull
	public final TextView tvTemplateSize;

	/**
	 * 模板标题文本
	 */
	@NonNull
	public final TextView tvTemplateTitle;

	/**
	 * 角落视图
	 */
	@NonNull
	public final View viewCorner;

	/**
	 * 分割线视图
	 */
	@NonNull
	public final TextView viewDivider1;

	/**
	 * Second divider, typed as a TextView like viewDivider1. The result of findChildViewById is
	 * cast on assignment in bind, so a different view class under that ID fails with
	 * ClassCastException.
	 */
	@NonNull
	public final TextView viewDivider2;

	/**
	 * 播放图标视图
	 */
	@NonNull
	public final View viewPlayIcon;

	/**
	 * 播放进度条
	 */
	@NonNull
	public final ProgressBar viewPlayProgress;

	/**
	 * 构造函数 - 初始化所有视图字段
	 *
	 * @param rootView 根视图
	 * @param clVideoContainer 视频容器布局
	 * @param clVideoInfo 视频信息布局
	 * @param flContainer 内容容器
	 * @param flTemplateTitle 模板标题区域
	 * @param itemIvCover 模板封面图
	 * @param itemVideoView 模板视频播放器
	 * @param ivTemplateDuration 视频时长标签
	 * @param ivTemplateRatio 视频比例标签
	 * @param ivTemplateVideoCount 视频数量标签
	 * @param llContainer 主容器布局
	 * @param progressDownload 下载进度条
	 * @param tvDownloadCompleted 下载完成提示
	 * @param tvTemplateSize 模板大小标签
	 * @param tvTemplateTitle 模板标题文本
	 * @param viewCorner 角落视图
	 * @param viewDivider1 分割线视图
	 * @param viewDivider2 分割线视图
	 * @param viewPlayIcon 播放图标视图
	 * @param viewPlayProgress 播放进度条
	 */
	public ItemTemplateListLayoutBinding(
			@NonNull LinearLayout rootView,
			@NonNull ConstraintLayout clVideoContainer,
			@NonNull ConstraintLayout clVideoInfo,
			@NonNull FrameLayout flContainer,
			@NonNull FrameLayout flTemplateTitle,
			@NonNull ImageView itemIvCover,
			@NonNull ExoVideoView itemVideoView,
			@NonNull TextView ivTemplateDuration,
			@NonNull TextView ivTemplateRatio,
			@NonNull TextView ivTemplateVideoCount,
			@NonNull LinearLayout llContainer,
			@NonNull RingProgressBar progressDownload,
			@NonNull TextView tvDownloadCompleted,
			@NonNull TextView tvTemplateSize,
			@NonNull TextView tvTemplateTitle,
			@NonNull View viewCorner,
			@NonNull TextView viewDivider1,
			@NonNull TextView viewDivider2,
			@NonNull View viewPlayIcon,
			@NonNull ProgressBar viewPlayProgress) {
		// Twenty parameters, many sharing the TextView or FrameLayout type, are matched only by
		// position, so bind's argument list must stay in this order or views land in the wrong
		// fields without a compile error.
		this.rootView = rootView;
		this.clVideoContainer = clVideoContainer;
		this.clVideoInfo = clVideoInfo;
		this.flContainer = flContainer;
		this.flTemplateTitle = flTemplateTitle;
		this.itemIvCover = itemIvCover;
		this.itemVideoView = itemVideoView;
		this.ivTemplateDuration = ivTemplateDuration;
		this.ivTemplateRatio = ivTemplateRatio;
		this.ivTemplateVideoCount = ivTemplateVideoCount;
		this.llContainer = llContainer;
		this.progressDownload = progressDownload;
		this.tvDownloadCompleted = tvDownloadCompleted;
		this.tvTemplateSize = tvTemplateSize;
		this.tvTemplateTitle = tvTemplateTitle;
		this.viewCorner = viewCorner;
		this.viewDivider1 = viewDivider1;
		this.viewDivider2 = viewDivider2;
		this.viewPlayIcon = viewPlayIcon;
		this.viewPlayProgress = viewPlayProgress;
	}

	/**
	 * 获取根视图 - 实现 ViewBinding 接口方法
	 *
	 * @return 根视图对象，不会为空
	 */
	@Override
	@NonNull
	public View getRoot() {
		// Returns the same object as getRootLayout, widened to View for the ViewBinding interface.
		return rootView;
	}

	/**
	 * 获取根布局
	 *
	 * @return 根布局对象，不会为空
	 */
	@NonNull
	public LinearLayout getRootLayout() {
		// Same object as getRoot, typed as LinearLayout so callers can use layout methods without
		// casting.
		return rootView;
	}

	/**
	 * 从布局资源创建绑定实例
	 *
	 * @param layoutInflater 布局填充器
	 * @return 新创建的视图绑定实例
	 */
	@NonNull
	public static ItemTemplateListLayoutBinding inflate(@NonNull LayoutInflater layoutInflater) {
		// Passes a null parent and false, so no parent layout params are applied and the caller
		// must add the view itself.
		return inflate(layoutInflater, null, false);
	}

	/**
	 * 从布局资源创建绑定实例并可选择附加到父视图
	 *
	 * @param layoutInflater 布局填充器
	 * @param parent 父视图容器，可为空
	 * @param attachToParent 是否将创建的视图附加到父容器
	 * @return 新创建的视图绑定实例
	 */
	@NonNull
	public static ItemTemplateListLayoutBinding inflate(
			@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// attachToParent is never forwarded to the inflater; the parent only supplies layout
		// params, and attaching is done by addView afterwards, which needs a non-null parent when
		// the flag is true.
		View rootViewItem = layoutInflater.inflate(R.layout.item_template_list_layout, parent, false);
		if (attachToParent) {
			parent.addView(rootViewItem);
		}
		// bind runs after attaching, so with attachToParent true a missing child throws while the
		// root is already in the parent.
		return bind(rootViewItem);
	}

	/**
	 * 绑定已存在的视图到绑定实例
	 *
	 * @param rootViewItem 要绑定的根视图
	 * @return 新创建的视图绑定实例
	 * @throws NullPointerException 当必需的子视图缺失时抛出异常
	 */
	@NonNull
	public static ItemTemplateListLayoutBinding bind(@NonNull View rootViewItem) {
		// 视频容器绑定
		int containerId = R.id.cl_video_container;
		// Each lookup uses its own ID variable, so its error branch reads the matching ID
		// directly; the first missing view ends binding and later ones are never checked.
		ConstraintLayout clVideoContainer = ViewBindings.findChildViewById(rootViewItem, containerId);
		if (clVideoContainer == null) {
			String resourceName = rootViewItem.getResources().getResourceName(containerId);
			// getResourceName gives the qualified resource name, with package and id type, so the
			// message points at the layout entry rather than at a bare integer.
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 视频信息容器绑定
		int infoId = R.id.cl_video_info;
		// The info container is required alongside the video container, and both are searched
		// under the root rather than one inside the other.
		ConstraintLayout clVideoInfo = ViewBindings.findChildViewById(rootViewItem, infoId);
		if (clVideoInfo == null) {
			String resourceName = rootViewItem.getResources().getResourceName(infoId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 内容容器绑定
		int flContainerId = R.id.fl_container;
		FrameLayout flContainer = ViewBindings.findChildViewById(rootViewItem, flContainerId);
		if (flContainer == null) {
			String resourceName = rootViewItem.getResources().getResourceName(flContainerId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 模板标题容器绑定
		int titleId = R.id.fl_template_title;
		FrameLayout flTemplateTitle = ViewBindings.findChildViewById(rootViewItem, titleId);
		if (flTemplateTitle == null) {
			String resourceName = rootViewItem.getResources().getResourceName(titleId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 模板封面图绑定
		int coverId = R.id.item_iv_cover;
		ImageView itemIvCover = ViewBindings.findChildViewById(rootViewItem, coverId);
		if (itemIvCover == null) {
			String resourceName = rootViewItem.getResources().getResourceName(coverId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 视频播放器绑定
		int videoId = R.id.item_video_view;
		// The player view is resolved like any other child, and binding does no player setup, so
		// playback state is left to callers.
		ExoVideoView itemVideoView = ViewBindings.findChildViewById(rootViewItem, videoId);
		if (itemVideoView == null) {
			String resourceName = rootViewItem.getResources().getResourceName(videoId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 视频时长标签绑定
		int durationId = R.id.iv_template_duration;
		TextView ivTemplateDuration = ViewBindings.findChildViewById(rootViewItem, durationId);
		if (ivTemplateDuration == null) {
			String resourceName = rootViewItem.getResources().getResourceName(durationId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 视频比例标签绑定
		int ratioId = R.id.iv_template_ratio;
		TextView ivTemplateRatio = ViewBindings.findChildViewById(rootViewItem, ratioId);
		if (ivTemplateRatio == null) {
			String resourceName = rootViewItem.getResources().getResourceName(ratioId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 视频数量标签绑定
		int videoCountId = R.id.iv_template_video_count;
		TextView ivTemplateVideoCount = ViewBindings.findChildViewById(rootViewItem, videoCountId);
		if (ivTemplateVideoCount == null) {
			String resourceName = rootViewItem.getResources().getResourceName(videoCountId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 主容器绑定 - 根布局容器
		LinearLayout llContainer = (LinearLayout) rootViewItem;

		// 下载进度条绑定 - 环形进度组件
		int downloadId = R.id.progress_download;
		// The root cast above runs mid-sequence: a root that is not a LinearLayout fails with
		// ClassCastException after the first nine lookups but before progress_download is checked.
		RingProgressBar progressDownload = ViewBindings.findChildViewById(rootViewItem, downloadId);
		if (progressDownload == null) {
			String resourceName = rootViewItem.getResources().getResourceName(downloadId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 下载完成提示绑定
		int completedId = R.id.tv_download_completed;
		TextView tvDownloadCompleted = ViewBindings.findChildViewById(rootViewItem, completedId);
		if (tvDownloadCompleted == null) {
			String resourceName = rootViewItem.getResources().getResourceName(completedId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 模板大小标签绑定
		int sizeId = R.id.tv_template_size;
		TextView tvTemplateSize = ViewBindings.findChildViewById(rootViewItem, sizeId);
		if (tvTemplateSize == null) {
			String resourceName = rootViewItem.getResources().getResourceName(sizeId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 模板标题文本绑定
		int titleTextId = R.id.tv_template_title;
		TextView tvTemplateTitle = ViewBindings.findChildViewById(rootViewItem, titleTextId);
		if (tvTemplateTitle == null) {
			String resourceName = rootViewItem.getResources().getResourceName(titleTextId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 角落视图绑定
		int cornerId = R.id.view_corner;
		View viewCorner = ViewBindings.findChildViewById(rootViewItem, cornerId);
		if (viewCorner == null) {
			String resourceName = rootViewItem.getResources().getResourceName(cornerId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 分割线视图绑定
		int divider1Id = R.id.view_divider_1;
		// Both dividers are required as TextViews, so a layout with only one of the two IDs fails
		// binding at the absent one.
		TextView viewDivider1 = ViewBindings.findChildViewById(rootViewItem, divider1Id);
		if (viewDivider1 == null) {
			String resourceName = rootViewItem.getResources().getResourceName(divider1Id);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		int divider2Id = R.id.view_divider_2;
		TextView viewDivider2 = ViewBindings.findChildViewById(rootViewItem, divider2Id);
		if (viewDivider2 == null) {
			String resourceName = rootViewItem.getResources().getResourceName(divider2Id);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 播放图标视图绑定
		int playIconId = R.id.view_play_icon;
		// viewPlayIcon and viewCorner are bound as plain Views, so any view class under those IDs
		// is accepted.
		View viewPlayIcon = ViewBindings.findChildViewById(rootViewItem, playIconId);
		if (viewPlayIcon == null) {
			String resourceName = rootViewItem.getResources().getResourceName(playIconId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// 播放进度条绑定
		int playProgressId = R.id.view_play_progress;
		// This is the last lookup, so reaching the constructor below means all eighteen child IDs
		// were found.
		ProgressBar viewPlayProgress = ViewBindings.findChildViewById(rootViewItem, playProgressId);
		if (viewPlayProgress == null) {
			String resourceName = rootViewItem.getResources().getResourceName(playProgressId);
			throw new NullPointerException("Missing required view with ID: " + resourceName);
		}

		// llContainer is passed in both the rootView and llContainer slots, so the two fields hold
		// the same root; the remaining arguments follow field order.
		return new ItemTemplateListLayoutBinding(
				llContainer,
				clVideoContainer,
				clVideoInfo,
				flContainer,
				flTemplateTitle,
				itemIvCover,
				itemVideoView,
				ivTemplateDuration,
				ivTemplateRatio,
				ivTemplateVideoCount,
				llContainer,
				progressDownload,
				tvDownloadCompleted,
				tvTemplateSize,
				tvTemplateTitle,
				viewCorner,
				viewDivider1,
				viewDivider2,
				viewPlayIcon,
				viewPlayProgress
		);
	}
}
