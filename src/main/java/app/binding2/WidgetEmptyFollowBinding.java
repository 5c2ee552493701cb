/*
 * Binds the widget_empty_follow layout, whose root is itself a TextView. bind casts that root and
 * stores it in both fields, so rootText and emptyText are the same view and no children are
 * searched.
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

public final class WidgetEmptyFollowBinding implements ViewBinding {
  @NonNull
  public final TextView rootText;

  @NonNull
  public final TextView emptyText;

  public WidgetEmptyFollowBinding(@NonNull TextView rootView, @NonNull TextView emptyTvText) {
    this.rootText = rootView;
    this.emptyText = emptyTvText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootText;
  }

  @NonNull
  public static WidgetEmptyFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetEmptyFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetEmptyFollowBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here. A null root was
    // already rejected above with a NullPointerException naming rootView.
    TextView emptyTvText = (TextView) rootView;

    return new WidgetEmptyFollowBinding((TextView) rootView, emptyTvText);
  }
}
