/*
 * Binds one item of the template edit list, holding its container, thumbnail, duration text and
 * selection border. Each inflate call builds a new view tree and a new binding over it. bind
 * checks four child IDs in order and throws, naming the first one absent.
 */
package databinding;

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
 * Binds the views of R.layout.item_template_edit that TemplateVideoAdapter uses.
 */
public final class TemplateEditItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A RelativeLayout inside the root, distinct from rootView, which getRoot returns.
   */
  @NonNull
  public final RelativeLayout itemContainer;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView selectedBorder;

  private TemplateEditItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout itemContainer, @NonNull ImageView thumbnail, @NonNull TextView durationText, @NonNull ImageView selectedBorder) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.thumbnail = thumbnail;
    this.durationText = durationText;
    this.selectedBorder = selectedBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateEditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateEditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // In a list adapter, pass the parent with false so the item's layout parameters from XML are
    // kept and the list attaches the row itself.
    View root = inflater.inflate(R.layout.item_template_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateEditItemBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // Looked up among descendants only, so the root cannot satisfy this lookup even if its own
      // ID matches.
      id = R.id.item_container;
      RelativeLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      ImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.selected_border;
      // Typed as ImageView like thumbnail; the two are told apart only by their IDs.
      ImageView selectedBorder = ViewBindings.findChildViewById(rootView, id);
      if (selectedBorder == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails at this cast with a ClassCastException.
      return new TemplateEditItemBinding((RelativeLayout) rootView, itemContainer, thumbnail, durationText, selectedBorder);
    }
    // id is the last ID tried; for example, a missing duration_text leaves id at
    // R.id.duration_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
