/*
 * Binds the dialog_pro_hitchcock layout: a ScrollView root containing four ProSettingItem rows, a
 * RecyclerView, a SwitchCompat and three text views. inflate creates the tree and calls bind,
 * which resolves the nine children one by one in field order; if any lookup returns null it stops
 * there and throws a NullPointerException naming that id, so callers get either every view or
 * none.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.pro.ui.view.ProSettingItem;

public final class DialogProHitchcockBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  /**
   * The view fields are non-null in any binding produced by bind, since bind refuses to build one
   * while a child is missing.
   */
  @NonNull
  public final ProSettingItem af;

  @NonNull
  public final ProSettingItem duration;

  @NonNull
  public final ProSettingItem preset;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwitchCompat savePreset;

  @NonNull
  public final TextView start;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ProSettingItem wt;

  /**
   * The constructor stores its arguments without checks; only bind enforces that all views exist,
   * so direct callers must pass real views themselves.
   */
  public DialogProHitchcockBinding(@NonNull ScrollView rootView, @NonNull ProSettingItem af,
      @NonNull ProSettingItem duration, @NonNull ProSettingItem preset,
      @NonNull RecyclerView recycler, @NonNull SwitchCompat savePreset, @NonNull TextView start,
      @NonNull TextView textView, @NonNull TextView textView3, @NonNull ProSettingItem wt) {
    this.rootView = rootView;
    this.af = af;
    this.duration = duration;
    this.preset = preset;
    this.recycler = recycler;
    this.savePreset = savePreset;
    this.start = start;
    this.textView = textView;
    this.textView3 = textView3;
    this.wt = wt;
  }

  @NonNull
  public ScrollView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProHitchcockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProHitchcockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the ScrollView root itself; attaching afterwards requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_pro_hitchcock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProHitchcockBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; a break leaves this value for the message, e.g.
    // R.id.recycler when af, duration and preset were found but the list was not.
    int id;
    missingId: {
      id = R.id.af;
      ProSettingItem af = ViewBindings.findChildViewById(rootView, id);
      if (af == null) {
        break missingId;
      }

      id = R.id.duration;
      ProSettingItem duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.preset;
      ProSettingItem preset = ViewBindings.findChildViewById(rootView, id);
      if (preset == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.save_preset;
      SwitchCompat savePreset = ViewBindings.findChildViewById(rootView, id);
      if (savePreset == null) {
        break missingId;
      }

      // start is resolved through com.dorratec.ui's R, while every other id here uses the app's R.
      id = com.dorratec.ui.R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.wt;
      ProSettingItem wt = ViewBindings.findChildViewById(rootView, id);
      if (wt == null) {
        break missingId;
      }

      // The root cast assumes the layout root is a ScrollView and throws ClassCastException
      // otherwise.
      return new DialogProHitchcockBinding((ScrollView) rootView, af, duration, preset, recycler,
          savePreset, start, textView, textView3, wt);
    }
    // getResourceName converts the numeric id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
