/*
 * Binds R.layout.view_user_small_article: a RelativeLayout root with a cover image and status,
 * time and title texts. inflate creates the layout and passes the root to bind. bind looks up the
 * four children in order and throws a NullPointerException naming the first missing ID. It then
 * casts the root and stores the references in final fields.
 */
package app.binding2;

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

import com.dorratec.community.R;

public final class ViewUserSmallArticleBinding implements ViewBinding {
	@NonNull
	public final RelativeLayout rootView;

	@NonNull
	public final ImageView cover;

	@NonNull
	public final TextView status;

	@NonNull
	public final TextView time;

	@NonNull
	public final TextView title;

	public ViewUserSmallArticleBinding(@NonNull RelativeLayout rootView,
	                                   @NonNull ImageView cover, @NonNull TextView status, @NonNull TextView time,
	                                   @NonNull TextView title) {
		this.rootView = rootView;
		this.cover = cover;
		this.status = status;
		this.time = time;
		this.title = title;
	}

	@Override
	@NonNull
	public RelativeLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewUserSmallArticleBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewUserSmallArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                                  boolean attachToParent) {
		// Giving a parent with attachToParent false still applies that parent's layout params to
		// the new root without adding it to the parent.
		View root = inflater.inflate(R.layout.view_user_small_article, parent, false);
		// When true, parent must be non-null, because addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewUserSmallArticleBinding bind(@NonNull View rootView) {
		// iv_cover, tv_time and tv_title are also used by the article detail binding.
		// findChildViewById searches only under the given root, so each binding resolves the views
		// of its own layout.
		final ImageView cover = ViewBindings.findChildViewById(rootView, R.id.iv_cover);
		if (cover == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.iv_cover)));
		}
		final TextView status = ViewBindings.findChildViewById(rootView, R.id.tv_status);
		if (status == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_status)));
		}
		final TextView time = ViewBindings.findChildViewById(rootView, R.id.tv_time);
		if (time == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_time)));
		}
		final TextView title = ViewBindings.findChildViewById(rootView, R.id.tv_title);
		if (title == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_title)));
		}

		// The cast comes after all four lookups; a root that is not a RelativeLayout throws
		// ClassCastException here instead of a missing-view error.
		return new ViewUserSmallArticleBinding(
				(RelativeLayout) rootView,
				cover, status, time, title
		);
	}
}
