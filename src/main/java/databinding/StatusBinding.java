/*
 * Binds the status screen, whose root holds three included sub-layouts for the loading, empty and
 * content states, plus a background container. bind finds each included view by ID and binds it at
 * once with its own binding class, so the nested lookups run before the next top-level lookup. The
 * first missing view at either level stops binding with a NullPointerException that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.fragment_base_status that BaseStatusFragment uses.
 */
public final class StatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final StatusLoadingBindingBinding loadingBinding;

  @NonNull
  public final StatusEmptyBindingBinding emptyBinding;

  @NonNull
  public final StatusContentBindingBinding contentBinding;

  @NonNull
  public final FrameLayout backgroundLayout;

  private StatusBinding(@NonNull FrameLayout root, @NonNull StatusLoadingBindingBinding loadingBinding, @NonNull StatusEmptyBindingBinding emptyBinding, @NonNull StatusContentBindingBinding contentBinding, @NonNull FrameLayout backgroundLayout) {
    this.root = root;
    this.loadingBinding = loadingBinding;
    this.emptyBinding = emptyBinding;
    this.contentBinding = contentBinding;
    this.backgroundLayout = backgroundLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false and attaching is done below, so the returned root is the
    // inflated layout itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_base_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      id = R.id.loading_binding;
      // findChildViewById searches rootView's descendants, not rootView itself, and returns null
      // when no view has this ID.
      View loadingBindingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingBindingView == null) {
        break missingId;
      }
      // If the included layout lacks loading_layout, the nested bind throws with that nested ID
      // before empty_binding is looked up.
      StatusLoadingBindingBinding loadingBinding = StatusLoadingBindingBinding.bind(loadingBindingView);

      id = R.id.empty_binding;
      View emptyBindingView = ViewBindings.findChildViewById(rootView, id);
      if (emptyBindingView == null) {
        break missingId;
      }
      StatusEmptyBindingBinding emptyBinding = StatusEmptyBindingBinding.bind(emptyBindingView);

      id = R.id.content_binding;
      View contentBindingView = ViewBindings.findChildViewById(rootView, id);
      if (contentBindingView == null) {
        break missingId;
      }
      StatusContentBindingBinding contentBinding = StatusContentBindingBinding.bind(contentBindingView);

      id = R.id.background_layout;
      FrameLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a different root type throws a ClassCastException.
      return new StatusBinding((FrameLayout) rootView, loadingBinding, emptyBinding, contentBinding, backgroundLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
