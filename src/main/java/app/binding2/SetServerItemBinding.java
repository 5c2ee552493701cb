/*
 * Declares the data binding for the set_server_item layout: a server name text view plus two
 * bindable values, selected and server. It is abstract; the setters for both values are left to a
 * subclass. The inflate and bind overloads without a component use the default binding component,
 * and the deprecated overloads take one directly. Each path ends in ViewDataBinding, which builds
 * the binding for set_server_item.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;

public abstract class SetServerItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView serverView;

  /**
   * Read by isSelected; it is public, but it is meant to be set through setSelected.
   */
  @Bindable
  public boolean selected;

  /**
   * Nullable server text, read by getServer and meant to be set through setServer.
   */
  @Bindable
  public String server;

  /**
   * The base class receives the binding component, the root view and the count of local fields it
   * tracks; only the text view is stored here.
   */
  public SetServerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvServer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serverView = tvServer;
  }

  /**
   * Abstract, so every concrete binding must write selected and apply it to the views.
   */
  public abstract void setSelected(boolean selected);

  public boolean isSelected() {
    return selected;
  }

  /**
   * Abstract; null is allowed, as the annotation shows.
   */
  public abstract void setServer(@Nullable String server);

  @Nullable
  public String getServer() {
    return server;
  }

  @NonNull
  public static SetServerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, using the given component for binding.
    return ViewDataBinding.<SetServerItemBinding>inflateInternal(inflater, R.layout.set_server_item, null, false, component);
  }

  @NonNull
  public static SetServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SetServerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view bindings in this package, attaching and instantiating are left to
    // ViewDataBinding, which receives root and attachToRoot.
    return ViewDataBinding.<SetServerItemBinding>inflateInternal(inflater, R.layout.set_server_item, root, attachToRoot, component);
  }

  public static SetServerItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetServerItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind resolves the binding for the set_server_item layout, and the
    // result is cast to this type.
    return (SetServerItemBinding)bind(component, view, R.layout.set_server_item);
  }
}
