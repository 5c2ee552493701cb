/*
 * Holds typed references to the views of the time-lapse dialog layout, so callers can reach them
 * without repeated lookups. Either inflate overload creates the layout and hands its root to bind.
 * bind finds each required child by id and stops at the first one that is absent, throwing an
 * exception that names it. Otherwise it passes all the views to the constructor. The fields are
 * final and set once, and the root appears twice: as rootView and as layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.view.NumberPickerView;
import com.dorratec.zyplay.R;

public final class BlackCardCamTimeLapseBinding implements ViewBinding {
  /**
   * The top-level ConstraintLayout of the layout; getRoot and getRootView both return it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOk;

  /**
   * When built by bind, this is the same object as rootView, because bind casts the root rather
   * than looking up a child.
   */
  @NonNull
  public final ConstraintLayout layout;

  /**
   * 小时.
   */
  @NonNull
  public final NumberPickerView npvHour;

  /**
   * 分钟.
   */
  @NonNull
  public final NumberPickerView npvMinute;

  /**
   * 秒.
   */
  @NonNull
  public final NumberPickerView npvSecond;

  /**
   * 间隔时间.
   */
  @NonNull
  public final NumberPickerView npvTimeInterval;

  @NonNull
  public final Switch sCamCloseScreen;

  @NonNull
  public final TextView tvCamTip;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvInterval;

  @NonNull
  public final TextView tvSavePower;

  @NonNull
  public final TextView tvTitleText;

  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewInterval;

  /**
   * Stores each view as given without checking it; bind passes only lookups that came back
   * non-null.
   */
  public BlackCardCamTimeLapseBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnClose,
      @NonNull Button btnOk, @NonNull ConstraintLayout layout, @NonNull NumberPickerView npvHour,
      @NonNull NumberPickerView npvMinute, @NonNull NumberPickerView npvSecond,
      @NonNull NumberPickerView npvTimeInterval, @NonNull Switch sCamCloseScreen,
      @NonNull TextView tvCamTip, @NonNull TextView tvDuration, @NonNull TextView tvInterval,
      @NonNull TextView tvSavePower, @NonNull TextView tvTitleText, @NonNull View viewDuration,
      @NonNull View viewInterval) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnOk = btnOk;
    this.layout = layout;
    this.npvHour = npvHour;
    this.npvMinute = npvMinute;
    this.npvSecond = npvSecond;
    this.npvTimeInterval = npvTimeInterval;
    this.sCamCloseScreen = sCamCloseScreen;
    this.tvCamTip = tvCamTip;
    this.tvDuration = tvDuration;
    this.tvInterval = tvInterval;
    this.tvSavePower = tvSavePower;
    this.tvTitleText = tvTitleText;
    this.viewDuration = viewDuration;
    this.viewInterval = viewInterval;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout so callers need no cast.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static BlackCardCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardCamTimeLapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // left to the next step, which runs only when attachToParent is true. In that case parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_black_card_cam_time_lapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BlackCardCamTimeLapseBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, so when a break leaves the block it names
    // the missing view. For example, if btn_close is found but btn_ok is not, id equals
    // R.id.btn_ok and the exception names that resource.
    int id;
    missingId: {
      id = R.id.btn_close;
      // findChildViewById searches below rootView, not rootView itself, and returns null when
      // nothing matches; the null check turns that into a break.
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }
      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-id exception.
      ConstraintLayout layout = (ConstraintLayout) rootView;
      id = R.id.npv_hour;
      NumberPickerView npvHour = ViewBindings.findChildViewById(rootView, id);
      if (npvHour == null) {
        break missingId;
      }
      id = R.id.npv_minute;
      NumberPickerView npvMinute = ViewBindings.findChildViewById(rootView, id);
      if (npvMinute == null) {
        break missingId;
      }
      id = R.id.npv_second;
      NumberPickerView npvSecond = ViewBindings.findChildViewById(rootView, id);
      if (npvSecond == null) {
        break missingId;
      }
      id = R.id.npv_time_interval;
      NumberPickerView npvTimeInterval = ViewBindings.findChildViewById(rootView, id);
      if (npvTimeInterval == null) {
        break missingId;
      }
      id = R.id.s_cam_close_screen;
      Switch sCamCloseScreen = ViewBindings.findChildViewById(rootView, id);
      if (sCamCloseScreen == null) {
        break missingId;
      }
      id = R.id.tv_cam_tip;
      TextView tvCamTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCamTip == null) {
        break missingId;
      }
      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.tv_interval;
      TextView tvInterval = ViewBindings.findChildViewById(rootView, id);
      if (tvInterval == null) {
        break missingId;
      }
      id = R.id.tv_save_power;
      TextView tvSavePower = ViewBindings.findChildViewById(rootView, id);
      if (tvSavePower == null) {
        break missingId;
      }
      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }
      id = R.id.view_duration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }
      id = R.id.view_interval;
      View viewInterval = ViewBindings.findChildViewById(rootView, id);
      if (viewInterval == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned non-null views.
      return new BlackCardCamTimeLapseBinding((ConstraintLayout) rootView, btnClose, btnOk, layout,
          npvHour, npvMinute, npvSecond, npvTimeInterval, sCamCloseScreen, tvCamTip, tvDuration,
          tvInterval, tvSavePower, tvTitleText, viewDuration, viewInterval);
    }
    // Converts the numeric id into its resource name for the message; a partial binding is never
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
