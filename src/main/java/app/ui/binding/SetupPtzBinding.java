/*
 * Gives typed access to the pan-tilt setup layout, whose root is a ScrollView holding a table,
 * reset and submit buttons and a text view. inflate creates the root detached, optionally adds it
 * to a parent, and then calls bind. bind checks the four children in order and throws for the
 * first one it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class SetupPtzBinding implements ViewBinding {

	@NonNull
	public final ScrollView rootView;

	@NonNull
	public final Button reset;

	@NonNull
	public final TableLayout setupPtzTableLayout;

	@NonNull
	public final Button submit;

	@NonNull
	public final TextView textView2;

	public SetupPtzBinding(@NonNull ScrollView rootView, @NonNull Button reset,
			@NonNull TableLayout setupPtzTableLayout, @NonNull Button submit,
			@NonNull TextView textView2) {
		this.rootView = rootView;
		this.reset = reset;
		this.setupPtzTableLayout = setupPtzTableLayout;
		this.submit = submit;
		this.textView2 = textView2;
	}

	@Override
	@NonNull
	public ScrollView getRoot() {
		return rootView;
	}

	@NonNull
	public static SetupPtzBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}

	@NonNull
	public static SetupPtzBinding inflate(@NonNull LayoutInflater inflater,
			@Nullable ViewGroup parent, boolean attachToParent) {
		// attachToRoot is false so that inflate returns the ScrollView root and not parent; a true
		// attachToParent then requires a non-null parent.
		View root = inflater.inflate(R.layout.widget_setup_ptz, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}

	@NonNull
	public static SetupPtzBinding bind(@NonNull View rootView) {
		int id;
		missingId: {
			// The lookups run in the order reset, table, submit, then text, and that order decides
			// which missing view is reported first.
			id = R.id.reset;
			Button reset = (Button) ViewBindings.findChildViewById(rootView, id);
			if (reset == null) {
				break missingId;
			}

			id = R.id.setup_ptz_tableLayout;
			TableLayout setupPtzTableLayout = (TableLayout) ViewBindings.findChildViewById(rootView, id);
			if (setupPtzTableLayout == null) {
				break missingId;
			}

			id = R.id.submit;
			Button submit = (Button) ViewBindings.findChildViewById(rootView, id);
			if (submit == null) {
				break missingId;
			}

			id = R.id.textView2;
			TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
			if (textView2 == null) {
				break missingId;
			}

			// The cast requires the layout root to be a ScrollView.
			return new SetupPtzBinding((ScrollView) rootView, reset, setupPtzTableLayout, submit,
					textView2);
		}
		// Example: with reset and the table present but submit missing, id holds R.id.submit, and
		// its resource name ends the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
