/*
 * Creates the view binding for the works_item layout. inflate builds the layout and hands its root
 * to bind. bind looks up the three required child views by ID and stores them in final fields.
 * Callers then reach those views directly, and reach the LinearLayout root through getRoot. A
 * missing child stops bind with a NullPointerException, so a binding never holds a null view.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.works_item that WorksItemView uses.
 */
public final class WorksItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivWorks;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final Button btnLike;

  /**
   * Private, so bind is the only way to create a binding, and it passes only views it has found.
   */
  private WorksItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivWorks, @NonNull ImageView ivPlay, @NonNull Button btnLike) {
    this.rootView = rootView;
    this.ivWorks = ivWorks;
    this.ivPlay = ivPlay;
    this.btnLike = btnLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorksItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorksItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching, and the parent only supplies layout params.
    // Attaching inflate would return the parent, not this layout's root, so the add is done
    // separately.
    View root = inflater.inflate(R.layout.works_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorksItemBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // The lookups run in the order iv_works, iv_play, btn_like, and a failing one breaks to the
    // throw below. For example, if iv_play is absent, id still holds R.id.iv_play and btn_like is
    // never searched.
    missingId: {
      id = R.id.iv_works;
      ImageView ivWorks = ViewBindings.findChildViewById(rootView, id);
      if (ivWorks == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.btn_like;
      Button btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      return new WorksItemBinding((LinearLayout) rootView, ivWorks, ivPlay, btnLike);
    }
    // getResourceName gives the "package:id/name" form, so the message names the missing view, as
    // in "…:id/iv_play".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
