/*
 * Binds a LinearLayout root holding a frame container and close and confirm texts to typed fields.
 * bind finds the three children in order, stops at the first missing one and throws with its name.
 * Both inflate overloads go through bind, so a returned holder has every field set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class DevModelFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout devFlAllLayout;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final TextView confirmText;

  public DevModelFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout devFlAll, @NonNull TextView tvClose, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.devFlAllLayout = devFlAll;
    this.closeText = tvClose;
    this.confirmText = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Same view as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static DevModelFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevModelFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so the inflater returns the layout root, not parent. The addView call
    // below does the attaching, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fragment_dev_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevModelFragmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.dev_fl_all;
      FrameLayout devFlAll = ViewBindings.findChildViewById(rootView, id);
      if (devFlAll == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      // This id comes from a different package's R class than the others, yet it is still searched
      // for under the same root.
      id = com.dorratec.editor.R.id.tv_confirm;
      TextView confirmText = ViewBindings.findChildViewById(rootView, id);
      if (confirmText == null) {
        break missingId;
      }

      return new DevModelFragmentBinding((LinearLayout) rootView, devFlAll, closeText,
          confirmText);
    }
    // The root's own Resources resolve the name of whichever id the lookup stopped at.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
