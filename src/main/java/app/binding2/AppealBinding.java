/*
 * Inflates or wraps the view_appeal layout and exposes its close button, content text and
 * container as typed final fields. Both inflate overloads end in bind, which looks up each
 * required child by id in a fixed order. It then either builds the binding or throws, naming the
 * first id it could not find. getRoot hands back the root LinearLayout for use as a content view
 * or as a child of another layout.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class AppealBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton appealIbClose;

  @NonNull
  public final LinearLayout appealLlContainer;

  @NonNull
  public final TextView appealTvContent;

  public AppealBinding(@NonNull LinearLayout rootView, @NonNull ImageButton appealIbClose,
      @NonNull LinearLayout appealLlContainer, @NonNull TextView appealTvContent) {
    this.rootView = rootView;
    this.appealIbClose = appealIbClose;
    this.appealLlContainer = appealLlContainer;
    this.appealTvContent = appealTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppealBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attach false lets the inflater use the parent's layout params and leaves
    // the adding to the next step.
    View root = inflater.inflate(R.layout.view_appeal, parent, false);
    if (attachToParent) {
      // With attachToParent true, a null parent fails here with a NullPointerException, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppealBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.appeal_ib_close;
      ImageButton appealIbClose = ViewBindings.findChildViewById(rootView, id);
      if (appealIbClose == null) {
        break missingId;
      }

      // The container is the root layout itself.
      LinearLayout appealLlContainer = (LinearLayout) rootView;

      id = R.id.appeal_tv_content;
      TextView appealTvContent = ViewBindings.findChildViewById(rootView, id);
      if (appealTvContent == null) {
        break missingId;
      }

      // The root goes in twice, as rootView and as the container, so those two fields always refer
      // to the same object.
      return new AppealBinding((LinearLayout) rootView, appealIbClose, appealLlContainer,
          appealTvContent);
    }
    // getResourceName gives the full resource name, so a missing close button shows up in the
    // message as a name ending in id/appeal_ib_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
