/*
 * Declares the data-binding class for the me_feedback_edit_add_frag layout: six typed view fields
 * plus a bindable presenter that a concrete subclass handles through setPresenter. Every inflate
 * and bind overload ends in ViewDataBinding, either inflateInternal or bind, with the layout id
 * and a binding component. The overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackEditAddFragment;
import com.dorratec.community.me.help.view.AddImageRecyclerView;
import com.dorratec.community.me.help.view.ScrollEditText;

public abstract class FeedbackEditAddFragBinding extends ViewDataBinding {
  @NonNull
  public final ScrollEditText etDes;

  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final AddImageRecyclerView rvImages;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTitlebarCenter;

  @Bindable
  public FeedbackEditAddFragment.FeedbackEditAddClickHandler mPresenter;

  /**
   * The base constructor receives the binding component, the root view and the local field count;
   * the six view fields are only stored here.
   */
  public FeedbackEditAddFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollEditText etDes, FrameLayout flTitlebar, ImageView ivTitlebarLeft,
      AddImageRecyclerView rvImages, TextView tvCommit, TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etDes = etDes;
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.rvImages = rvImages;
    this.tvCommit = tvCommit;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  /**
   * Abstract, so the concrete subclass supplies how a presenter is stored and applied.
   */
  public abstract void setPresenter(@Nullable FeedbackEditAddFragment.FeedbackEditAddClickHandler presenter);

  @Nullable
  public FeedbackEditAddFragment.FeedbackEditAddClickHandler getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes to the deprecated component overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the type argument gives the
    // FeedbackEditAddFragBinding return type without a cast.
    return ViewDataBinding.<FeedbackEditAddFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, null, false, component);
  }

  @NonNull
  public static FeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same path as the overload above, but keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackEditAddFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedbackEditAddFragBinding>inflateInternal(inflater, R.layout.me_feedback_edit_add_frag, root, attachToRoot, component);
  }

  public static FeedbackEditAddFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackEditAddFragBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime's static bind takes the component, the view and the layout id, and its general
    // ViewDataBinding result is cast to this class.
    return (FeedbackEditAddFragBinding)bind(component, view, R.layout.me_feedback_edit_add_frag);
  }
}
