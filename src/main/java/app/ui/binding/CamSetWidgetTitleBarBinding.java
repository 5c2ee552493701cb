/*
 * Binds the cam_set_widget_title_bar layout: two image buttons and a title text inside a
 * RelativeLayout root. bind looks up each child by ID and, if every one is found, stores them with
 * the root in final fields. The inflate overloads only create the root and pass it to bind.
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

public final class CamSetWidgetTitleBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final ImageButton ibTitleLeft;

  @NonNull
  public final ImageButton ibTitleRight;

  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitleText;

  public CamSetWidgetTitleBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton ibTitleLeft, @NonNull ImageButton ibTitleRight,
      @NonNull RelativeLayout titleBar, @NonNull TextView tvTitleText) {
    this.root = rootView;
    this.ibTitleLeft = ibTitleLeft;
    this.ibTitleRight = ibTitleRight;
    this.titleBar = titleBar;
    this.tvTitleText = tvTitleText;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static CamSetWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamSetWidgetTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching in a separate step keeps the inflated root as the return value. With
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.cam_set_widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamSetWidgetTitleBarBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips construction and falls through to the exception below,
    // with id still holding the ID that was not found.
    missingId: {
      id = R.id.ib_title_left;
      ImageButton ibTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (ibTitleLeft == null) {
        break missingId;
      }

      id = R.id.ib_title_right;
      ImageButton ibTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (ibTitleRight == null) {
        break missingId;
      }

      // The root is the title bar itself, so it is cast rather than searched, because
      // findChildViewById looks only below the root.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new CamSetWidgetTitleBarBinding((RelativeLayout) rootView, ibTitleLeft, ibTitleRight,
          titleBar, tvTitleText);
    }
    // getResourceName gives a package:type/entry name. So a missing tv_title_text produces
    // "Missing required view with ID: <package>:id/tv_title_text".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
