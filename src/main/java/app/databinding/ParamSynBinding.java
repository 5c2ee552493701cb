/*
 * Gives typed access to the single sync_icon ImageView of the dialog_cam_syn_param layout and its
 * LinearLayout root; the inflate overloads end in bind, which throws naming sync_icon when it is
 * missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_cam_syn_param that CamParamSynDialog uses.
 */
public final class ParamSynBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView syncIcon;

  private ParamSynBinding(@NonNull LinearLayout rootView, @NonNull ImageView syncIcon) {
    this.rootView = rootView;
    this.syncIcon = syncIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParamSynBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParamSynBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets parent supply layout params; the add below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cam_syn_param, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParamSynBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.sync_icon;
      // Returns null when no view below the root has sync_icon, which sends control to the throw.
      ImageView syncIcon = ViewBindings.findChildViewById(rootView, id);
      if (syncIcon == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout.
      return new ParamSynBinding((LinearLayout) rootView, syncIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
