/*
 * View binding for fragment_base_status, a FrameLayout that holds three included widgets for the
 * empty, error and loading states. bind looks up each include by id in a fixed order and wraps it
 * in its own binding as soon as it is found. It builds the object only when all three lookups
 * succeed. The first id not found is reported in a NullPointerException. inflate always inflates
 * detached and then adds the root to the parent itself when asked.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

public final class BaseStatusBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  /**
   * The same object as rootView, because bind passes the root FrameLayout for both.
   */
  @NonNull
  public final FrameLayout flAll;

  @NonNull
  public final EmptyCommunityBinding widgetEmpty;

  @NonNull
  public final ErrorCommunityBinding widgetError;

  @NonNull
  public final LoadingCommunityBinding widgetLoadingCommunity;

  public BaseStatusBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flAll,
      @NonNull EmptyCommunityBinding widgetEmpty, @NonNull ErrorCommunityBinding widgetError,
      @NonNull LoadingCommunityBinding widgetLoadingCommunity) {
    this.rootView = rootView;
    this.flAll = flAll;
    this.widgetEmpty = widgetEmpty;
    this.widgetError = widgetError;
    this.widgetLoadingCommunity = widgetLoadingCommunity;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root instead of the parent. The
    // parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_base_status, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseStatusBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this block with id holding the first missing view's id, which the code after
    // the block reports.
    missingId: {
      // Casting up front throws ClassCastException if the root is not a FrameLayout, before any
      // lookup is made.
      FrameLayout rootView1 = (FrameLayout) rootView;

      id = R.id.widget_empty;
      View widgetEmpty = ViewBindings.findChildViewById(rootView, id);
      if (widgetEmpty == null) {
        break missingId;
      }
      // Each child binding is built as soon as its view is found, before the later lookups run.
      EmptyCommunityBinding binding_widgetEmpty = EmptyCommunityBinding.bind(widgetEmpty);

      id = R.id.widget_error;
      View widgetError = ViewBindings.findChildViewById(rootView, id);
      if (widgetError == null) {
        break missingId;
      }
      ErrorCommunityBinding binding_widgetError = ErrorCommunityBinding.bind(widgetError);

      id = R.id.widget_loading_community;
      View widgetLoadingCommunity = ViewBindings.findChildViewById(rootView, id);
      if (widgetLoadingCommunity == null) {
        break missingId;
      }
      LoadingCommunityBinding binding_widgetLoadingCommunity = LoadingCommunityBinding.bind(widgetLoadingCommunity);

      return new BaseStatusBinding(rootView1, rootView1, binding_widgetEmpty, binding_widgetError,
          binding_widgetLoadingCommunity);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
