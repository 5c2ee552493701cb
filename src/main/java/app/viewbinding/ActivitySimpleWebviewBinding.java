/*
 * Binds the simple web view layout, a LinearLayout root with a FrameLayout, an ImageButton, a
 * TextView and a WebView below it, to typed final fields. inflate creates the layout and passes it
 * to bind, which looks up each required child by id and either builds the binding or throws naming
 * the first id it could not find.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;

@SuppressWarnings("all")
public final class ActivitySimpleWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  public ActivitySimpleWebviewBinding(@NonNull LinearLayout root,
      @NonNull FrameLayout titleBar, @NonNull ImageButton titleLeftButton,
      @NonNull TextView titleText, @NonNull WebView webView) {
    this.root = root;
    this.titleBar = titleBar;
    this.titleLeftButton = titleLeftButton;
    this.titleText = titleText;
    this.webView = webView;
  }

  /**
   * Returns the same object as getRoot, typed as LinearLayout.
   */
  @NonNull
  public LinearLayout getRootLayout() {
    return root;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so bind always receives the
    // layout's own root rather than the parent; attachToParent true with a null parent throws
    // NullPointerException from addView.
    View root = inflater.inflate(R.layout.activity_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleWebviewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that finds nothing breaks out of this labelled block with id still holding that
    // view's id, which is turned into its resource name for the exception; views are checked in a
    // fixed order, so only the first missing one is reported.
    missingId: {
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.title_leftBtn;
      ImageButton titleLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivitySimpleWebviewBinding((LinearLayout) rootView, titleBar, titleLeftButton,
          titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
