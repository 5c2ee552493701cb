/*
 * Binds R.layout.me_help_act and exposes only its root, typed as ConstraintLayout; inflate builds
 * the layout, and bind null-checks and casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class MeHelpActBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout rootView;

	public MeHelpActBinding(@NonNull ConstraintLayout rootView) {
		this.rootView = rootView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static MeHelpActBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static MeHelpActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.me_help_act, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static MeHelpActBinding bind(@NonNull View rootView) {
		// No child views are bound, so the null check is all the validation bind does; @NonNull
		// alone would not stop a null at runtime.
		if (rootView == null) {
			throw new NullPointerException("rootView");
		}

		// Throws ClassCastException when the view is not a ConstraintLayout, for example if bind
		// is given a child view instead of the layout root.
		return new MeHelpActBinding(
				(ConstraintLayout) rootView
		);
	}
}
