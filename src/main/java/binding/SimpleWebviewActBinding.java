/*
 * Declares the typed views and the two bindable values of the web page layout. The setters are
 * left to the concrete class so that each assignment can mark its own dirty bit and schedule a
 * rebind; the getters only read the protected fields those setters write. Every static factory
 * ends in ViewDataBinding's inflateInternal or bind, which create the binding through the data
 * binding mapper and cast it to this type, using the default component unless one is passed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.accountcoreui.R;
import com.dorratec.accountcoreui.SimpleWebViewActivity;
import com.dorratec.component.widget.JSWebView;

/**
 * Data-binding base of R.layout.simple_webview_act (a web page with a title bar);
 * SimpleWebviewActBindingImpl fills it. Its variables: the back button's click handler and whether
 * the page uses the black look.
 */
public abstract class SimpleWebviewActBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleBar;

  @NonNull
  public final JSWebView webView;

  /**
   * Written by the subclass setter; a null value removes the back button's click listener on the
   * next rebind.
   */
  @Bindable
  protected SimpleWebViewActivity.BackClickListener mClick;

  /**
   * Defaults to false, the light look, until setIsBlackBg is called.
   */
  @Bindable
  protected boolean mIsBlackBg;

  protected SimpleWebviewActBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle, View titleBar, JSWebView web) {
    // _localFieldCount is the number of observables the subclass tracks; the four views come from
    // its mapped array.
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = ivBack;
    this.titleText = tvTitle;
    this.titleBar = titleBar;
    this.webView = web;
  }

  public abstract void setClick(@Nullable SimpleWebViewActivity.BackClickListener click);

  @Nullable
  public SimpleWebViewActivity.BackClickListener getClick() {
    return mClick;
  }

  public abstract void setIsBlackBg(boolean isBlackBg);

  public boolean getIsBlackBg() {
    return mIsBlackBg;
  }

  @NonNull
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.simple_webview_act, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static SimpleWebviewActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.simple_webview_act, null, false, bindingComponent);
  }

  public static SimpleWebviewActBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleWebviewActBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The cast assumes the mapper returns a subclass of this type for the layout id passed here.
    return (SimpleWebviewActBinding) bind(bindingComponent, view, R.layout.simple_webview_act);
  }
}
