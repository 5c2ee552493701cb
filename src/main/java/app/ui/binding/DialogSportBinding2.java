/*
 * Holds typed references to the views of the dialog_sport layout, whose root is a LinearLayout: a
 * list, a divider, a lock layout, a next button, two checkboxes and a title bar. Both inflate
 * overloads build the view tree and pass it to bind. bind resolves every child once by ID. The
 * title bar is kept as its own WidgetTitleBarBinding rather than as a plain View.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.ui.R;

public final class DialogSportBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout lockLayout;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final CheckBox panCheck;

  @NonNull
  public final CheckBox pitchCheck;

  @NonNull
  public final WidgetTitleBarBinding widgetTitleBar;

  /**
   * bind passes views in this parameter order. The two CheckBox parameters share a type, so
   * swapping them in either place would compile and silently exchange the checkboxes.
   */
  public DialogSportBinding2(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull RecyclerView list, @NonNull LinearLayout lockLayout, @NonNull Button nextButton,
      @NonNull CheckBox panCheck, @NonNull CheckBox pitchCheck,
      @NonNull WidgetTitleBarBinding widgetTitleBar) {
    this.rootLayout = rootView;
    this.divider = divider;
    this.list = list;
    this.lockLayout = lockLayout;
    this.nextButton = nextButton;
    this.panCheck = panCheck;
    this.pitchCheck = pitchCheck;
    this.widgetTitleBar = widgetTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DialogSportBinding2 bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first missing view leaves the block and skips the
    // rest, so only a root that holds all seven children returns a binding.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.lock_layout;
      LinearLayout lockLayout = ViewBindings.findChildViewById(rootView, id);
      if (lockLayout == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.pan_check;
      CheckBox panCheck = ViewBindings.findChildViewById(rootView, id);
      if (panCheck == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.pitch_check;
      CheckBox pitchCheck = ViewBindings.findChildViewById(rootView, id);
      if (pitchCheck == null) {
        break missingId;
      }

      id = com.dorratec.zyplay.R.id.widget_title_bar;
      View widgetTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (widgetTitleBar == null) {
        break missingId;
      }
      // The title bar view goes through WidgetTitleBarBinding.bind, and the resulting binding, not
      // the raw view, is what gets stored.
      WidgetTitleBarBinding binding_widgetTitleBar = WidgetTitleBarBinding.bind(widgetTitleBar);

      // The cast requires a LinearLayout root; any other root fails with a ClassCastException even
      // when every child was found.
      return new DialogSportBinding2((LinearLayout) rootView, divider, list, lockLayout,
          nextButton, panCheck, pitchCheck, binding_widgetTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: without a next_button child, id still holds that ID on exit, so the message ends
    // with its resource name in package:type/entry form, ending in id/next_button.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogSportBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSportBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply the root's layout
    // params, while addView below does the attaching. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(com.dorratec.zyplay.R.layout.dialog_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
