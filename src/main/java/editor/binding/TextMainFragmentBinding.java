/*
 * Binds the main text fragment layout: a FrameLayout editing area, two included sub-layouts each
 * wrapped in their own binding, and a plain divider View, all under a LinearLayout root. bind
 * checks fl_text_edit, item_text_color_bottom, rv_text_top and text_view_line in that order. For
 * each include it passes the found view to the nested binding's bind before moving on, so both
 * nested bindings exist before the divider is searched.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class TextMainFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout textEditFrame;

  /**
   * Holds a nested binding, not a view; the included layout's views are reached through it.
   */
  @NonNull
  public final ItemTextColorBottomBinding textColorBottom;

  @NonNull
  public final ItemTextTitleBinding textTopList;

  /**
   * Typed as a plain View, so only View methods are available on it.
   */
  @NonNull
  public final View textLine;

  /**
   * The parameter names differ from the fields: flTextEdit goes to textEditFrame,
   * itemTextColorBottom to textColorBottom, rvTextTop to textTopList and textViewLine to textLine.
   */
  public TextMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTextEdit, @NonNull ItemTextColorBottomBinding itemTextColorBottom,
      @NonNull ItemTextTitleBinding rvTextTop, @NonNull View textViewLine) {
    this.rootView = rootView;
    this.textEditFrame = flTextEdit;
    this.textColorBottom = itemTextColorBottom;
    this.textTopList = rvTextTop;
    this.textLine = textViewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters, so inflate returns this layout's root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_text_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextMainFragmentBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_text_edit;
      FrameLayout flTextEdit = ViewBindings.findChildViewById(rootView, id);
      if (flTextEdit == null) {
        break missingId;
      }

      id = R.id.item_text_color_bottom;
      // Found as a plain View because its concrete type is left to the nested binding; a missing
      // include is reported here by its own id.
      View itemTextColorBottom = ViewBindings.findChildViewById(rootView, id);
      if (itemTextColorBottom == null) {
        break missingId;
      }
      // Hands the included root to ItemTextColorBottomBinding.bind. Anything that call throws
      // passes straight out of this method and is not turned into this method's missing-id
      // message.
      ItemTextColorBottomBinding textColorBottom = ItemTextColorBottomBinding.bind(itemTextColorBottom);

      id = R.id.rv_text_top;
      View rvTextTop = ViewBindings.findChildViewById(rootView, id);
      if (rvTextTop == null) {
        break missingId;
      }
      // The same delegation for the top include. It runs before text_view_line is looked up, so a
      // failure inside it stops the search.
      ItemTextTitleBinding textTopList = ItemTextTitleBinding.bind(rvTextTop);

      id = R.id.text_view_line;
      View textViewLine = ViewBindings.findChildViewById(rootView, id);
      if (textViewLine == null) {
        break missingId;
      }

      return new TextMainFragmentBinding((LinearLayout) rootView, flTextEdit, textColorBottom,
          textTopList, textViewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
