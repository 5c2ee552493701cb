/*
 * Gives typed access to the views of the download dialog layout. inflate creates the root
 * detached, attaches it only when asked, and then calls bind. bind checks each required child in
 * order and throws for the first one it cannot find. The layout field is not looked up by id; it
 * is the root view itself.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CamLutDownloadDialogBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button camClose;

	@NonNull
	public final TextView camDiaTip;

	@NonNull
	public final Button camOk;

	@NonNull
	public final ConstraintLayout layout;

	@NonNull
	public final ProgressBar loadRoundView;

	public CamLutDownloadDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button camClose,
			@NonNull TextView camDiaTip, @NonNull Button camOk,
			@NonNull ConstraintLayout layout, @NonNull ProgressBar loadRoundView) {
		this.rootView = rootView;
		this.camClose = camClose;
		this.camDiaTip = camDiaTip;
		this.camOk = camOk;
		this.layout = layout;
		this.loadRoundView = loadRoundView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static CamLutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static CamLutDownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// Inflating with attachToRoot set to false makes inflate return the dialog's root, which
		// bind needs, and not the parent.
		View root = inflater.inflate(R.layout.dialog_cam_lut_download, parent, false);
		// parent must be non-null when attachToParent is true, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static CamLutDownloadDialogBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			id = R.id.cam_close;
			Button camClose = (Button) ViewBindings.findChildViewById(rootView, id);
			if (camClose == null) {
				break missingId;
			}

			id = R.id.cam_dia_tip;
			TextView camDiaTip = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (camDiaTip == null) {
				break missingId;
			}

			id = R.id.cam_ok;
			Button camOk = (Button) ViewBindings.findChildViewById(rootView, id);
			if (camOk == null) {
				break missingId;
			}

			// This is the passed root itself, so layout and rootView refer to the same object, and
			// a missing child cannot make this step fail.
			ConstraintLayout layout = (ConstraintLayout) rootView;

			id = R.id.loadRoundView;
			ProgressBar loadRoundView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
			// This is the last lookup, so a missing loadRoundView is reported only after the three
			// views before it were found.
			if (loadRoundView == null) {
				break missingId;
			}

			return new CamLutDownloadDialogBinding((ConstraintLayout) rootView, camClose, camDiaTip,
					camOk, layout, loadRoundView);
		}
		// id holds whichever lookup broke out of the block, so the message names that view's full
		// resource name.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
