/*
 * Binds the item_cam_warn layout: a FrameLayout root holding one TextView, found by the cam_tip
 * id. inflate creates the view and passes it to bind, which throws when that child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class ItemCamWarnBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView camTip;

  public ItemCamWarnBinding(@NonNull FrameLayout rootView, @NonNull TextView camTip) {
    this.rootView = rootView;
    this.camTip = camTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCamWarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCamWarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. If attachToParent is true, parent
    // must be non-null, since the view is added to it directly.
    View root = inflater.inflate(R.layout.item_cam_warn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCamWarnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup, so on a miss the exception below names this view's resource.
      // The root must also be a FrameLayout, or the cast in the constructor call throws.
      id = R.id.cam_tip;
      TextView camTip = ViewBindings.findChildViewById(rootView, id);
      if (camTip == null) {
        break missingId;
      }

      return new ItemCamWarnBinding((FrameLayout) rootView, camTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
