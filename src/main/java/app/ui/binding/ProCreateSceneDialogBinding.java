/*
 * Gives typed access to the create-scene dialog: cancel and save buttons, a text field and a
 * guideline. inflate creates the root detached, attaches it only on request, and then calls bind.
 * bind resolves the four children in a fixed order and throws for the first missing one. Its ids
 * come from more than one R class, and the lookups work only because their values match the ids in
 * the inflated layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ProCreateSceneDialogBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button cancel;

	@NonNull
	public final EditText edit;

	@NonNull
	public final Guideline guideline;

	@NonNull
	public final Button save;

	public ProCreateSceneDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button cancel,
			@NonNull EditText edit, @NonNull Guideline guideline, @NonNull Button save) {
		this.rootView = rootView;
		this.cancel = cancel;
		this.edit = edit;
		this.guideline = guideline;
		this.save = save;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static ProCreateSceneDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static ProCreateSceneDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// The layout is taken from com.dorratec.zyplay.R, not from the imported R.
		View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_pro_create_scene, parent, false);
		// parent must be non-null whenever attachToParent is true, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static ProCreateSceneDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// cancel is the only id read from the imported R; edit and save use the fully
			// qualified R that the layout comes from.
			id = R.id.cancel;
			Button cancel = (Button) ViewBindings.findChildViewById(rootView, id);
			if (cancel == null) {
				break missingId;
			}

			id = com.dorratec.zyplay.R.id.edit;
			EditText edit = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (edit == null) {
				break missingId;
			}

			// The guideline id is from com.dorratec.ui.R. Although a Guideline is a layout helper,
			// it is still required, and its absence throws.
			id = com.dorratec.ui.R.id.guideline;
			Guideline guideline = (Guideline) ViewBindings.findChildViewById(rootView, id);
			if (guideline == null) {
				break missingId;
			}

			id = com.dorratec.zyplay.R.id.save;
			Button save = (Button) ViewBindings.findChildViewById(rootView, id);
			if (save == null) {
				break missingId;
			}

			// The cast requires the dialog's root to be a ConstraintLayout.
			return new ProCreateSceneDialogBinding((ConstraintLayout) rootView, cancel, edit,
					guideline, save);
		}
		// Example: if cancel and edit are found but the guideline is not, id holds the guideline
		// id, so that view's resource name is reported.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
