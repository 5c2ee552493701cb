/*
 * Binds the widget_title_bar layout, whose RelativeLayout root is the title bar itself, together
 * with its left button, right button and title text. The inflate overloads inflate the layout,
 * optionally attach it, and pass the root to bind. bind casts the root first and then looks up the
 * three children, naming the first missing one in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class WidgetTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView: bind sets both from the root.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final TextView titleRightBtn;

  @NonNull
  public final TextView titleText;

  public WidgetTitleBarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull TextView titleRightBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetTitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Done before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // without searching for any child. The root is cast instead of looked up because
      // findChildViewById searches only below the root.
      RelativeLayout titleBar = (RelativeLayout) rootView;
      // Set before the lookup so that the error message names this ID if the button is missing.
      id = R.ViewIds.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.title_leftBtn);
      if (titleLeftBtn == null) {
        break missingId;
      }
      id = R.ViewIds.title_rightBtn;
      TextView titleRightBtn = ViewBindings.findChildViewById(rootView, R.ViewIds.title_rightBtn);
      if (titleRightBtn == null) {
        break missingId;
      }
      id = R.ViewIds.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, R.ViewIds.title_text);
      if (titleText == null) {
        break missingId;
      }
      return new WidgetTitleBarBinding((RelativeLayout) rootView, titleBar, titleLeftBtn,
          titleRightBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the RelativeLayout root rather than the parent, and a
    // given parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.widget_title_bar, parent, false);
    // A true value requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
}
