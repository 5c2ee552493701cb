/*
 * Binds the me_feedback_choose_item layout, whose root is itself the only bound view, a
 * RadioButton, so bind performs no child lookups.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class MeFeedbackChooseItemBinding implements ViewBinding {
  @NonNull
  public final RadioButton rootView;

  public MeFeedbackChooseItemBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static MeFeedbackChooseItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeFeedbackChooseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_feedback_choose_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeFeedbackChooseItemBinding bind(@NonNull View rootView) {
    // With no child ids to report, a null root is the only case rejected by name, and the message
    // is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails here with ClassCastException.
    return new MeFeedbackChooseItemBinding((RadioButton) rootView);
  }
}
