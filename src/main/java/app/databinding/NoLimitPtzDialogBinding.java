/*
 * Gives typed access to the title, value text and EndlessRuleView of the
 * dialog_cam_com_ptz_set_no_limit layout, rooted in a LinearLayout. bind checks title_view,
 * value_text and rule_view in that order and throws naming the first missing id. The inflate
 * overloads inflate, optionally attach, then bind.
 */
package app.databinding;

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
import com.dorratec.zyplay.app.cam.widget.EndlessRuleView;

/**
 * Binds the views of R.layout.dialog_cam_com_ptz_set_no_limit that CamComPtzSetNoLimitDialog uses.
 */
public final class NoLimitPtzDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final EndlessRuleView ruleView;

  private NoLimitPtzDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView titleView, @NonNull TextView valueText, @NonNull EndlessRuleView ruleView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.valueText = valueText;
    this.ruleView = ruleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoLimitPtzDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned unattached, without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoLimitPtzDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent for addView; passing parent with attachToRoot
    // false still lets it supply layout params.
    View root = inflater.inflate(R.layout.dialog_cam_com_ptz_set_no_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoLimitPtzDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.value_text;
      TextView valueText = ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.rule_view;
      // The generic lookup result is cast to EndlessRuleView, so a view of another class at
      // rule_view throws ClassCastException rather than reaching the null check.
      EndlessRuleView ruleView = ViewBindings.findChildViewById(rootView, id);
      if (ruleView == null) {
        break missingId;
      }

      return new NoLimitPtzDialogBinding((LinearLayout) rootView, titleView, valueText, ruleView);
    }
    // Reached only from a break; for example, with rule_view absent, id still holds rule_view and
    // the message carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
