/*
 * Binds the view_live_state layout: a ConstraintLayout root with microphone, live-state and
 * wave-effect ImageViews and two TextViews for a state description and a time. The root also
 * serves as liveStateControl, so rootView and liveStateControl are the same object. Callers either
 * inflate, which always ends in bind, or call bind on a view that is already inflated. bind either
 * returns with every child found or throws NullPointerException naming the first missing one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;

public final class LiveStateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root instead of a lookup.
   */
  @NonNull
  public final ConstraintLayout liveStateControl;

  @NonNull
  public final ImageView microphoneIcon;

  @NonNull
  public final ImageView liveStateIcon;

  @NonNull
  public final ImageView waveEffectIcon;

  @NonNull
  public final TextView liveStateDescribeText;

  @NonNull
  public final TextView liveTimeText;

  public LiveStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLiveStateAndControl, @NonNull ImageView ivLiveMicrophone,
      @NonNull ImageView ivLiveState, @NonNull ImageView ivWaveEffect,
      @NonNull TextView tvLiveStateDescribe, @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.liveStateControl = clLiveStateAndControl;
    this.microphoneIcon = ivLiveMicrophone;
    this.liveStateIcon = ivLiveState;
    this.waveEffectIcon = ivWaveEffect;
    this.liveStateDescribeText = tvLiveStateDescribe;
    this.liveTimeText = tvLiveTime;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root; attaching is done
    // separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_live_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiveStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because the root is cast before any lookup, a non-ConstraintLayout root throws
      // ClassCastException at once, before any missing views are checked.
      ConstraintLayout clLiveStateAndControl = (ConstraintLayout) rootView;

      id = R.id.iv_live_microphone;
      ImageView ivLiveMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveMicrophone == null) {
        break missingId;
      }

      id = R.id.iv_live_state;
      ImageView ivLiveState = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveState == null) {
        break missingId;
      }

      id = R.id.iv_wave_effect;
      ImageView ivWaveEffect = ViewBindings.findChildViewById(rootView, id);
      if (ivWaveEffect == null) {
        break missingId;
      }

      id = R.id.tv_live_state_describe;
      TextView tvLiveStateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStateDescribe == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      return new LiveStateBinding((ConstraintLayout) rootView, clLiveStateAndControl,
          ivLiveMicrophone, ivLiveState, ivWaveEffect, tvLiveStateDescribe, tvLiveTime);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // the three ImageViews are found but tv_live_state_describe is not, the message names
    // tv_live_state_describe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
