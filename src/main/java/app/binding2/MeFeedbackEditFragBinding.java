/*
 * Declares the data-binding holder for the feedback editing layout: fifteen view references plus
 * two bindable model slots, an EditClickHandler and a FeedbackViewModel. The class is abstract;
 * the setters for both models are left to a subclass, while the getters read the public fields
 * directly. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * me_feedback_edit_frag layout, and every bind overload in ViewDataBinding.bind with the same
 * layout, using DataBindingUtil's default component unless one is passed.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.R;
import com.dorratec.community.me.help.FeedbackEditFragment;
import com.dorratec.community.me.help.view.AddImageRecyclerView;
import com.dorratec.community.me.help.view.ScrollEditText;
import feedback2.FeedbackViewModel;

public abstract class MeFeedbackEditFragBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContact;

  @NonNull
  public final ScrollEditText etContent;

  @NonNull
  public final ScrollEditText etContentDevice;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final EditText etTitleDevice;

  @NonNull
  public final FrameLayout flTitlebar;

  @NonNull
  public final ImageView ivTitlebarLeft;

  @NonNull
  public final AddImageRecyclerView rvImages;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvAdviceType;

  @NonNull
  public final TextView tvAppearRate;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceVersion;

  @NonNull
  public final TextView tvTitlebarCenter;

  /**
   * Public and mutable; it stays null until something assigns it, and getViewModel returns it
   * unchanged.
   */
  @Bindable
  public FeedbackEditFragment.EditClickHandler mViewModel;

  /**
   * Kept apart from mViewModel: that slot carries the click handler, this one the feedback content
   * model, and each has its own abstract setter.
   */
  @Bindable
  public FeedbackViewModel mContentModel;

  /**
   * The first three arguments go straight to ViewDataBinding; the view arguments are stored
   * without null checks, so their non-null guarantee rests on the caller.
   */
  public MeFeedbackEditFragBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContact, ScrollEditText etContent, ScrollEditText etContentDevice,
      EditText etTitle, EditText etTitleDevice, FrameLayout flTitlebar,
      ImageView ivTitlebarLeft, AddImageRecyclerView rvImages, ScrollView svContent,
      TextView tvAdviceType, TextView tvAppearRate, TextView tvCommit,
      TextView tvDeviceModel, TextView tvDeviceVersion, TextView tvTitlebarCenter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContact = etContact;
    this.etContent = etContent;
    this.etContentDevice = etContentDevice;
    this.etTitle = etTitle;
    this.etTitleDevice = etTitleDevice;
    this.flTitlebar = flTitlebar;
    this.ivTitlebarLeft = ivTitlebarLeft;
    this.rvImages = rvImages;
    this.svContent = svContent;
    this.tvAdviceType = tvAdviceType;
    this.tvAppearRate = tvAppearRate;
    this.tvCommit = tvCommit;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceVersion = tvDeviceVersion;
    this.tvTitlebarCenter = tvTitlebarCenter;
  }

  /**
   * Abstract, so the field is written only by a subclass implementation or by direct assignment to
   * the public field.
   */
  public abstract void setViewModel(@Nullable FeedbackEditFragment.EditClickHandler viewModel);

  @Nullable
  public FeedbackEditFragment.EditClickHandler getViewModel() {
    return mViewModel;
  }

  public abstract void setContentModel(@Nullable FeedbackViewModel contentModel);

  @Nullable
  public FeedbackViewModel getContentModel() {
    return mContentModel;
  }

  @NonNull
  public static MeFeedbackEditFragBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with no parent, so the root is neither given parent
    // layout params nor attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeFeedbackEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeFeedbackEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path reaches inflateInternal here or in the overload below; the two differ
    // only in the parent and attach flag they pass.
    return ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_edit_frag, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeFeedbackEditFragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.me_feedback_edit_frag, null, false, component);
  }

  public static MeFeedbackEditFragBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeFeedbackEditFragBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout ID as inflate, so bind and inflate agree on which layout this binding
    // covers; the result is cast to this class.
    return (MeFeedbackEditFragBinding)bind(component, view, R.layout.me_feedback_edit_frag);
  }
}
