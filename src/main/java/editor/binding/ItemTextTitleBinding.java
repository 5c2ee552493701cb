/*
 * Binds the item_text_title layout: a RelativeLayout root holding three image buttons found by
 * title_colorBtn, title_sizeBtn and title_textBtn. Callers inflate the layout or pass an existing
 * root to bind. bind checks the three ids in that order and returns the holder only when all of
 * them are present.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

public final class ItemTextTitleBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton titleColorBtn;

  @NonNull
  public final ImageButton titleSizeBtn;

  @NonNull
  public final ImageButton titleTextBtn;

  /**
   * Assigns the buttons as given; all validation happens in bind.
   */
  public ItemTextTitleBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton titleColorBtn,
      @NonNull ImageButton titleSizeBtn, @NonNull ImageButton titleTextBtn) {
    this.rootView = rootView;
    this.titleColorBtn = titleColorBtn;
    this.titleSizeBtn = titleSizeBtn;
    this.titleTextBtn = titleTextBtn;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static ItemTextTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, the root is added to parent through addView after inflation, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.item_text_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextTitleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before searching, so on a break id is the first absent button; if
    // title_colorBtn and title_textBtn are both missing, only title_colorBtn is reported.
    missingId: {
      id = R.id.title_colorBtn;
      ImageButton titleColorBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleColorBtn == null) {
        break missingId;
      }

      id = R.id.title_sizeBtn;
      ImageButton titleSizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleSizeBtn == null) {
        break missingId;
      }

      id = R.id.title_textBtn;
      ImageButton titleTextBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleTextBtn == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new ItemTextTitleBinding((RelativeLayout) rootView, titleColorBtn, titleSizeBtn,
          titleTextBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
