/*
 * Holds a data-binding layout with three ImageViews in a LinearLayout row, plus two bindable
 * variables: a Feedback.Extras value and a click handler. Every inflate and bind overload ends in
 * a ViewDataBinding call given the same layout resource. Overloads without a component argument
 * fill in DataBindingUtil's default component. The setters are abstract, so a concrete subclass
 * supplies the code that stores each variable, while the getters here return the fields as they
 * are.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.me.help.FeedbackEditAddFragment;

public abstract class FeedbackDetailAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final LinearLayout images;

  /**
   * Starts as null, and getExtras returns it as is.
   */
  @Bindable
  public Feedback.Extras mExtras;

  @Bindable
  public FeedbackEditAddFragment.FeedbackEditAddClickHandler mHandler;

  /**
   * _localFieldCount goes to the ViewDataBinding base together with the component and root view,
   * and the four views are stored as given.
   */
  public FeedbackDetailAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageOne, ImageView imageThree, ImageView imageTwo, LinearLayout images) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.images = images;
  }

  public abstract void setExtras(@Nullable Feedback.Extras extras);

  @Nullable
  public Feedback.Extras getExtras() {
    return mExtras;
  }

  public abstract void setHandler(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler handler);

  @Nullable
  public FeedbackEditAddFragment.FeedbackEditAddClickHandler getHandler() {
    return mHandler;
  }

  @NonNull
  public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailAddItemBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FeedbackDetailAddItemBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_item, null, false, component);
  }

  public static FeedbackDetailAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDetailAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this view and layout id, and the cast expects it to
    // be this class for me_feedback_detail_add_item.
    return (FeedbackDetailAddItemBinding)bind(component, view, R.layout.me_feedback_detail_add_item);
  }
}
