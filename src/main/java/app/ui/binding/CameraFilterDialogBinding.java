/*
 * Gives typed access to the camera filter dialog: a radio group and a title bar, where the title
 * bar is held as its own WidgetTitleBarBinding. inflate creates the root detached, attaches it if
 * asked, and then calls bind. bind resolves both children or throws, naming the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class CameraFilterDialogBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadioGroup filterRadioGroup;

  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  public CameraFilterDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RadioGroup filterRadioGroup, @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootView = rootView;
    this.filterRadioGroup = filterRadioGroup;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects; it
    // is attached manually afterwards.
    View root = inflater.inflate(R.layout.dialog_camera_filter, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_radioGroup;
      // findChildViewById is generic, so the result type is inferred from the variable and no cast
      // is written.
      RadioGroup filterRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterRadioGroup == null) {
        break missingId;
      }

      id = R.id.widget_title_bar;
      // The title bar is found as a plain View so that WidgetTitleBarBinding.bind can resolve its
      // own children, which can throw too.
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // The cast requires the layout root to be a LinearLayout.
      return new CameraFilterDialogBinding((LinearLayout) rootView, filterRadioGroup,
          binding_widgetTitleBar);
    }
    // Example: if filter_radioGroup is found but widget_title_bar is not, the message ends in that
    // view's id/widget_title_bar resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
