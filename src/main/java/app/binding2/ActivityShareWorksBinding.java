/*
 * Binds the share works screen: a title bar and a cover area, each wrapped in its own nested
 * binding, plus a compose progress view, a content text box, an image, location controls, two
 * RecyclerViews and several action views. The inflate overloads create
 * R.layout.activity_share_works and pass the root to bind. bind resolves each child by ID in a
 * fixed order and throws a NullPointerException naming the first missing ID. It then casts the
 * root to LinearLayout and builds the instance, whose final fields make it a fixed set of view
 * handles.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.editor.widget.CustomerComposProgress;

import editor.binding.ActivityCoverBinding;

/**
 * Two fields, titlebar and cover, hold bindings rather than views, so their children are one level
 * deeper; for example, cover.getRoot() is the view found under ll_cover.
 */
public final class ActivityShareWorksBinding implements ViewBinding {
	@NonNull
	public final LinearLayout rootView;

	@NonNull
	public final CommunityTitlebarBinding titlebar;

	@NonNull
	public final CustomerComposProgress composeProgress;

	/**
	 * Built by ActivityCoverBinding.bind from the view with ID ll_cover, so that view must be the
	 * root that ActivityCoverBinding binds to.
	 */
	@NonNull
	public final ActivityCoverBinding cover;

	@NonNull
	public final LinearLayout publishLayout;

	@NonNull
	public final Button addButton;

	/**
	 * Typed as FrameLayout even though it acts as a button, so casting it to Button would fail;
	 * click listeners go on the layout itself.
	 */
	@NonNull
	public final FrameLayout commitButton;

	@NonNull
	public final CheckBox showLocationBox;

	@NonNull
	public final EditText contentEdit;

	@NonNull
	public final ImageView imageView;

	@NonNull
	public final RecyclerView devicesList;

	@NonNull
	public final RecyclerView tagsList;

	@NonNull
	public final Button locationButton;

	/**
	 * Held as a plain View, so only View methods such as setVisibility apply without a cast.
	 */
	@NonNull
	public final View coverView;

	@NonNull
	public final TextView prepareText;

	/**
	 * The constructor only stores the references; presence of each view is checked in bind, not
	 * here.
	 */
	public ActivityShareWorksBinding(@NonNull LinearLayout rootView,
	                                 @NonNull CommunityTitlebarBinding titlebar,
	                                 @NonNull CustomerComposProgress composeProgress,
	                                 @NonNull ActivityCoverBinding cover, @NonNull LinearLayout publishLayout,
	                                 @NonNull Button addButton, @NonNull FrameLayout commitButton,
	                                 @NonNull CheckBox showLocationBox, @NonNull EditText contentEdit,
	                                 @NonNull ImageView imageView, @NonNull RecyclerView devicesList,
	                                 @NonNull RecyclerView tagsList, @NonNull Button locationButton,
	                                 @NonNull View coverView, @NonNull TextView prepareText) {
		this.rootView = rootView;
		this.titlebar = titlebar;
		this.composeProgress = composeProgress;
		this.cover = cover;
		this.publishLayout = publishLayout;
		this.addButton = addButton;
		this.commitButton = commitButton;
		this.showLocationBox = showLocationBox;
		this.contentEdit = contentEdit;
		this.imageView = imageView;
		this.devicesList = devicesList;
		this.tagsList = tagsList;
		this.locationButton = locationButton;
		this.coverView = coverView;
		this.prepareText = prepareText;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ActivityShareWorksBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ActivityShareWorksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                boolean attachToParent) {
		// Inflates with attachToRoot false so the returned view is the layout root; parent, when
		// given, only supplies layout params at this point.
		View root = inflater.inflate(R.layout.activity_share_works, parent, false);
		// attachToParent true needs a non-null parent, because addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ActivityShareWorksBinding bind(@NonNull View rootView) {
		// The title bar is looked up first, so a layout missing both community_titlebar and a
		// later ID reports community_titlebar.
		final View titlebarView = ViewBindings.findChildViewById(rootView, R.id.community_titlebar);
		if (titlebarView == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.community_titlebar)));
		}
		// The nested bind runs right after its container is found, so a failure it raises surfaces
		// before the remaining lookups in this method.
		final CommunityTitlebarBinding titlebar = CommunityTitlebarBinding.bind(titlebarView);
		final CustomerComposProgress composeProgress = ViewBindings.findChildViewById(rootView, R.id.custom_compose_process);
		if (composeProgress == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.custom_compose_process)));
		}
		final View coverLayout = ViewBindings.findChildViewById(rootView, R.id.ll_cover);
		if (coverLayout == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.ll_cover)));
		}
		// Same pattern as the title bar: the include's root is found as a plain View, then bound
		// as a whole by ActivityCoverBinding.
		final ActivityCoverBinding cover = ActivityCoverBinding.bind(coverLayout);
		final LinearLayout publishLayout = ViewBindings.findChildViewById(rootView, R.id.ll_publish);
		if (publishLayout == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.ll_publish)));
		}
		final Button addButton = ViewBindings.findChildViewById(rootView, R.id.publish_bt_add);
		if (addButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_bt_add)));
		}
		final FrameLayout commitButton = ViewBindings.findChildViewById(rootView, R.id.publish_bt_commit);
		if (commitButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_bt_commit)));
		}
		final CheckBox showLocationBox = ViewBindings.findChildViewById(rootView, R.id.publish_cb_show_location);
		if (showLocationBox == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_cb_show_location)));
		}
		final EditText contentEdit = ViewBindings.findChildViewById(rootView, R.id.publish_et_content);
		if (contentEdit == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_et_content)));
		}
		final ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.publish_iv_image);
		if (imageView == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_iv_image)));
		}
		final RecyclerView devicesList = ViewBindings.findChildViewById(rootView, R.id.publish_rv_devices);
		if (devicesList == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_rv_devices)));
		}
		final RecyclerView tagsList = ViewBindings.findChildViewById(rootView, R.id.publish_rv_tags);
		if (tagsList == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_rv_tags)));
		}
		final Button locationButton = ViewBindings.findChildViewById(rootView, R.id.publish_tv_get_location);
		if (locationButton == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_tv_get_location)));
		}
		final View coverView = ViewBindings.findChildViewById(rootView, R.id.publish_v_cover);
		if (coverView == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.publish_v_cover)));
		}
		final TextView prepareText = ViewBindings.findChildViewById(rootView, R.id.tv_prepare_publish);
		if (prepareText == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_prepare_publish)));
		}

		// The cast comes after all lookups, so a missing child is reported first; a root that is
		// not a LinearLayout throws ClassCastException here.
		return new ActivityShareWorksBinding(
				(LinearLayout) rootView,
				titlebar, composeProgress, cover,
				publishLayout, addButton, commitButton,
				showLocationBox, contentEdit, imageView,
				devicesList, tagsList, locationButton,
				coverView, prepareText
		);
	}
}
