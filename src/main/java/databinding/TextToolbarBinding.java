/*
 * Holds three image buttons and a RelativeLayout from a toolbar layout whose root is a
 * LinearLayout. It serves both as a standalone binding through inflate and as a nested binding,
 * since TextMainBinding calls bind on the included toolbar view. bind looks up the four IDs in
 * field order and throws on the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.text_toolbar that TextMainFragment uses.
 */
public final class TextToolbarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton fontButton;

  @NonNull
  public final ImageButton sizeButton;

  @NonNull
  public final ImageButton colorButton;

  @NonNull
  public final RelativeLayout optionsLayout;

  private TextToolbarBinding(@NonNull LinearLayout rootView, @NonNull ImageButton fontButton, @NonNull ImageButton sizeButton, @NonNull ImageButton colorButton, @NonNull RelativeLayout optionsLayout) {
    this.rootView = rootView;
    this.fontButton = fontButton;
    this.sizeButton = sizeButton;
    this.colorButton = colorButton;
    this.optionsLayout = optionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and attaches afterwards, so the returned root is the toolbar itself and
    // not parent.
    View root = inflater.inflate(R.layout.text_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * When TextMainBinding calls this, rootView is the included toolbar view, so the IDs are
   * searched only inside that include and not across the whole fragment layout.
   */
  @NonNull
  public static TextToolbarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several are missing: font_button is
      // checked first and options_layout last.
      id = R.id.font_button;
      ImageButton fontButton = ViewBindings.findChildViewById(rootView, id);
      if (fontButton == null) {
        break missingId;
      }

      id = R.id.size_button;
      ImageButton sizeButton = ViewBindings.findChildViewById(rootView, id);
      if (sizeButton == null) {
        break missingId;
      }

      id = R.id.color_button;
      ImageButton colorButton = ViewBindings.findChildViewById(rootView, id);
      if (colorButton == null) {
        break missingId;
      }

      // Fourth and last lookup; once it passes, every field is known to be non-null.
      id = R.id.options_layout;
      RelativeLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root, so an include with another root type fails here even
      // though every child was found.
      return new TextToolbarBinding((LinearLayout) rootView, fontButton, sizeButton, colorButton, optionsLayout);
    }
    // Example: if options_layout is missing, the three buttons are found, the break leaves id at
    // R.id.options_layout, and the message ends in options_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
