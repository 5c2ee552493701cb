/*
 * Gives typed access to a layout that includes a title bar and four text views. inflate creates
 * the tree and passes it to bind. bind finds the title include and wraps it with
 * TitleBarBinding.bind, then finds the four texts in order. Any missing view ends bind with a
 * NullPointerException naming its ID; otherwise every field is set once and not changed
 * afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_device_info that DeviceInfoFragment uses.
 */
public final class FragmentDeviceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included title bar, so its inner views are reached through this
   * object, not through fields here.
   */
  @NonNull
  public final TitleBarBinding title;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView modelText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final TextView snText;

  /**
   * Private; only bind creates instances, after every lookup succeeded.
   */
  private FragmentDeviceInfoBinding(@NonNull ConstraintLayout rootView, @NonNull TitleBarBinding title, @NonNull TextView nameText, @NonNull TextView modelText, @NonNull TextView versionText, @NonNull TextView snText) {
    this.rootView = rootView;
    this.title = title;
    this.nameText = nameText;
    this.modelText = modelText;
    this.versionText = versionText;
    this.snText = snText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the layout's own root; attaching then happens
    // by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title view found by the include's ID becomes the root for TitleBarBinding.bind, which
      // binds the bar's inner views from there rather than from rootView.
      TitleBarBinding title = TitleBarBinding.bind(titleView);

      // If the title view is absent, id still holds R.id.title, the four text lookups never run,
      // and the message names the title.
      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.model_text;
      TextView modelText = ViewBindings.findChildViewById(rootView, id);
      if (modelText == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = ViewBindings.findChildViewById(rootView, id);
      if (versionText == null) {
        break missingId;
      }

      id = R.id.sn_text;
      TextView snText = ViewBindings.findChildViewById(rootView, id);
      if (snText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentDeviceInfoBinding((ConstraintLayout) rootView, title, nameText, modelText, versionText, snText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
