/*
 * Abstract data-binding holder for the base_load_more_view layout, exposing its one LoadMoreView
 * child as a final field. The two plain inflate overloads and the one-argument bind pass
 * DataBindingUtil's default component to the deprecated overloads that take a component. Those
 * overloads hand the layout id to ViewDataBinding, which lets the data-binding library create the
 * concrete binding for that layout.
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
import com.dorratec.playcommon.widget.viewgroup.LoadMoreView;

public abstract class BaseLoadMoreViewBinding extends ViewDataBinding {
  @NonNull
  public final LoadMoreView loadMoreView;

  public BaseLoadMoreViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadMoreView loadMoreView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loadMoreView = loadMoreView;
  }

  @NonNull
  public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view; with a root and attachToRoot
    // true, the view is added to that root.
    return ViewDataBinding.<BaseLoadMoreViewBinding>inflateInternal(inflater, R.layout.base_load_more_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static BaseLoadMoreViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root element's layout params are not resolved against any
    // container.
    return ViewDataBinding.<BaseLoadMoreViewBinding>inflateInternal(inflater, R.layout.base_load_more_view, null, false, component);
  }

  @NonNull
  public static BaseLoadMoreViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static BaseLoadMoreViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from base_load_more_view; the library looks up the
    // binding by that layout id.
    return (BaseLoadMoreViewBinding)bind(component, view, R.layout.base_load_more_view);
  }
}
