/*
 * Holds the font image and progress view of a font list row under a LinearLayout root. inflate
 * builds the row and calls bind, which finds font_image and then progress, throwing a
 * NullPointerException naming the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.CustomerProgress;

/**
 * Binds the views of R.layout.item_text_font_layout that FontListAdapter uses.
 */
public final class ItemTextFontLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView fontImage;

  /**
   * Typed as the custom progress widget; the lookup assigns whatever view has the progress ID to
   * it, so a view of a different class there fails with ClassCastException in bind.
   */
  @NonNull
  public final CustomerProgress progress;

  private ItemTextFontLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView fontImage, @NonNull CustomerProgress progress) {
    this.rootView = rootView;
    this.fontImage = fontImage;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTextFontLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params come from a parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTextFontLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_text_font_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTextFontLayoutBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If font_image is present but progress is not, id holds R.id.progress at the break and the
    // message carries that resource name.
    missingId: {
      id = R.id.font_image;
      ImageView fontImage = ViewBindings.findChildViewById(rootView, id);
      if (fontImage == null) {
        break missingId;
      }

      id = R.id.progress;
      CustomerProgress progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new ItemTextFontLayoutBinding((LinearLayout) rootView, fontImage, progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
