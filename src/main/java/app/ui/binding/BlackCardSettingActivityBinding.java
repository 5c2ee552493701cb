/*
 * Wraps the act_black_card_setting layout, whose root is a single FrameLayout with no bound
 * children. bind casts that root and records it as both rootView and contentFrame. The inflate
 * overloads feed a newly inflated root into bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.zyplay.R;

// CHECKSTYLE.OFF: .*
public final class BlackCardSettingActivityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  public BlackCardSettingActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentFrame) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BlackCardSettingActivityBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class fails this cast with ClassCastException. A null root was already
    // rejected above with a NullPointerException naming rootView.
    FrameLayout contentFrame = (FrameLayout) rootView;

    return new BlackCardSettingActivityBinding((FrameLayout) rootView, contentFrame);
  }

  @NonNull
  public static BlackCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BlackCardSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, LayoutInflater.inflate would return the parent rather than the new view.
    // Attaching is therefore done separately, so bind still gets the layout's own root.
    View root = inflater.inflate(R.layout.act_black_card_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
// CHECKSTYLE.ON: .*
