/*
 * Abstract data-binding base for the widget_dialog_line layout. Every factory here resolves a
 * component, using the library default when none is given, and then hands off to
 * ViewDataBinding.inflateInternal or bind with this layout's id, which yields the concrete
 * binding. A separate dialog binding embeds one of these as its line field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.zyplay.R;

public abstract class WidgetDialogLineBinding extends ViewDataBinding {
  public WidgetDialogLineBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // _localFieldCount is the number of observable fields the subclass tracks. It is passed
    // through to the base class unchanged.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static WidgetDialogLineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WidgetDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogLineBinding>inflateInternal(inflater, R.layout.widget_dialog_line, null, false, component);
  }

  @NonNull
  public static WidgetDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WidgetDialogLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WidgetDialogLineBinding>inflateInternal(inflater, R.layout.widget_dialog_line, root, attachToRoot, component);
  }

  public static WidgetDialogLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WidgetDialogLineBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the data-binding library which binding class to build for the view. The
    // result is cast to this type.
    return (WidgetDialogLineBinding)bind(component, view, R.layout.widget_dialog_line);
  }
}
