/*
 * Abstract data-binding base for the me_feedback_choose_pop layout: a title row and text, a radio
 * group of choices inside a MaxHeightScrollView, and one bindable String, text. Every static
 * factory ends in ViewDataBinding.inflateInternal or bind with that layout id, and the result is
 * cast to this type. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent(). setText is left abstract, while getText just reads mText.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.view.MaxHeightScrollView;

public abstract class FeedbackChoosePopBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RadioGroup rgChoose;

  @NonNull
  public final MaxHeightScrollView svChoose;

  @NonNull
  public final TextView tvTitle;

  /**
   * Starts as null, so getText returns null before any value is stored.
   */
  @Bindable
  public String mText;

  public FeedbackChoosePopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llTitle, RadioGroup rgChoose, MaxHeightScrollView svChoose, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llTitle = llTitle;
    this.rgChoose = rgChoose;
    this.svChoose = svChoose;
    this.tvTitle = tvTitle;
  }

  public abstract void setText(@Nullable String text);

  @Nullable
  public String getText() {
    return mText;
  }

  @NonNull
  public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passes a null parent and false, so the popup root is inflated unattached.
    return (FeedbackChoosePopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_choose_pop, null, false, bindingComponent);
  }

  @NonNull
  public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (FeedbackChoosePopBinding) ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_choose_pop, root, attachToRoot, bindingComponent);
  }

  public static FeedbackChoosePopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackChoosePopBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the view having been inflated from me_feedback_choose_pop; the layout id
    // tells data binding which binding class to create.
    return (FeedbackChoosePopBinding)bind(bindingComponent, view, R.layout.me_feedback_choose_pop);
  }
}
