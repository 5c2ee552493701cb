/*
 * Gathers the views of the inflated agreement layout: a bottom button, a scrollable web view, a
 * back button and a finish-all button, along with the ConstraintLayout root. bind checks the views
 * in field order, and the first one missing ends it with a NullPointerException that names its
 * resource.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.R;
import com.dorratec.playcommon.web.ScrollWebView;

/**
 * Binds the views of R.layout.activity_agreement that AgreementActivity uses.
 */
public final class ActivityAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  /**
   * A ScrollWebView from the playcommon module, not the platform WebView; the lookup assigns to
   * this type, so the web_view in the layout must be that class.
   */
  @NonNull
  public final ScrollWebView webView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button finishAllButton;

  private ActivityAgreementBinding(@NonNull ConstraintLayout rootView, @NonNull Button bottomButton, @NonNull ScrollWebView webView, @NonNull Button backButton, @NonNull Button finishAllButton) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.webView = webView;
    this.backButton = backButton;
    this.finishAllButton = finishAllButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives only layout params here; the root is attached afterwards when
    // attachToParent is set, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the view that was not
    // found. For example, if back_button is absent, the error names back_button even though the
    // two views before it were found.
    missingId: {
      id = R.id.bottom_button;
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.web_view;
      ScrollWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.back_button;
      Button backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.finish_all_button;
      Button finishAllButton = ViewBindings.findChildViewById(rootView, id);
      if (finishAllButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityAgreementBinding((ConstraintLayout) rootView, bottomButton, webView, backButton, finishAllButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
