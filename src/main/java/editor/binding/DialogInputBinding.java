/*
 * Wraps the dialog_input layout, exposing its BackEditText entry field and its send label as typed
 * fields. inflate builds the view tree and hands it to bind. bind looks up both children by ID and
 * passes them, with the LinearLayout root, to the constructor. A missing child ends in a
 * NullPointerException that names its ID.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.playcommon.widget.view.BackEditText;

public final class DialogInputBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BackEditText inputEtContent;

  @NonNull
  public final TextView inputTvSend;

  public DialogInputBinding(@NonNull LinearLayout rootView, @NonNull BackEditText inputEtContent,
      @NonNull TextView inputTvSend) {
    this.rootView = rootView;
    this.inputEtContent = inputEtContent;
    this.inputTvSend = inputTvSend;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attachment is handled by hand just
    // below.
    View root = inflater.inflate(R.layout.dialog_input, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInputBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.input_et_content;
      // The found view is assigned to a BackEditText without a type check, so the view carrying
      // this ID must be of that class or a ClassCastException follows.
      BackEditText inputEtContent = ViewBindings.findChildViewById(rootView, id);
      if (inputEtContent == null) {
        break missingId;
      }

      id = R.id.input_tv_send;
      TextView inputTvSend = ViewBindings.findChildViewById(rootView, id);
      if (inputTvSend == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if dialog_input's root is not a LinearLayout.
      return new DialogInputBinding((LinearLayout) rootView, inputEtContent, inputTvSend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
