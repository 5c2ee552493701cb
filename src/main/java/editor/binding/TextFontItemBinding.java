/*
 * Wraps the item_text_font_layout layout: a LinearLayout holding a CustomerProgress and a font
 * preview ImageView. inflate builds the tree and passes its root to bind. bind resolves both
 * children by id and returns a binding, or throws with the resource name of the first one it could
 * not find.
 */
package editor.binding;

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

public final class TextFontItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomerProgress progress;

  @NonNull
  public final ImageView fontTextImage;

  public TextFontItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomerProgress customerProgress, @NonNull ImageView ivFontText) {
    this.rootView = rootView;
    this.progress = customerProgress;
    this.fontTextImage = ivFontText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextFontItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextFontItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through addView below, never inside the inflater call.
    View root = inflater.inflate(R.layout.item_text_font_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextFontItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // customer_progress is checked before iv_font_text, so if both are absent the message names
    // customer_progress.
    missingId: {
      id = R.id.customer_progress;
      CustomerProgress customerProgress = ViewBindings.findChildViewById(rootView, id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.iv_font_text;
      ImageView ivFontText = ViewBindings.findChildViewById(rootView, id);
      if (ivFontText == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, and the children are passed in the
      // constructor's progress-then-image order.
      return new TextFontItemBinding((LinearLayout) rootView, customerProgress, ivFontText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
