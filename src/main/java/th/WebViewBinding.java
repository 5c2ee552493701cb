/*
 * Ties the views of the simple web page layout to typed fields. inflate expands the layout and
 * hands its root to bind. bind looks up the title bar, left button, title text and web view by ID,
 * and builds the binding only when all four are found. A missing view ends the lookup at once with
 * a NullPointerException naming its resource.
 */
package th;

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

import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.activity_simple_webview that com.dorratec.playcommon.web.SimpleWebViewActivity uses.
 */
public final class WebViewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout titleBar;

  @NonNull
  public final ImageButton titleLeftBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after every view has been found, so no field is null.
   */
  private WebViewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout titleBar,
      @NonNull ImageButton titleLeftBtn, @NonNull TextView titleText, @NonNull WebView webview) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.titleLeftBtn = titleLeftBtn;
    this.titleText = titleText;
    this.webview = webview;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the layout gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so root is always the layout's own root and can go to
    // bind; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_simple_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first missing view;
    // e.g. a layout without the web view reaches the throw with id = R.id.webview.
    missingId: {
      id = R.id.title_bar;
      FrameLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      id = R.id.title_leftBtn;
      ImageButton titleLeftBtn = ViewBindings.findChildViewById(rootView, id);
      if (titleLeftBtn == null) {
        break missingId;
      }
      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }
      // The cast needs the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new WebViewBinding((LinearLayout) rootView, titleBar, titleLeftBtn, titleText, webview);
    }
    // getResourceName gives the full resource name of the missing view for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
