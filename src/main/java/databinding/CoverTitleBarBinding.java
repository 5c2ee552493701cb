/*
 * Gives callers direct references to the views of a title-bar layout, so they need no lookups of
 * their own. Both inflate overloads build the view tree and pass it to bind. bind finds each
 * required child by ID and calls the private constructor only after all six are found, so no
 * instance exists with a view missing. The root and the six references are final and fixed for the
 * life of the binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;

/**
 * Binds the views of R.layout.cover_title_bar that ChooseCoverDialogFragment, ChoosenNextActivity use.
 */
public final class CoverTitleBarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBarLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final View cancelView;

  /**
   * Arguments are matched by position. confirmButton and nextButton are both Buttons, so swapping
   * them here or in bind would still compile and would wire the wrong views.
   */
  private CoverTitleBarBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleBarLayout, @NonNull Button confirmButton, @NonNull TextView titleText, @NonNull ImageButton backButton, @NonNull Button nextButton, @NonNull View cancelView) {
    this.rootView = rootView;
    this.titleBarLayout = titleBarLayout;
    this.confirmButton = confirmButton;
    this.titleText = titleText;
    this.backButton = backButton;
    this.nextButton = nextButton;
    this.cancelView = cancelView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to resolve the root's layout parameters against.
   */
  @NonNull
  public static CoverTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false so the parent only supplies layout parameters, and the view is
   * attached by hand afterwards. A null parent works only while attachToParent is false, because
   * addView is called on it otherwise.
   */
  @NonNull
  public static CoverTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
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
    // Each step stores its ID before it searches, so a break leaves id naming the first view not
    // found. For example, if title_text is absent, the first two lookups pass, id becomes
    // R.id.title_text, and the last three lookups are never tried.
    missingId: {
      id = R.id.title_bar_layout;
      FrameLayout titleBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleBarLayout == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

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

      id = R.id.cancel_view;
      View cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout; any other root type throws ClassCastException
      // here.
      return new CoverTitleBarBinding((LinearLayout) rootView, titleBarLayout, confirmButton, titleText, backButton, nextButton, cancelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
