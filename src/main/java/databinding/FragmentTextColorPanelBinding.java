/*
 * Holds the color panel's root LinearLayout, its size text and the TextColorTransparency view. It
 * can be inflated on its own, or bound to a view already inside another layout, as
 * FragmentTextColorBinding does with its panel. In both cases bind requires both child views and
 * throws, naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.dorratec.editor.widget.TextColorTransparency;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.fragment_text_color_panel that TextColorFragmet uses.
 */
public final class FragmentTextColorPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextColorTransparency transparencyView;

  private FragmentTextColorPanelBinding(@NonNull LinearLayout rootView, @NonNull TextView sizeText, @NonNull TextColorTransparency transparencyView) {
    this.rootView = rootView;
    this.sizeText = sizeText;
    this.transparencyView = transparencyView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTextColorPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTextColorPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_text_color_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTextColorPanelBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.size_text;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.transparency_view;
      // findChildViewById is generic, so the result is assigned as TextColorTransparency without a
      // written cast; a view of another class under this ID would fail with ClassCastException.
      TextColorTransparency transparencyView = ViewBindings.findChildViewById(rootView, id);
      if (transparencyView == null) {
        break missingId;
      }

      return new FragmentTextColorPanelBinding((LinearLayout) rootView, sizeText, transparencyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
