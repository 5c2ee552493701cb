/*
 * Builds a view tree rooted in a LinearLayout and stores its six required children in final
 * fields, so callers can reach them without repeated lookups. Both inflate overloads end in bind,
 * which looks the children up in a fixed order and stops at the first one it cannot find. The
 * constructor is private, so instances come only from bind. An instance holds nothing but these
 * view references.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_change_speed_controls that ChangeSpeedFragment uses.
 */
public final class ChangeSpeedControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbAuto;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so the only caller is bind, which passes views it has already checked for null.
   */
  private ChangeSpeedControlsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbAuto, @NonNull CheckBox checkBox, @NonNull TextView timeText, @NonNull TextView titleText, @NonNull TextView tvReset, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cbAuto = cbAuto;
    this.checkBox = checkBox;
    this.timeText = timeText;
    this.titleText = titleText;
    this.tvReset = tvReset;
    this.tvTime = tvTime;
  }

  /**
   * Covariant override of ViewBinding.getRoot, returning the same LinearLayout that bind cast the
   * root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeSpeedControlsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeSpeedControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and attaches by hand afterwards, so bind always gets the inflated layout root
    // rather than the parent. The parent is used only to produce layout params.
    View root = inflater.inflate(R.layout.fragment_change_speed_controls, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pass a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeSpeedControlsBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup sets id before it searches. For example, if cb_auto is found but check_box is
    // not, the break leaves id at R.id.check_box, and the message ends in check_box.
    missingId: {
      id = R.id.cb_auto;
      CheckBox cbAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbAuto == null) {
        break missingId;
      }

      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ChangeSpeedControlsBinding((LinearLayout) rootView, cbAuto, checkBox, timeText, titleText, tvReset, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
