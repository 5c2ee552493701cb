/*
 * Holds one list item layout: a RelativeLayout root containing a container layout, a thumbnail
 * image, a duration text and a selection-frame image. Both inflate methods end in bind. bind
 * checks the four ids in order and throws on the first one missing, so each field of a returned
 * holder is non-null.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.item_template_add that VideoAddAdapter uses.
 */
public final class ItemTemplateAddBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up by id under the root and held apart from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView selectionFrame;

  private ItemTemplateAddBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container, @NonNull ImageView thumbnail, @NonNull TextView duration, @NonNull ImageView selectionFrame) {
    this.rootView = rootView;
    this.container = container;
    this.thumbnail = thumbnail;
    this.duration = duration;
    this.selectionFrame = selectionFrame;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTemplateAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTemplateAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_template_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTemplateAddBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.container;
      // container is checked first, so when it and later views are all missing the message names
      // container.
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.selection_frame;
      // The last check; reaching the return below means all four lookups succeeded.
      ImageView selectionFrame = ViewBindings.findChildViewById(rootView, id);
      if (selectionFrame == null) {
        break missingId;
      }

      // The layout's root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemTemplateAddBinding((RelativeLayout) rootView, container, thumbnail, duration, selectionFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
