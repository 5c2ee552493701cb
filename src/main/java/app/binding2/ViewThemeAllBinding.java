/*
 * Binds the view_theme_all layout, which has a FrameLayout root and one required count text view.
 * inflate creates the tree and bind looks up that single view or throws naming its id.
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

/**
 * 全部话题界面
 */
public final class ViewThemeAllBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView themeAllCount;

  public ViewThemeAllBinding(@NonNull FrameLayout rootView, @NonNull TextView themeAllCount) {
    this.rootView = rootView;
    this.themeAllCount = themeAllCount;
  }

  @NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemeAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the inflated root is returned. addView attaches it when asked,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_theme_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewThemeAllBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.theme_all_count;
      TextView themeAllCount = ViewBindings.findChildViewById(rootView, id);
      if (themeAllCount == null) {
        break missingId;
      }

      return new ViewThemeAllBinding((FrameLayout) rootView, themeAllCount);
    }
    // Only theme_all_count can be missing here, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
