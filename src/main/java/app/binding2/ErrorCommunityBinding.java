/*
 * Binds the widget_error_community layout to a retry button, a content text and the root
 * LinearLayout, which is exposed twice, as rootView and as errorContent. bind checks the two child
 * lookups in order and throws NullPointerException naming the first id not found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class ErrorCommunityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button errorRetryButton;

  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorContentText;

  public ErrorCommunityBinding(@NonNull LinearLayout rootView, @NonNull Button errorBtRetry,
      @NonNull LinearLayout errorContent, @NonNull TextView errorTvContent) {
    this.rootView = rootView;
    this.errorRetryButton = errorBtRetry;
    this.errorContent = errorContent;
    this.errorContentText = errorTvContent;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorCommunityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorCommunityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root instead of the parent, so bind
    // receives the right view; addView then attaches it, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.widget_error_community, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorCommunityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.Id.error_bt_retry;
      Button errorBtRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorBtRetry == null) {
        break missingId;
      }

      // errorContent is the root itself, so it is cast rather than looked up, because
      // findChildViewById searches only below the given root. A root that is not a LinearLayout
      // throws ClassCastException here, after the retry button was found.
      LinearLayout errorContent = (LinearLayout) rootView;

      id = R.Id.error_tv_content;
      TextView errorTvContent = ViewBindings.findChildViewById(rootView, id);
      if (errorTvContent == null) {
        break missingId;
      }

      // Both the rootView and errorContent arguments are the same LinearLayout instance.
      return new ErrorCommunityBinding((LinearLayout) rootView, errorBtRetry, errorContent,
          errorTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
