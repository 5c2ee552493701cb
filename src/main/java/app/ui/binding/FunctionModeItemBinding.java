/*
 * Binds a list item layout whose ConstraintLayout root holds one describing text view. bind
 * exposes the root twice, as rootView and clRoot. Its one lookup is the only one that can fail, so
 * its error message always names function_tv_describe.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class FunctionModeItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The same object as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView functionTvDescribe;

  public FunctionModeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView functionTvDescribe) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.functionTvDescribe = functionTvDescribe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static FunctionModeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionModeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets the item's own root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_function_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionModeItemBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException before any id
      // is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.function_tv_describe;
      // Searches only below the root and returns null when the text view is absent, which sends
      // control to the error below.
      TextView functionTvDescribe = ViewBindings.findChildViewById(rootView, id);
      if (functionTvDescribe == null) {
        break missingId;
      }

      return new FunctionModeItemBinding((ConstraintLayout) rootView, clRoot, functionTvDescribe);
    }
    // Only function_tv_describe can reach here, so the message always carries that id's
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
