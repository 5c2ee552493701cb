/*
 * Gives typed access to the views of the Wi-Fi dialog layout. inflate builds the view tree without
 * attaching it, adds it to a parent only on request, and then passes the root to bind. bind looks
 * up each required child by id and builds an instance that holds them. The references are final
 * and are set once in the constructor. The connection-status child is held as its own
 * ConnectionStatusBinding, which bind creates from that child view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class BlackCardWifiDialogBinding implements ViewBinding {

	@NonNull
	public final ConstraintLayout rootView;

	@NonNull
	public final Button btnScan;

	@NonNull
	public final EditText etPassword;

	@NonNull
	public final ImageView ivClose;

	@NonNull
	public final LinearLayout lnPassword;

	@NonNull
	public final LinearLayout lnSsid;

	@NonNull
	public final RecyclerView rvWifiList;

	@NonNull
	public final TextView tvSsid;

	@NonNull
	public final TextView tvTitle;

	@NonNull
	public final ConnectionStatusBinding viewShowConnectionStatus;

	public BlackCardWifiDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnScan,
			@NonNull EditText etPassword, @NonNull ImageView ivClose,
			@NonNull LinearLayout lnPassword, @NonNull LinearLayout lnSsid,
			@NonNull RecyclerView rvWifiList, @NonNull TextView tvSsid, @NonNull TextView tvTitle,
			@NonNull ConnectionStatusBinding viewShowConnectionStatus) {
		this.rootView = rootView;
		this.btnScan = btnScan;
		this.etPassword = etPassword;
		this.ivClose = ivClose;
		this.lnPassword = lnPassword;
		this.lnSsid = lnSsid;
		this.rvWifiList = rvWifiList;
		this.tvSsid = tvSsid;
		this.tvTitle = tvTitle;
		this.viewShowConnectionStatus = viewShowConnectionStatus;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}

	@NonNull
	public static BlackCardWifiDialogBinding inflate(@NonNull LayoutInflater inflater) {
		// With a null parent the root's layout_ attributes have no parent to build LayoutParams
		// from, and nothing is attached.
		return inflate(inflater, null, false);
	}

	@NonNull
	public static BlackCardWifiDialogBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is passed as false so that inflate returns the layout's own root and not
		// parent, which is the view bind must search. Passing parent still lets the root receive
		// LayoutParams that match that parent.
		View root = inflater.inflate(R.layout.dialog_black_card_wifi, parent, false);
		// When attachToParent is true, parent must not be null, or addView throws
		// NullPointerException.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static BlackCardWifiDialogBinding bind(@NonNull View rootView) {
		int id;
		// The block is left through its return only when every lookup succeeds. Each break carries
		// the failing id out in id, so the exception names the first view that is missing.
		missingId: {
			id = R.id.btn_scan;
			Button btnScan = (Button) ViewBindings.findChildViewById(rootView, id);
			if (btnScan == null) {
				break missingId;
			}

			id = R.id.et_password;
			EditText etPassword = (EditText) ViewBindings.findChildViewById(rootView, id);
			if (etPassword == null) {
				break missingId;
			}

			id = R.id.iv_close;
			ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
			if (ivClose == null) {
				break missingId;
			}

			id = R.id.ln_password;
			LinearLayout lnPassword = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (lnPassword == null) {
				break missingId;
			}

			id = R.id.ln_ssid;
			LinearLayout lnSsid = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
			if (lnSsid == null) {
				break missingId;
			}

			id = R.id.rv_wifi_list;
			RecyclerView rvWifiList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (rvWifiList == null) {
				break missingId;
			}

			id = R.id.tv_ssid;
			TextView tvSsid = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvSsid == null) {
				break missingId;
			}

			// This id comes from com.dorratec.ui.R rather than the app's R. Only its value has to
			// match the id used in the layout.
			id = com.dorratec.ui.R.id.tv_title;
			TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (tvTitle == null) {
				break missingId;
			}

			id = R.id.view_show_connection_status;
			// The child is found as a plain View and handed to ConnectionStatusBinding.bind, which
			// checks that view's own children and may throw as well.
			View viewShowConnectionStatus = ViewBindings.findChildViewById(rootView, id);
			if (viewShowConnectionStatus == null) {
				break missingId;
			}
			ConnectionStatusBinding binding_viewShowConnectionStatus = ConnectionStatusBinding.bind(viewShowConnectionStatus);

			// The cast requires the inflated root to be a ConstraintLayout; any other root type
			// fails with ClassCastException.
			return new BlackCardWifiDialogBinding((ConstraintLayout) rootView, btnScan, etPassword,
					ivClose, lnPassword, lnSsid, rvWifiList, tvSsid, tvTitle,
					binding_viewShowConnectionStatus);
		}
		// Example: if btn_scan is found but et_password is not, id still holds R.id.et_password,
		// and getResourceName gives the package:id/et_password form that is appended to the
		// message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
