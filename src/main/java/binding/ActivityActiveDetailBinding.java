/*
 * Looks up the views of the inflated active-detail layout and keeps them in one holder: a web
 * view, error text, loading container, publish button and app bar, plus a title bar and a loading
 * panel that are included layouts. The included layouts are bound through their own binding
 * classes. Views are looked up in a fixed order, and the first one missing stops the search and is
 * reported by its resource name.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.google.android.material.appbar.AppBarLayout;
import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_active_detail that ActiveDetailActivity uses.
 */
public final class ActivityActiveDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * A binding of the included title-bar layout, not a view; the root of that include carries the
   * title_bar id.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final WebView webView;

  @NonNull
  public final TextView errorView;

  @NonNull
  public final FrameLayout loadingContainer;

  /**
   * A binding of the included loading layout; its loadingView field is the FrameLayout inside it.
   */
  @NonNull
  public final ActivityActiveDetailLoadingBinding loading;

  @NonNull
  public final Button publishButton;

  @NonNull
  public final AppBarLayout appBar;

  private ActivityActiveDetailBinding(@NonNull LinearLayout root, @NonNull MessageTextLayoutBinding titleBar, @NonNull WebView webView, @NonNull TextView errorView, @NonNull FrameLayout loadingContainer, @NonNull ActivityActiveDetailLoadingBinding loading, @NonNull Button publishButton, @NonNull AppBarLayout appBar) {
    this.root = root;
    this.titleBar = titleBar;
    this.webView = webView;
    this.errorView = errorView;
    this.loadingContainer = loadingContainer;
    this.loading = loading;
    this.publishButton = publishButton;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout params; it is attached only when attachToParent is
    // set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_active_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActiveDetailBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each failed lookup breaks out of this block while id still names that view, so the code
    // after the block reports it. Only a full pass reaches the return.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // The root of the include carries the title_bar id, so that root is what the nested binding
      // is built from.
      MessageTextLayoutBinding titleBar = MessageTextLayoutBinding.bind(titleBarView);

      id = R.id.web_view;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.error_view;
      TextView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.loading_container;
      FrameLayout loadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loading;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // ActivityActiveDetailLoadingBinding.bind needs loadingView to be a LinearLayout that holds
      // a loading_view FrameLayout, and throws otherwise.
      ActivityActiveDetailLoadingBinding loading = ActivityActiveDetailLoadingBinding.bind(loadingView);

      id = R.id.publish_button;
      Button publishButton = ViewBindings.findChildViewById(rootView, id);
      if (publishButton == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Only the root is cast, and it must be a LinearLayout.
      return new ActivityActiveDetailBinding((LinearLayout) rootView, titleBar, webView, errorView, loadingContainer, loading, publishButton, appBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
