/*
 * Gives typed access to the widget_option layout, a RelativeLayout root whose start and end sides
 * each have an image, a text view and a spacer, with an extra arrow image on the end side. inflate
 * creates the tree and bind resolves all seven children, one field per id. The binding is only
 * built when every lookup succeeds. The first missing view aborts the lookup, and a
 * NullPointerException naming its resource is thrown.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

public final class WidgetOptionBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Space endTextSpace;

  @NonNull
  public final ImageView optionEndArrowImg;

  @NonNull
  public final ImageView optionEndImg;

  @NonNull
  public final TextView optionEndText;

  @NonNull
  public final ImageView optionStartImg;

  @NonNull
  public final TextView optionStartText;

  @NonNull
  public final Space startTextSpace;

  public WidgetOptionBinding(@NonNull RelativeLayout rootView, @NonNull Space endTextSpace,
      @NonNull ImageView optionEndArrowImg, @NonNull ImageView optionEndImg,
      @NonNull TextView optionEndText, @NonNull ImageView optionStartImg,
      @NonNull TextView optionStartText, @NonNull Space startTextSpace) {
    this.rootView = rootView;
    this.endTextSpace = endTextSpace;
    this.optionEndArrowImg = optionEndArrowImg;
    this.optionEndImg = optionEndImg;
    this.optionEndText = optionEndText;
    this.optionStartImg = optionStartImg;
    this.optionStartText = optionStartText;
    this.startTextSpace = startTextSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static WidgetOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; the view is not attached at this point.
    View root = inflater.inflate(R.layout.widget_option, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOptionBinding bind(@NonNull View rootView) {
    // Reassigned before each of the seven lookups so the exception names the view that stopped the
    // chain.
    int id;
    missingId: {
      // Lookups run in this fixed order, and only the first failure is reported. If both
      // option_end_img and start_text_space are absent, only option_end_img appears in the
      // message.
      id = R.id.end_text_space;
      Space endTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (endTextSpace == null) {
        break missingId;
      }

      id = R.id.option_end_arrow_img;
      ImageView optionEndArrowImg = ViewBindings.findChildViewById(rootView, id);
      if (optionEndArrowImg == null) {
        break missingId;
      }

      id = R.id.option_end_img;
      ImageView optionEndImg = ViewBindings.findChildViewById(rootView, id);
      if (optionEndImg == null) {
        break missingId;
      }

      id = R.id.option_end_text;
      TextView optionEndText = ViewBindings.findChildViewById(rootView, id);
      if (optionEndText == null) {
        break missingId;
      }

      id = R.id.option_start_img;
      ImageView optionStartImg = ViewBindings.findChildViewById(rootView, id);
      if (optionStartImg == null) {
        break missingId;
      }

      id = R.id.option_start_text;
      TextView optionStartText = ViewBindings.findChildViewById(rootView, id);
      if (optionStartText == null) {
        break missingId;
      }

      id = R.id.start_text_space;
      Space startTextSpace = ViewBindings.findChildViewById(rootView, id);
      if (startTextSpace == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's parameter order, not the lookup order.
      return new WidgetOptionBinding((RelativeLayout) rootView, endTextSpace, optionEndArrowImg,
          optionEndImg, optionEndText, optionStartImg, optionStartText, startTextSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
