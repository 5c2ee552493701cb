/*
 * Abstract data-binding class for the base_load_empty_view layout, exposing one view, emptyView.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Every bind
 * overload ends in ViewDataBinding.bind with that layout id. When the caller gives no binding
 * component, the default one from DataBindingUtil is filled in.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

public abstract class BaseLoadEmptyViewBinding extends ViewDataBinding {
  @NonNull
  public final View emptyView;

  public BaseLoadEmptyViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once from the view the subclass maps out of the layout, and never changed after that.
    this.emptyView = emptyView;
  }

  @NonNull
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view comes
    // back detached.
    return ViewDataBinding.<BaseLoadEmptyViewBinding>inflateInternal(inflater, R.layout.base_load_empty_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static BaseLoadEmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is returned detached with no parent layout
    // parameters.
    return ViewDataBinding.<BaseLoadEmptyViewBinding>inflateInternal(inflater, R.layout.base_load_empty_view, null, false, component);
  }

  public static BaseLoadEmptyViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseLoadEmptyViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind is given this class's layout id.
    return (BaseLoadEmptyViewBinding)bind(component, view, R.layout.base_load_empty_view);
  }
}
