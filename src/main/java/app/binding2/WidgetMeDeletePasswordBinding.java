/*
 * Binds a LinearLayout-rooted layout to an ImageView and an EditText found by ID. bind looks up
 * me_delete_iv and then me_password_et and throws on the first one absent; both inflate overloads
 * inflate the same layout and end in bind.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class WidgetMeDeletePasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView meDeleteIv;

  @NonNull
  public final EditText mePasswordEt;

  /**
   * Stores the views as given; only bind checks that they exist.
   */
  public WidgetMeDeletePasswordBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView meDeleteIv, @NonNull EditText mePasswordEt) {
    this.rootView = rootView;
    this.meDeleteIv = meDeleteIv;
    this.mePasswordEt = mePasswordEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetMeDeletePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides what is reported: if both views are missing, the message names
    // me_delete_iv because the block is left before me_password_et is searched.
    missingId: {
      id = R.id.me_delete_iv;
      ImageView meDeleteIv = ViewBindings.findChildViewById(rootView, id);
      if (meDeleteIv == null) {
        break missingId;
      }

      id = R.id.me_password_et;
      EditText mePasswordEt = ViewBindings.findChildViewById(rootView, id);
      if (mePasswordEt == null) {
        break missingId;
      }

      return new WidgetMeDeletePasswordBinding((LinearLayout) rootView, meDeleteIv, mePasswordEt);
    }
    // getResourceName maps the numeric ID held in id back to its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static WidgetMeDeletePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetMeDeletePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.widget_me_delete_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
