/*
 * Binds the fragment_text_color layout: a LinearLayout root with a horizontal scroll view, an
 * included transparency item and an inner LinearLayout. inflate builds the layout and hands it to
 * bind. bind checks the three children in order and turns the included item into its own binding.
 * It either returns the whole set or throws with the first missing id.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class TextColorFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalColor;

  /**
   * Holds the binding of the included item, not the raw view; that view is the one found under
   * item_text_color_transparency.
   */
  @NonNull
  public final ItemTextColorTransparencyBinding itemTextColorTransparency;

  @NonNull
  public final LinearLayout llColor;

  public TextColorFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalColor,
      @NonNull ItemTextColorTransparencyBinding itemTextColorTransparency,
      @NonNull LinearLayout llColor) {
    this.rootView = rootView;
    this.horizontalColor = horizontalColor;
    this.itemTextColorTransparency = itemTextColorTransparency;
    this.llColor = llColor;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextColorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextColorFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only sets the root's layout params here; the add to parent happens below
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_text_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextColorFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Order is horizontal_color, item_text_color_transparency, ll_color; a break leaves id on the
    // first one absent.
    missingId: {
      id = R.id.horizontal_color;
      HorizontalScrollView horizontalColor = ViewBindings.findChildViewById(rootView, id);
      if (horizontalColor == null) {
        break missingId;
      }

      id = R.id.item_text_color_transparency;
      View itemTextColorTransparency = ViewBindings.findChildViewById(rootView, id);
      if (itemTextColorTransparency == null) {
        break missingId;
      }
      // Bound right after it is found, so ll_color is searched only once the include has its
      // binding.
      ItemTextColorTransparencyBinding binding_itemTextColorTransparency = ItemTextColorTransparencyBinding.bind(itemTextColorTransparency);

      id = R.id.ll_color;
      LinearLayout llColor = ViewBindings.findChildViewById(rootView, id);
      if (llColor == null) {
        break missingId;
      }

      return new TextColorFragmentBinding((LinearLayout) rootView, horizontalColor,
          binding_itemTextColorTransparency, llColor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
