/*
 * Base class for the data binding of the me_feedback_frag layout. It holds the title's left image
 * view and two bindable variables. Every factory method here resolves to the library's bind or
 * inflateInternal for that one layout, using the default component when none is given. The
 * abstract setters are implemented by a concrete binding class. The getters return the values
 * those setters store in viewModel and presenter.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackFragment;
import feedback2.FeedbackViewModel;

public abstract class FeedbackFragBinding
  extends ViewDataBinding
{
  @NonNull
  public final ImageView ivTitleLeft;
  @Bindable
  public FeedbackFragment.FeedbackClickHandler viewModel;
  @Bindable
  public FeedbackViewModel presenter;
  
  /**
   * localFieldCount is passed straight to ViewDataBinding. It sets how many observable fields the
   * concrete binding can register.
   */
  public FeedbackFragBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivTitleLeft)
  {
    super(bindingComponent, root, localFieldCount);
    this.ivTitleLeft = ivTitleLeft;
  }
  
  public static FeedbackFragBinding bindView(@NonNull View view)
  {
    return bindViewWithComponent(view, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FeedbackFragBinding bindViewWithComponent(@NonNull View view, @Nullable Object component)
  {
    // The library's bind returns the binding generated for this layout. The cast requires that
    // binding to extend this class.
    return (FeedbackFragBinding)bind(component, view, R.layout.me_feedback_frag);
  }
  
  @NonNull
  public static FeedbackFragBinding inflate(@NonNull LayoutInflater inflater)
  {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @NonNull
  public static FeedbackFragBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
  {
    // Inflates into root with the default component. root must be non-null if attachToRoot is
    // true.
    return inflateWithParentAndComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  @NonNull
  public static FeedbackFragBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component)
  {
    return (FeedbackFragBinding)inflateInternal(inflater, R.layout.me_feedback_frag, root, attachToRoot, component);
  }
  
  @Deprecated
  @NonNull
  public static FeedbackFragBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component)
  {
    // Inflates without a parent, so the layout's root params are not resolved against any
    // container.
    return (FeedbackFragBinding)inflateInternal(inflater, R.layout.me_feedback_frag, null, false, component);
  }
  
  @Nullable
  public FeedbackFragment.FeedbackClickHandler getViewModel()
  {
    return this.viewModel;
  }
  
  @Nullable
  public FeedbackViewModel getPresenter()
  {
    return this.presenter;
  }
  
  /**
   * Implemented by the concrete binding. The bindable fields above are what getViewModel and
   * getPresenter return.
   */
  public abstract void setViewModel(@Nullable FeedbackFragment.FeedbackClickHandler viewModel);
  
  public abstract void setPresenter(@Nullable FeedbackViewModel presenter);
}
