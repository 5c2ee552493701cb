/*
 * Abstract data-binding holder for the me_feedback_detail_add_frag layout: a titlebar frame with a
 * left icon and centre title, plus a list container and its RecyclerView. It also carries one
 * bindable variable, a click handler type nested in FeedbackDetailAddFragment, stored in
 * mViewModel. setViewModel is abstract, so the concrete binding the library creates for this
 * layout supplies how the variable is stored and applied. The plain inflate and bind overloads
 * pass DataBindingUtil's default component to the deprecated overloads, which go through
 * ViewDataBinding by layout id.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackDetailAddFragment;

public abstract class FeedbackDetailAddBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final LinearLayout llListContainer;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * Holds the value the concrete setViewModel stores; it is null until that setter runs.
   */
  @Bindable
  public FeedbackDetailAddFragment.FeedbackDetailAddClickHandler mViewModel;

  public FeedbackDetailAddBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTitlebar, ImageView ivTitlebarLeft, LinearLayout llListContainer,
      RecyclerView rvList, TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.llListContainer = llListContainer;
    this.rvList = rvList;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  /**
   * Accepts null, which is the value getViewModel then returns.
   */
  public abstract void setViewModel(@Nullable FeedbackDetailAddFragment.FeedbackDetailAddClickHandler viewModel);

  @Nullable
  public FeedbackDetailAddFragment.FeedbackDetailAddClickHandler getViewModel() {
    // Returns the field as is, with no fallback, so callers must handle null before the variable
    // is set.
    return mViewModel;
  }

  @NonNull
  public static FeedbackDetailAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, the root element's layout params are not resolved; a non-null root with
    // attachToRoot true also adds the view to it.
    return ViewDataBinding.<FeedbackDetailAddBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always inflates detached, with no parent for layout params.
    return ViewDataBinding.<FeedbackDetailAddBinding>inflateInternal(inflater, R.layout.me_feedback_detail_add_frag, null, false, component);
  }

  @NonNull
  public static FeedbackDetailAddBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailAddBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from me_feedback_detail_add_frag, since the
    // library picks the binding by that layout id.
    return (FeedbackDetailAddBinding)bind(component, view, R.layout.me_feedback_detail_add_frag);
  }
}
