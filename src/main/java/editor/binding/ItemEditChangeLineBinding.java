/*
 * Binds the change-line item layout, a FrameLayout root with a single child view found by ID, into
 * an immutable holder created through inflate or bind.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * item_edit_change_line 布局的视图绑定类
 */
public final class ItemEditChangeLineBinding implements ViewBinding {
	@NonNull
	public final FrameLayout rootView;

	/**
	 * Typed as plain View, so only the presence of the ID is required and bind accepts any view
	 * class under it.
	 */
	@NonNull
	public final View ivLine;

	public ItemEditChangeLineBinding(@NonNull FrameLayout rootView, @NonNull View ivLine) {
		this.rootView = rootView;
		this.ivLine = ivLine;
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
	public static ItemEditChangeLineBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ItemEditChangeLineBinding inflate(
			@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.item_edit_change_line, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ItemEditChangeLineBinding bind(@NonNull View rootView) {
		int id;
		// A null lookup breaks to the throw below, which names the ID held in id; success returns
		// from inside the block.
		missingId: {
			id = R.id.iv_line;
			View ivLine = ViewBindings.findChildViewById(rootView, id);
			if (ivLine == null) {
				break missingId;
			}

			// The cast throws ClassCastException if the root is not a FrameLayout.
			return new ItemEditChangeLineBinding((FrameLayout) rootView, ivLine);
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
