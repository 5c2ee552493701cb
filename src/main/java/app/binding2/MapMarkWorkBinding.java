/*
 * Binds the map_mark_work layout, a RelativeLayout holding two image views. bind looks up img_work
 * and then works_iv_video and builds the binding only if both are found. Otherwise it throws with
 * the resource name of the first one missing. Both inflate overloads inflate the layout without
 * attaching and then delegate to bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class MapMarkWorkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgWork;

  @NonNull
  public final ImageView worksIvVideo;

  public MapMarkWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgWork,
      @NonNull ImageView worksIvVideo) {
    this.rootView = rootView;
    this.imgWork = imgWork;
    this.worksIvVideo = worksIvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the inflater returns the layout root itself, which bind then casts
    // to RelativeLayout.
    View root = inflater.inflate(R.layout.map_mark_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkWorkBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.img_work;
      ImageView imgWork = ViewBindings.findChildViewById(rootView, id);
      if (imgWork == null) {
        break missingId;
      }

      id = R.id.works_iv_video;
      ImageView worksIvVideo = ViewBindings.findChildViewById(rootView, id);
      if (worksIvVideo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root that is not a RelativeLayout, even after
      // both lookups succeed.
      return new MapMarkWorkBinding((RelativeLayout) rootView, imgWork, worksIvVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
