/*
 * Binds the title bar's left button and title text under a LinearLayout root.
 * FragmentBlackCardKeyRedefineBinding calls bind on its included title bar view, and inflate gives
 * a standalone route. bind checks title_left_button before title_text and throws a
 * NullPointerException naming the first one missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_black_card_key_redefine_title_bar that KeyRedefineFragment uses.
 */
public final class FragmentBlackCardKeyRedefineTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as Button, so the view with this ID must be a Button or a subclass, or assigning it
   * in bind throws ClassCastException.
   */
  @NonNull
  public final Button titleLeftButton;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances exist only after bind's checks pass.
   */
  private FragmentBlackCardKeyRedefineTitleBarBinding(@NonNull LinearLayout rootView, @NonNull Button titleLeftButton, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleLeftButton = titleLeftButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlackCardKeyRedefineTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlackCardKeyRedefineTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; adding the root is a separate step and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_black_card_key_redefine_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlackCardKeyRedefineTitleBarBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // When called for the nested title bar, the search runs only below that included view.
    missingId: {
      id = R.id.title_left_button;
      Button titleLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new FragmentBlackCardKeyRedefineTitleBarBinding((LinearLayout) rootView, titleLeftButton, titleText);
    }
    // Example: with both views missing, the message reports title_left_button, because the first
    // failed lookup ends the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
