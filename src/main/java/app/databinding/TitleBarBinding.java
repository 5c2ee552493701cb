/*
 * Binds the camera settings title bar layout: a RelativeLayout root with left and right image
 * buttons and a title text. bind looks up the three children by id, uses the root itself as
 * titleBar, and throws naming the first child it cannot find.
 */
package app.databinding;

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

/**
 * A view binding class for the layout file {@code R.layout.cam_set_widget_title_bar}.
*/
public final class TitleBarBinding implements ViewBinding {
  /** The view backing this binding. */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton ibTitleLeft;

  @NonNull
  public final ImageButton ibTitleRight;

  /**
   * Same object as rootView; bind assigns the cast root to both.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final TextView tvTitleText;

  public TitleBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ibTitleLeft,
      @NonNull ImageButton ibTitleRight, @NonNull RelativeLayout titleBar,
      @NonNull TextView tvTitleText) {
    this.rootView = rootView;
    this.ibTitleLeft = ibTitleLeft;
    this.ibTitleRight = ibTitleRight;
    this.titleBar = titleBar;
    this.tvTitleText = tvTitleText;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is always the layout root that bind
    // expects; a caller asking to attach must pass a non-null parent.
    View root = inflater.inflate(R.layout.cam_set_widget_title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup so the break leaves it on the missing view; lookups stop
    // at the first absence, so only one missing id is ever reported.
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

      // No lookup for titleBar: it is the root, so it cannot be missing and id is left unchanged
      // here.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_title_text;
      TextView tvTitleText = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleText == null) {
        break missingId;
      }

      return new TitleBarBinding((RelativeLayout) rootView, ibTitleLeft, ibTitleRight, titleBar,
          tvTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
