/*
 * Holds the inflated scene mode title layout, a LinearLayout root that must contain a Button with
 * ID title_left_button. Both inflate overloads create the views and end in bind. bind checks for
 * the button and returns the holder, or throws a NullPointerException carrying the button's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.fragment_scene_mode_title that SceneModeFragment uses.
 */
public final class FragmentSceneModeTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button titleLeftButton;

  private FragmentSceneModeTitleBinding(@NonNull LinearLayout rootView, @NonNull Button titleLeftButton) {
    this.rootView = rootView;
    this.titleLeftButton = titleLeftButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneModeTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneModeTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false here the parent only supplies layout params and the view is added afterwards; a
    // null parent with attachToParent true fails on addView.
    View root = inflater.inflate(R.layout.fragment_scene_mode_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneModeTitleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.title_left_button;
      // If this button is missing, the message reads "Missing required view with ID: " followed by
      // the resource name in the form package:id/title_left_button.
      Button titleLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftButton == null) {
        break missingId;
      }

      return new FragmentSceneModeTitleBinding((LinearLayout) rootView, titleLeftButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
