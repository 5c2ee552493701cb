/*
 * Wraps the fragment_clip_size layout: a CustomerLine, an included child title and four size
 * labels. inflate builds the tree and passes the root to bind. bind finds each child by id in a
 * fixed order and builds the binding, or throws with the name of the first id that is missing. The
 * included title is stored as its own binding object, while the rest are stored as the views
 * themselves.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerLine;

public final class ClipSizeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CustomerLine customerLine;

  @NonNull
  public final ItemClipChildTitleBinding includeBinding;

  @NonNull
  public final TextView tvSizeFour;

  @NonNull
  public final TextView tvSizeOne;

  @NonNull
  public final TextView tvSizeThree;

  @NonNull
  public final TextView tvSizeTwo;

  /**
   * The four size labels are all TextViews passed by position in four, one, three, two order,
   * matching their alphabetical ids, so a mix-up at the call compiles silently.
   */
  public ClipSizeBinding(@NonNull ConstraintLayout rootView, @NonNull CustomerLine customerLine,
      @NonNull ItemClipChildTitleBinding include, @NonNull TextView tvSizeFour,
      @NonNull TextView tvSizeOne, @NonNull TextView tvSizeThree, @NonNull TextView tvSizeTwo) {
    this.rootView = rootView;
    this.customerLine = customerLine;
    this.includeBinding = include;
    this.tvSizeFour = tvSizeFour;
    this.tvSizeOne = tvSizeOne;
    this.tvSizeThree = tvSizeThree;
    this.tvSizeTwo = tvSizeTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the explicit addView rather than by the inflater, so passing
    // true with a null parent fails there.
    View root = inflater.inflate(R.layout.fragment_clip_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipSizeBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Views are resolved in the order below, and the first missing one ends the search, so later
    // absent views go unreported until it is fixed.
    missingId: {
      id = R.id.customer_line;
      CustomerLine customerLine = ViewBindings.findChildViewById(rootView, id);
      if (customerLine == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The field is named includeBinding because the include's id is literally include; it wraps
      // that view through the include's own binding class.
      ItemClipChildTitleBinding includeBinding = ItemClipChildTitleBinding.bind(include);

      id = R.id.tv_size_four;
      TextView tvSizeFour = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeFour == null) {
        break missingId;
      }

      id = R.id.tv_size_one;
      TextView tvSizeOne = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeOne == null) {
        break missingId;
      }

      id = R.id.tv_size_three;
      TextView tvSizeThree = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeThree == null) {
        break missingId;
      }

      id = R.id.tv_size_two;
      TextView tvSizeTwo = ViewBindings.findChildViewById(rootView, id);
      if (tvSizeTwo == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires the layout root to be of that type.
      return new ClipSizeBinding((ConstraintLayout) rootView, customerLine, includeBinding,
          tvSizeFour, tvSizeOne, tvSizeThree, tvSizeTwo);
    }
    // getResourceName converts the int id left by the break into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
