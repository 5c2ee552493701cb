/*
 * Binds the clip-video fragment layout: a CustomerClipMediaView, play and pause images, and two
 * nested bindings for the bottom bar and the timeline. bind resolves IDs in order and builds each
 * child binding from its container view, so the timeline binding is created only after the bottom
 * one succeeds. A missing view at either level raises NullPointerException with that view's
 * resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.thumb.CustomerClipMediaView;

/**
 * Binds the views of R.layout.fragment_clip_video that ClipVideoFragment uses.
 */
public final class ClipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomerClipMediaView clipMediaView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivPause;

  /**
   * Built by ClipLayoutBottomBinding.bind on the layout_bottom view.
   */
  @NonNull
  public final ClipLayoutBottomBinding layoutBottom;

  /**
   * Built by ClipLayoutTimelineBinding.bind on the layout_timeline view.
   */
  @NonNull
  public final ClipLayoutTimelineBinding layoutTimeline;

  private ClipBinding(@NonNull LinearLayout rootView, @NonNull CustomerClipMediaView clipMediaView, @NonNull ImageView ivPlay, @NonNull ImageView ivPause, @NonNull ClipLayoutBottomBinding layoutBottom, @NonNull ClipLayoutTimelineBinding layoutTimeline) {
    this.rootView = rootView;
    this.clipMediaView = clipMediaView;
    this.ivPlay = ivPlay;
    this.ivPause = ivPause;
    this.layoutBottom = layoutBottom;
    this.layoutTimeline = layoutTimeline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and attaches by hand only on request; attachToParent true with a null
   * parent throws in addView.
   */
  @NonNull
  public static ClipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup jumps past the constructor with id still set; for example, a missing
    // iv_pause stops the lookup before layout_bottom is ever examined.
    missingId: {
      id = R.id.clip_media_view;
      CustomerClipMediaView clipMediaView = ViewBindings.findChildViewById(rootView, id);
      if (clipMediaView == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottomView = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomView == null) {
        break missingId;
      }
      // A missing btn_delete inside the bottom bar throws from the nested bind, naming btn_delete
      // rather than layout_bottom.
      ClipLayoutBottomBinding layoutBottom = ClipLayoutBottomBinding.bind(layoutBottomView);

      id = R.id.layout_timeline;
      View layoutTimelineView = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimelineView == null) {
        break missingId;
      }
      ClipLayoutTimelineBinding layoutTimeline = ClipLayoutTimelineBinding.bind(layoutTimelineView);

      // rootView is cast to LinearLayout, which throws ClassCastException if the fragment layout's
      // root is another type.
      return new ClipBinding((LinearLayout) rootView, clipMediaView, ivPlay, ivPause, layoutBottom, layoutTimeline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
