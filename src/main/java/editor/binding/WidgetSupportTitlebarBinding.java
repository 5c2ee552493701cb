/*
 * Binds the widget_support_titlebar layout, whose FrameLayout root is the title bar itself, to a
 * holder of its typed views. inflate builds the tree and calls bind, which casts the root and then
 * finds the left image button, the right button and the title text in that order. The holder is
 * returned only when all three exist; otherwise bind throws, naming the first absent id.
 */
package editor.binding;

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

import com.dorratec.editor.R;

public final class WidgetSupportTitlebarBinding implements ViewBinding {

  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView, since bind fills both from the root view.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final Button titleRightBtn;

  @NonNull
  public final TextView titleText;

  public WidgetSupportTitlebarBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout titleBar, @NonNull ImageButton titleLeftBtn,
      @NonNull Button titleRightBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @NonNull
  public static WidgetSupportTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSupportTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given for layout params only. addView follows and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_support_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSupportTitlebarBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    missingId: {
      // The cast precedes all lookups, so a root of another type throws ClassCastException before
      // a missing child is reported.
      FrameLayout titleBar = (FrameLayout) rootView;

      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }

      id = R.id.title_rightBtn;
      // findChildViewById casts without checking, so a child with this id that is not a Button
      // fails here with ClassCastException.
      Button titleRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleRightBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new WidgetSupportTitlebarBinding((FrameLayout) rootView, titleBar, titleLeftBtn,
          titleRightBtn, titleText);
    }
    // If only title_rightBtn is missing, id is R.id.title_rightBtn and title_text is never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
