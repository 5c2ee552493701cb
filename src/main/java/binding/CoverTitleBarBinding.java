/*
 * Gives typed access to the cover_title_bar layout: a title TextView, a back ImageButton and a
 * next Button. ChooseMediaBinding builds it from an included view, and the inflate overloads build
 * it on their own. bind resolves the three children in order and throws, naming the first one
 * missing.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.cover_title_bar that ChooseMediaActivity uses.
 */
public final class CoverTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  /**
   * An ImageButton here, so a plain Button under back_button in this layout throws
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  private CoverTitleBarBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull Button nextButton) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.backButton = backButton;
    this.nextButton = nextButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoverTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoverTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes the layout parameters; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.cover_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoverTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A break from any lookup skips the constructor and goes to the error path.
    missingId: {
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CoverTitleBarBinding((LinearLayout) rootView, titleText, backButton, nextButton);
    }
    // For example, if next_button is missing, id is R.id.next_button and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
