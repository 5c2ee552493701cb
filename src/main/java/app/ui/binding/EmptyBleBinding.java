/*
 * Binds a layout that consists of a single TextView, so the root itself is the only view and no
 * child lookup by id is needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

public final class EmptyBleBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView emptyMessageText;

  public EmptyBleBinding(@NonNull TextView rootView, @NonNull TextView emptyMessageText) {
    this.rootView = rootView;
    this.emptyMessageText = emptyMessageText;
  }

  @NonNull
  public TextView getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_empty_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyBleBinding bind(@NonNull View rootView) {
    // This explicit check takes the place of the id lookups used in other bindings and gives a
    // NullPointerException with the message rootView for null input.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields refer to the same TextView, and a root of any other type throws
    // ClassCastException here.
    TextView emptyMessageText = (TextView) rootView;

    return new EmptyBleBinding((TextView) rootView, emptyMessageText);
  }
}
