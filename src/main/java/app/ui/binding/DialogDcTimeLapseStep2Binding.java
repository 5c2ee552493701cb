/*
 * Binds the views of the dialog_dc_time_lapse_step2 layout to typed final fields so callers reach
 * its button, two images, two lists, two switches and text view without doing their own lookups.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the eight children
 * in a fixed order and constructs the binding only when all of them are found. The first miss
 * stops the search and throws, naming that view's resource id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DialogDcTimeLapseStep2Binding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final Button btnStart;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvChooseTime;

  @NonNull
  public final RecyclerView rvDuration;

  @NonNull
  public final SwitchCompat scSave;

  @NonNull
  public final SwitchCompat scSaveElectricity;

  @NonNull
  public final TextView tvGenerateVideoTime;

  public DialogDcTimeLapseStep2Binding(@NonNull ScrollView rootView, @NonNull Button btnStart,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull RecyclerView rvChooseTime,
      @NonNull RecyclerView rvDuration, @NonNull SwitchCompat scSave,
      @NonNull SwitchCompat scSaveElectricity, @NonNull TextView tvGenerateVideoTime) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.rvChooseTime = rvChooseTime;
    this.rvDuration = rvDuration;
    this.scSave = scSave;
    this.scSaveElectricity = scSaveElectricity;
    this.tvGenerateVideoTime = tvGenerateVideoTime;
  }

  /**
   * Same object that getRoot returns, typed as ScrollView so callers need no cast.
   */
  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout_ attributes are not applied as layout params here.
   */
  @NonNull
  public static DialogDcTimeLapseStep2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDcTimeLapseStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent build layout params for the
    // root. It still returns the root itself rather than parent, so bind always receives the
    // layout's own root.
    View root = inflater.inflate(R.layout.dialog_dc_time_lapse_step2, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDcTimeLapseStep2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by resource name.
    int id;
    // Any break here skips the return and reaches the throw with id still holding the failed
    // lookup. For example, if btn_start, iv_back and iv_close are found but rv_choose_time is not,
    // the message names rv_choose_time.
    missingId: {
      id = R.ViewIds.btn_start;
      Button btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.ViewIds.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.ViewIds.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.ViewIds.rv_choose_time;
      RecyclerView rvChooseTime = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseTime == null) {
        break missingId;
      }

      id = R.ViewIds.rv_duration;
      RecyclerView rvDuration = ViewBindings.findChildViewById(rootView, id);
      if (rvDuration == null) {
        break missingId;
      }

      id = R.ViewIds.sc_save;
      SwitchCompat scSave = ViewBindings.findChildViewById(rootView, id);
      if (scSave == null) {
        break missingId;
      }

      id = R.ViewIds.sc_save_electricity;
      SwitchCompat scSaveElectricity = ViewBindings.findChildViewById(rootView, id);
      if (scSaveElectricity == null) {
        break missingId;
      }

      id = R.ViewIds.tv_generate_video_time;
      TextView tvGenerateVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerateVideoTime == null) {
        break missingId;
      }

      // A root other than a ScrollView fails here with ClassCastException, and only after all
      // eight lookups have succeeded.
      return new DialogDcTimeLapseStep2Binding((ScrollView) rootView, btnStart, ivBack, ivClose,
          rvChooseTime, rvDuration, scSave, scSaveElectricity, tvGenerateVideoTime);
    }
    // getResourceName gives the package:type/name form of the id, and throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
