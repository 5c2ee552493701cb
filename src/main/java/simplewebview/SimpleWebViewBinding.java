/*
 * Declares the views and bindable variables of the simple web view layout, plus the static
 * factories that inflate or bind it. The setters for the click listener and the dark-background
 * flag are left to the implementing class, which applies them to these views. Overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package simplewebview;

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

public abstract class SimpleWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View titleBar;

  @NonNull
  public final JSWebView webView;

  /**
   * These backing fields are read by the getters. Set them through setClick and setBlackBg so that
   * a rebind is scheduled.
   */
  @Bindable
  public SimpleWebViewActivity.ClickListener mClick;

  @Bindable
  public Boolean mBlackBg;

  /**
   * Stores the four view references supplied by the implementing class, in the order back image,
   * title text, title bar, web view.
   */
  public SimpleWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView titleText, View titleBar, JSWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.titleBar = titleBar;
    this.webView = webView;
  }

  public abstract void setClick(@Nullable SimpleWebViewActivity.ClickListener click);

  @Nullable
  public SimpleWebViewActivity.ClickListener getClick() {
    return mClick;
  }

  public abstract void setBlackBg(@Nullable Boolean blackBg);

  @Nullable
  public Boolean getBlackBg() {
    return mBlackBg;
  }

  @NonNull
  public static SimpleWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SimpleWebViewBinding>inflateInternal(inflater, R.layout.simple_webview_act, null, false, component);
  }

  @NonNull
  public static SimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SimpleWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleWebViewBinding>inflateInternal(inflater, R.layout.simple_webview_act, root, attachToRoot, component);
  }

  /**
   * Binds an already inflated simple_webview_act view and casts the result to this type.
   */
  public static SimpleWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (SimpleWebViewBinding)bind(component, view, R.layout.simple_webview_act);
  }
}
