/*
 * Declares the data-binding class for the me_feedback_detail_frag layout. Its final fields hold
 * the title bar parts, the three images and their container, and a StatusView. Four @Bindable
 * fields hold the handler, deal status, feedback and paging status. The class is abstract, so
 * instances come only from ViewDataBinding's inflate and bind calls, which pick the concrete class
 * for the layout id; the abstract setters are left to that concrete class.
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

import com.dorratec.community.R;
import com.dorratec.community.data.PagingRequestHelper;
import com.dorratec.community.data.database.model.Feedback;
import com.dorratec.community.list.StatusView;
import com.dorratec.community.me.help.FeedbackDetailFragment;
import com.dorratec.community.me.help.data.FeedbackSet;

public abstract class FeedbackDetailFragmentBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout titlebarFl;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView titlebarLeftIcon;

  @NonNull
  public final ImageView titlebarRightIcon;

  @NonNull
  public final LinearLayout imagesLayout;

  @NonNull
  public final StatusView statusView;

  @NonNull
  public final TextView titlebarCenterText;

  @Bindable
  public FeedbackDetailFragment.FeedbackDetailClickHandler mHandler;

  @Bindable
  public FeedbackSet.DealStatus mDealStatus;

  @Bindable
  public Feedback mFeedback;

  @Bindable
  public PagingRequestHelper.Status mStatus;

  public FeedbackDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout titlebarFl, ImageView imageOne, ImageView imageThree, ImageView imageTwo,
      ImageView titlebarLeftIcon, ImageView titlebarRightIcon, LinearLayout imagesLayout,
      StatusView statusView, TextView titlebarCenterText) {
    // The superclass keeps the binding component, root view and local field count; the view fields
    // below are then stored as passed, with no lookup or null check.
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebarFl = titlebarFl;
    this.imageOne = imageOne;
    this.imageThree = imageThree;
    this.imageTwo = imageTwo;
    this.titlebarLeftIcon = titlebarLeftIcon;
    this.titlebarRightIcon = titlebarRightIcon;
    this.imagesLayout = imagesLayout;
    this.statusView = statusView;
    this.titlebarCenterText = titlebarCenterText;
  }

  @Nullable
  public FeedbackDetailFragment.FeedbackDetailClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setHandler(@Nullable FeedbackDetailFragment.FeedbackDetailClickHandler handler);

  @Nullable
  public FeedbackSet.DealStatus getDealStatus() {
    return mDealStatus;
  }

  public abstract void setDealStatus(@Nullable FeedbackSet.DealStatus dealStatus);

  @Nullable
  public Feedback getFeedback() {
    return mFeedback;
  }

  public abstract void setFeedback(@Nullable Feedback feedback);

  @Nullable
  public PagingRequestHelper.Status getStatus() {
    return mStatus;
  }

  public abstract void setStatus(@Nullable PagingRequestHelper.Status status);

  @NonNull
  public static FeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The non-deprecated overloads fill in DataBindingUtil's default component and route to the
    // component-taking versions, so every inflation ends in inflateInternal with this layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root's layout attributes are not
    // turned into layout parameters from a container.
    return ViewDataBinding.<FeedbackDetailFragmentBinding>inflateInternal(inflater, R.layout.me_feedback_detail_frag, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FeedbackDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the attaching is left to inflateInternal, unlike the view-binding
    // classes, which add the root with addView themselves.
    return ViewDataBinding.<FeedbackDetailFragmentBinding>inflateInternal(inflater, R.layout.me_feedback_detail_frag, root, attachToRoot, component);
  }

  public static FeedbackDetailFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedbackDetailFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's static bind with this layout id and casts the result; unlike
    // the view-binding classes, this method does no child lookups and has no missing-view error of
    // its own, and a null result passes the cast unchanged.
    return (FeedbackDetailFragmentBinding)bind(component, view, R.layout.me_feedback_detail_frag);
  }
}
