/*
 * Gives typed, non-null access to the root and six child views of the live-start dialog layout.
 * Both inflate overloads end in bind, which looks up each required child by ID in a fixed order
 * and either returns a fully built binding or throws, naming the first ID it could not find; a
 * partly filled binding is never returned.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_live_start that LiveStartDialog uses.
 */
public final class LiveStartBinding implements ViewBinding {
  /**
   * Set from bind's argument cast to LinearLayout, so a layout whose root is another type fails
   * there with a ClassCastException.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final Button buttonClose;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final EditText editTitle;

  @NonNull
  public final EditText layoutInput;

  @NonNull
  public final TextView textPlatform;

  @NonNull
  public final TextView textCount;

  private LiveStartBinding(@NonNull LinearLayout root, @NonNull Button buttonClose, @NonNull Button buttonStart, @NonNull EditText editTitle, @NonNull EditText layoutInput, @NonNull TextView textPlatform, @NonNull TextView textCount) {
    this.root = root;
    this.buttonClose = buttonClose;
    this.buttonStart = buttonStart;
    this.editTitle = editTitle;
    this.layoutInput = layoutInput;
    this.textPlatform = textPlatform;
    this.textCount = textCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LiveStartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; attaching is done by hand below, so attachToParent
    // set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_live_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStartBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each step stores id before its lookup, so breaking out of this labelled block leaves id on
    // the view that was missing; the success path returns from inside and never reaches the throw.
    missingId: {
      id = R.id.button_close;
      Button buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.button_start;
      Button buttonStart = ViewBindings.findChildViewById(rootView, id);
      if (buttonStart == null) {
        break missingId;
      }

      id = R.id.edit_title;
      EditText editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      id = R.id.layout_input;
      EditText layoutInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutInput == null) {
        break missingId;
      }

      id = R.id.text_platform;
      TextView textPlatform = ViewBindings.findChildViewById(rootView, id);
      if (textPlatform == null) {
        break missingId;
      }

      id = R.id.text_count;
      TextView textCount = ViewBindings.findChildViewById(rootView, id);
      if (textCount == null) {
        break missingId;
      }

      return new LiveStartBinding((LinearLayout) rootView, buttonClose, buttonStart, editTitle, layoutInput, textPlatform, textCount);
    }
    // getResourceName turns the integer ID into its full resource name, so if button_close is
    // absent the message names that entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
