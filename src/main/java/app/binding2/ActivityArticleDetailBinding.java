/*
 * Wraps the inflated article detail layout so callers get typed, non-null handles to its app bar,
 * collapsing toolbar, cover and avatar images, text fields, rich text view, scroll view and bottom
 * action buttons. Both inflate overloads build the tree from R.layout.activity_article_detail and
 * pass its root to bind. bind finds each child by ID and stops with a NullPointerException naming
 * the first missing ID. It then binds the included title bar through WidgetTitlebarBinding and
 * passes everything to the constructor. After that the instance only holds final references and
 * does no further lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dorratec.community.R;
import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.community.community.widget.AppealView;
import com.dorratec.playcommon.widget.viewgroup.RichTextEditor;

/**
 * Every field is final and set once in the constructor; the class never changes the state of the
 * views it holds.
 */
public final class ActivityArticleDetailBinding implements ViewBinding {
	/**
	 * This is the same object that getRoot returns; bind casts the given root to
	 * CoordinatorLayout, so the layout's top element has to be one.
	 */
	@NonNull
	public final CoordinatorLayout rootView;

	@NonNull
	public final AppBarLayout appBar;

	@NonNull
	public final AppealView appeal;

	@NonNull
	public final Button collectButton;

	@NonNull
	public final Button commentButton;

	@NonNull
	public final Button likeButton;

	@NonNull
	public final Button shareButton;

	@NonNull
	public final CollapsingToolbarLayout collapsingToolbar;

	@NonNull
	public final AvatarImageView avatar;

	@NonNull
	public final ImageView cover;

	@NonNull
	public final LinearLayout bottomLayout;

	/**
	 * Held as a plain View, so only View methods are available on it without a cast.
	 */
	@NonNull
	public final View bottomDivider;

	@NonNull
	public final NestedScrollView scrollView;

	@NonNull
	public final RichTextEditor richText;

	@NonNull
	public final Toolbar toolbar;

	@NonNull
	public final TextView publisher;

	@NonNull
	public final TextView name;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView title;

	/**
	 * This is a nested binding, not a view: its own fields reach the title bar's children, and
	 * titlebar.getRoot() gives the view found under R.id.widget_titlebar.
	 */
	@NonNull
	public final WidgetTitlebarBinding titlebar;

	/**
	 * The constructor only stores the references and does no lookup or null check of its own, so
	 * bind is the path that ensures each argument is present.
	 */
	public ActivityArticleDetailBinding(@NonNull CoordinatorLayout rootView,
	                                    @NonNull AppBarLayout appBar,
	                                    @NonNull AppealView appeal, @NonNull Button collectButton,
	                                    @NonNull Button commentButton, @NonNull Button likeButton,
	                                    @NonNull Button shareButton,
	                                    @NonNull CollapsingToolbarLayout collapsingToolbar,
	                                    @NonNull AvatarImageView avatar, @NonNull ImageView cover,
	                                    @NonNull LinearLayout bottomLayout, @NonNull View bottomDivider,
	                                    @NonNull NestedScrollView scrollView, @NonNull RichTextEditor richText,
	                                    @NonNull Toolbar toolbar, @NonNull TextView publisher,
	                                    @NonNull TextView name, @NonNull TextView time, @NonNull TextView title,
	                                    @NonNull WidgetTitlebarBinding titlebar) {
		this.rootView = rootView;
		this.appBar = appBar;
		this.appeal = appeal;
		this.collectButton = collectButton;
		this.commentButton = commentButton;
		this.likeButton = likeButton;
		this.shareButton = shareButton;
		this.collapsingToolbar = collapsingToolbar;
		this.avatar = avatar;
		this.cover = cover;
		this.bottomLayout = bottomLayout;
		this.bottomDivider = bottomDivider;
		this.scrollView = scrollView;
		this.richText = richText;
		this.toolbar = toolbar;
		this.publisher = publisher;
		this.name = name;
		this.time = time;
		this.title = title;
		this.titlebar = titlebar;
	}

	/**
	 * Narrows the ViewBinding return type to CoordinatorLayout, so callers can use layout-specific
	 * methods on the root without a cast.
	 */
	@Override
	@NonNull
	public CoordinatorLayout getRoot() {
		return rootView;
	}

	/**
	 * With no parent the root gets no parent layout params and stays detached; this is the form
	 * used when the view becomes a whole screen.
	 */
	@NonNull
	public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                   boolean attachToParent) {
		// attachToRoot is always false so that inflate returns the layout's own root rather than
		// the parent. A non-null parent is still used to create matching layout params, and
		// attaching is done by hand below.
		View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
		// When attachToParent is true, parent must be non-null, because addView is called on it
		// directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	/**
	 * Lookups run in a fixed order and stop at the first failure. For example, a layout lacking
	 * btn_like passes appBar, appeal, collectButton and commentButton, then throws with btn_like's
	 * full resource name from getResourceName.
	 */
	@NonNull
	public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
		// findChildViewById searches only the descendants of rootView, so an ID carried by
		// rootView itself would not be matched here.
		final AppBarLayout appBar = ViewBindings.findChildViewById(rootView, R.id.appbarlayout);
		if (appBar == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.appbarlayout)));
		}
		final AppealView appeal = ViewBindings.findChildViewById(rootView, R.id.appeal_view);
		if (appeal == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.appeal_view)));
		}
		final Button collectButton = ViewBindings.findChildViewById(rootView, R.id.btn_collect);
		if (collectButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.btn_collect)));
		}
		final Button commentButton = ViewBindings.findChildViewById(rootView, R.id.btn_comment);
		if (commentButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.btn_comment)));
		}
		final Button likeButton = ViewBindings.findChildViewById(rootView, R.id.btn_like);
		if (likeButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.btn_like)));
		}
		final Button shareButton = ViewBindings.findChildViewById(rootView, R.id.btn_share);
		if (shareButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.btn_share)));
		}
		final CollapsingToolbarLayout collapsingToolbar = ViewBindings.findChildViewById(rootView, R.id.collapsing);
		if (collapsingToolbar == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.collapsing)));
		}
		final AvatarImageView avatar = ViewBindings.findChildViewById(rootView, R.id.iv_avatar);
		if (avatar == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.iv_avatar)));
		}
		final ImageView cover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
		if (cover == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.iv_cover)));
		}
		final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, R.id.ll_bottom);
		if (bottomLayout == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.ll_bottom)));
		}
		final View bottomDivider = ViewBindings.findChildViewById(rootView, R.id.ll_bottom_divider);
		if (bottomDivider == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.ll_bottom_divider)));
		}
		final NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, R.id.nested_scrollview);
		if (scrollView == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.nested_scrollview)));
		}
		final RichTextEditor richText = ViewBindings.findChildViewById(rootView, R.id.rich_text);
		if (richText == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.rich_text)));
		}
		final Toolbar toolbar = ViewBindings.findChildViewById(rootView, R.id.toolbar);
		if (toolbar == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.toolbar)));
		}
		final TextView publisher = ViewBindings.findChildViewById(rootView, R.id.tv_circle_publisher);
		if (publisher == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_circle_publisher)));
		}
		final TextView name = ViewBindings.findChildViewById(rootView, R.id.tv_name);
		if (name == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_name)));
		}
		final TextView time = ViewBindings.findChildViewById(rootView, R.id.tv_time);
		if (time == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_time)));
		}
		final TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
		if (title == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_title)));
		}
		// The include's root is fetched as a plain View and handed to WidgetTitlebarBinding.bind,
		// which performs the title bar's own lookups.
		final View titlebarView = ViewBindings.findChildViewById(rootView, R.id.widget_titlebar);
		if (titlebarView == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.widget_titlebar)));
		}
		final WidgetTitlebarBinding titlebar = WidgetTitlebarBinding.bind(titlebarView);

		// The cast comes only after every lookup has succeeded, so a missing view is reported
		// before a wrong root type. A root that is not a CoordinatorLayout throws
		// ClassCastException here.
		return new ActivityArticleDetailBinding(
				(CoordinatorLayout) rootView,
				appBar, appeal, collectButton,
				commentButton, likeButton, shareButton,
				collapsingToolbar, avatar, cover,
				bottomLayout, bottomDivider, scrollView,
				richText, toolbar, publisher,
				name, time, title,
				titlebar
		);
	}
}
