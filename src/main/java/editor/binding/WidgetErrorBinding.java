/*
 * Wraps widget_error, a LinearLayout containing a retry button and a text label, with the root
 * exposed again as errorContent. bind looks up error_bt_retry, then takes errorContent from the
 * root, then looks up error_tv_content. It throws a NullPointerException naming the first ID that
 * is missing.
 */
package editor.binding;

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

import com.dorratec.editor.R;

public final class WidgetErrorBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button errorBtRetry;

  /**
   * The same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout errorContent;

  @NonNull
  public final TextView errorTvContent;

  public WidgetErrorBinding(@NonNull LinearLayout rootView, @NonNull Button errorBtRetry,
      @NonNull LinearLayout errorContent, @NonNull TextView errorTvContent) {
    this.rootView = rootView;
    this.errorBtRetry = errorBtRetry;
    this.errorContent = errorContent;
    this.errorTvContent = errorTvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetErrorBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the exception naming its ID.
    int id;
    missingId: {
      id = R.id.error_bt_retry;
      Button errorBtRetry = ViewBindings.findChildViewById(rootView, id);
      if (errorBtRetry == null) {
        break missingId;
      }

      // This cast sits between the two lookups. A missing error_bt_retry is therefore reported as
      // a missing ID even when the root is not a LinearLayout; ClassCastException can only occur
      // once that lookup has passed.
      LinearLayout errorContent = (LinearLayout) rootView;

      id = R.id.error_tv_content;
      TextView errorTvContent = ViewBindings.findChildViewById(rootView, id);
      if (errorTvContent == null) {
        break missingId;
      }

      // rootView and errorContent are the same LinearLayout.
      return new WidgetErrorBinding((LinearLayout) rootView, errorBtRetry, errorContent,
          errorTvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
