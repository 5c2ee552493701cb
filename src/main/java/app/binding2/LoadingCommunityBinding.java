/*
 * Wraps the widget_loading_community layout, whose root FrameLayout is also exposed as
 * loadingContent. bind makes no child lookups and only casts the root.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorratec.community.R;

public final class LoadingCommunityBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final FrameLayout loadingContent;

  public LoadingCommunityBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadingContent) {
    this.rootView = rootView;
    this.loadingContent = loadingContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_loading_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingCommunityBinding bind(@NonNull View rootView) {
    // With no lookup to dereference rootView, this explicit check is what stops a null root from
    // producing a binding with null fields, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    FrameLayout loadingContent = (FrameLayout) rootView;

    return new LoadingCommunityBinding((FrameLayout) rootView, loadingContent);
  }
}
