/*
 * Binds the text bubble layout: an ImageButton and a TextBubbleView under a ConstraintLayout root.
 * inflate builds the tree from layout_text_bubble and passes its root to bind. bind looks up
 * btn_bubble and then text_bubble_view, and throws naming the first id it does not find.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.home.TextBubbleView;

public final class TextBubbleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBubble;

  @NonNull
  public final TextBubbleView textBubbleView;

  public TextBubbleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton btnBubble,
      @NonNull TextBubbleView textBubbleView) {
    this.rootView = rootView;
    this.btnBubble = btnBubble;
    this.textBubbleView = textBubbleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to during inflation, so the
    // returned view is the layout root. The later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_text_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextBubbleBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_bubble;
      ImageButton btnBubble = ViewBindings.findChildViewById(rootView, id);
      if (btnBubble == null) {
        break missingId;
      }

      id = R.id.text_bubble_view;
      // This is searched only after btn_bubble is found, so a layout missing both views reports
      // btn_bubble.
      TextBubbleView textBubbleView = ViewBindings.findChildViewById(rootView, id);
      if (textBubbleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new TextBubbleBinding((ConstraintLayout) rootView, btnBubble, textBubbleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
