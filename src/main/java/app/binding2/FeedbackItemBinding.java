/*
 * Declares a data binding for the me_feedback_item layout: three child views plus two bindable
 * values, a deal status and a content string. Unlike the other bindings it extends
 * ViewDataBinding, so inflating and binding go through the data binding library's inflateInternal
 * and bind helpers rather than id lookups written here. The setters are abstract, and the getters
 * just read the public fields, which stay null until something assigns them. Overloads without a
 * component fall back to DataBindingUtil.getDefaultComponent().
 */
package app.binding2;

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

import com.dorratec.community.R;
import com.dorratec.community.me.help.data.FeedbackSet;

public abstract class FeedbackItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView goIcon;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * Read back by getDealStatus; null until a value is assigned.
   */
  @Bindable
  public FeedbackSet.DealStatus mDealStatus;

  @Bindable
  public String mContent;

  /**
   * Takes the three views already resolved; the first three parameters go straight to
   * ViewDataBinding.
   */
  public FeedbackItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView goIcon, TextView statusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.goIcon = goIcon;
    this.statusText = statusText;
    this.titleText = titleText;
  }

  public abstract void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus);

  @Nullable
  public FeedbackSet.DealStatus getDealStatus() {
    return mDealStatus;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    return mContent;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates me_feedback_item, optionally attached to root, and returns the
    // binding created for that layout.
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackItemBinding>inflateInternal(inflater, R.layout.me_feedback_item, null, false, component);
  }

  public static FeedbackItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding for it; the cast assumes the view
    // was inflated from me_feedback_item.
    return (FeedbackItemBinding)bind(component, view, R.layout.me_feedback_item);
  }
}
