/*
 * Binds the widget_titlebar layout: a left image button, a right button and title text inside a
 * FrameLayout root. inflate creates the tree and calls bind, which finds the three children by id
 * and throws naming the first that is absent.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Title Bar
 */
public final class WidgetTitlebarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Not looked up by id: bind uses the root itself, so titleBar and rootView are the same
   * FrameLayout.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final Button titleRightBtn;

  @NonNull
  public final TextView titleText;

  public WidgetTitlebarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull Button titleRightBtn,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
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
  public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens through addView, which needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.widget_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetTitlebarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than with the missing-view message.
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      Button titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetTitlebarBinding((FrameLayout) rootView, titleBar, titleLeftBtn,
          titleRightBtn, titleText);
    }
    // id names the missing child; for example, without the right button the message ends in
    // id/title_rightBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
