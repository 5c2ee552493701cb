/*
 * Binds the four text views of the item_focus_timelapse layout to fields of a LinearLayout-rooted
 * binding. inflate builds the tree without letting the inflater attach it, adds it to the parent
 * only on request, then calls bind. bind resolves the IDs in the order af, order, time, wt, mixing
 * this app's IDs with one from a shared UI resource class. It throws naming the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemFocusTimelapseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Field names add a Text suffix to the bare IDs: afText is found under af and wtText under wt.
   */
  @NonNull
  public final TextView afText;

  @NonNull
  public final TextView orderText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView wtText;

  public ItemFocusTimelapseBinding(@NonNull LinearLayout root, @NonNull TextView afText,
      @NonNull TextView orderText, @NonNull TextView timeText, @NonNull TextView wtText) {
    this.root = root;
    this.afText = afText;
    this.orderText = orderText;
    this.timeText = timeText;
    this.wtText = wtText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemFocusTimelapseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is left detached and carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFocusTimelapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets it shape the layout params, while attaching stays with
    // the explicit addView below.
    View root = inflater.inflate(R.layout.item_focus_timelapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFocusTimelapseBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Because id is reassigned before each lookup, a null result leaves it pointing at the view
    // that was not found.
    missingId: {
      id = R.ViewIds.af;
      TextView afText = ViewBindings.findChildViewById(rootView, id);
      if (afText == null) {
        break missingId;
      }

      id = R.ViewIds.order;
      TextView orderText = ViewBindings.findChildViewById(rootView, id);
      if (orderText == null) {
        break missingId;
      }

      // This ID comes from the com.dorratec.ui resource class, not this app's R, so the layout must
      // use that shared ID for the view.
      id = com.dorratec.ui.R.UiViewIds.time;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.ViewIds.wt;
      TextView wtText = ViewBindings.findChildViewById(rootView, id);
      if (wtText == null) {
        break missingId;
      }

      // All four text views were found at this point; the cast assumes the layout root is a
      // LinearLayout.
      return new ItemFocusTimelapseBinding((LinearLayout) rootView, afText, orderText, timeText,
          wtText);
    }
    // When only the last lookup fails, the message carries the resource name for wt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
