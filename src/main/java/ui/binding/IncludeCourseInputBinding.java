package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.include_course_input that AnswerFragment, ReplyActivity use. The reply screen's
 * row holds its send, the answer screen's (R.layout.include_course_answer_input) its submit: as for a view missing
 * from some variants of a layout, the action that a row does not hold is null.
 */
public final class IncludeCourseInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText inputEdit;

  @Nullable
  public final TextView sendText;

  @Nullable
  public final TextView submitView;

  private IncludeCourseInputBinding(@NonNull LinearLayout rootView, @NonNull EditText inputEdit, @Nullable TextView sendText, @Nullable TextView submitView) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.sendText = sendText;
    this.submitView = submitView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCourseInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCourseInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_course_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCourseInputBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.input_edit;
      EditText inputEdit = ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }

      TextView sendText = ViewBindings.findChildViewById(rootView, R.id.send_text);
      TextView submitView = ViewBindings.findChildViewById(rootView, R.id.submit_view);
      return new IncludeCourseInputBinding((LinearLayout) rootView, inputEdit, sendText, submitView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
