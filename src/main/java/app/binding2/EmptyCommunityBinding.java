/*
 * Binds the empty-state layout. inflate builds it, and bind requires one TextView inside a
 * FrameLayout root. emptyContent is the root itself rather than a looked-up child, so rootLayout
 * and emptyContent alias the same view.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class EmptyCommunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final FrameLayout emptyContent;

  @NonNull
  public final TextView emptyText;

  public EmptyCommunityBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout emptyContent,
      @NonNull TextView emptyTvText) {
    this.rootLayout = rootView;
    this.emptyContent = emptyContent;
    this.emptyText = emptyTvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EmptyCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. A true attachToParent adds the root afterwards
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_empty_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyCommunityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    missingId: {
      // The cast runs before the only lookup, so a wrong root type throws ClassCastException
      // instead of the missing-id error.
      FrameLayout emptyContent = (FrameLayout) rootView;

      id = R.id.empty_tv_text;
      TextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      return new EmptyCommunityBinding((FrameLayout) rootView, emptyContent, emptyText);
    }
    // Only empty_tv_text can reach here, since it is the sole id checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
