/*
 * Binds R.layout.view_letter_bottom, a FrameLayout root holding one TextView with ID tv_tip;
 * inflate builds the layout and passes its root to bind, which throws a NullPointerException
 * naming that ID when it is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ViewLetterBottomBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	/**
	 * The one child bind resolves; it is found under the root's descendants by ID tv_tip.
	 */
	@NonNull
	public final TextView tip;

	public ViewLetterBottomBinding(@NonNull FrameLayout rootView, @NonNull TextView tip) {
		this.rootView = rootView;
		this.tip = tip;
	}

	@Override
	@NonNull
	public FrameLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ViewLetterBottomBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ViewLetterBottomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
	                                              boolean attachToParent) {
		// attachToRoot is always false, so the layout root is returned; with attachToParent true,
		// a non-null parent is required for addView below.
		View root = inflater.inflate(R.layout.view_letter_bottom, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ViewLetterBottomBinding bind(@NonNull View rootView) {
		final TextView tip = ViewBindings.findChildViewById(rootView, R.id.tv_tip);
		if (tip == null) {
			throw new NullPointerException(String.format("Missing required view with ID: %s", rootView.getResources().getResourceName(R.id.tv_tip)));
		}

		// The cast comes after the tip lookup, so a missing tip is reported before a root of the
		// wrong type, which throws ClassCastException.
		return new ViewLetterBottomBinding(
				(FrameLayout) rootView,
				tip
		);
	}
}
