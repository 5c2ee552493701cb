/*
 * Wraps a FrameLayout root that also serves as titleBar, plus three required children: an
 * ImageButton, a Button and a TextView. inflate creates the tree detached, optionally adds it to a
 * parent, and passes the root to bind. bind casts the root, then checks the left button, right
 * button and text in that order, naming the first missing id in a NullPointerException.
 */
package app.ui.binding;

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

import com.dorratec.zyplay.R;

public final class SupportTitleBarBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView. bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final Button titleRightBtn;

  @NonNull
  public final TextView titleText;

  public SupportTitleBarBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull Button titleRightBtn, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleRightBtn = titleRightBtn;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SupportTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SupportTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root for bind. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.widget_support_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SupportTitleBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a non-FrameLayout root throws ClassCastException and never
      // reaches the missing-id message. This step cannot break to it.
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

      return new SupportTitleBarBinding((FrameLayout) rootView, titleBar, titleLeftBtn,
          titleRightBtn, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
