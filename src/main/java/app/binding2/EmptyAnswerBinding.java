/*
 * Binds the widget_empty_answer layout, whose root is a single TextView with no children. bind
 * does no ID lookups; it casts the root and uses it both as rootView and as emptyTvText, so the
 * two fields always refer to the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class EmptyAnswerBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView emptyTvText;

  public EmptyAnswerBinding(@NonNull TextView rootView, @NonNull TextView emptyTvText) {
    this.rootView = rootView;
    this.emptyTvText = emptyTvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyAnswerBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast silently and produce a binding whose two
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with a ClassCastException if the layout root is not a TextView.
    TextView emptyTvText = (TextView) rootView;

    return new EmptyAnswerBinding((TextView) rootView, emptyTvText);
  }
}
