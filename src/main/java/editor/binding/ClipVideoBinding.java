/*
 * Wraps the fragment_clip_video layout: a CustomerClipMediaView, two cut images, a clip title
 * include and a time bar include. inflate builds the view tree and bind resolves each child by id.
 * Either every required view is present and a binding is returned, or an exception names the first
 * missing id. Both includes become their own binding objects, and getRoot gives the outer
 * FrameLayout.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.clip.thumb.CustomerClipMediaView;

public final class ClipVideoBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomerClipMediaView clipVideo;

  @NonNull
  public final ImageView cutNormalImage;

  @NonNull
  public final ImageView cutImage;

  @NonNull
  public final ItemClipTitleBinding clipTitle;

  @NonNull
  public final ItemTimeHorizontalBinding timeHorizontal;

  /**
   * imgCut and imgCutNormal are both ImageViews and arrive in that order while their fields are
   * declared the other way round, so check assignments carefully when editing; a swap compiles
   * silently.
   */
  public ClipVideoBinding(@NonNull FrameLayout rootView,
      @NonNull CustomerClipMediaView customerClipVideo, @NonNull ImageView imgCut,
      @NonNull ImageView imgCutNormal, @NonNull ItemClipTitleBinding itemClipTitle,
      @NonNull ItemTimeHorizontalBinding itemTimeHorizontal) {
    this.rootView = rootView;
    this.clipVideo = customerClipVideo;
    this.cutImage = imgCut;
    this.cutNormalImage = imgCutNormal;
    this.clipTitle = itemClipTitle;
    this.timeHorizontal = itemTimeHorizontal;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it only on request, so true needs a real
    // parent.
    View root = inflater.inflate(R.layout.fragment_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipVideoBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Checks run in this order and stop at the first null, leaving id on the view that failed.
    missingId: {
      id = R.id.customer_clip_video;
      CustomerClipMediaView customerClipVideo = ViewBindings.findChildViewById(rootView, id);
      if (customerClipVideo == null) {
        break missingId;
      }

      id = R.id.img_cut;
      ImageView imgCut = ViewBindings.findChildViewById(rootView, id);
      if (imgCut == null) {
        break missingId;
      }

      id = R.id.img_cut_normal;
      ImageView imgCutNormal = ViewBindings.findChildViewById(rootView, id);
      if (imgCutNormal == null) {
        break missingId;
      }

      id = R.id.item_clip_title;
      View itemClipTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemClipTitle == null) {
        break missingId;
      }
      // Both include roots are null-checked as plain Views before their binding classes wrap them.
      ItemClipTitleBinding binding_itemClipTitle = ItemClipTitleBinding.bind(itemClipTitle);

      id = R.id.item_time_horizontal;
      View itemTimeHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (itemTimeHorizontal == null) {
        break missingId;
      }
      ItemTimeHorizontalBinding binding_itemTimeHorizontal = ItemTimeHorizontalBinding.bind(itemTimeHorizontal);

      // The layout root must be a FrameLayout for this cast to succeed.
      return new ClipVideoBinding((FrameLayout) rootView, customerClipVideo, imgCut, imgCutNormal,
          binding_itemClipTitle, binding_itemTimeHorizontal);
    }
    // The int id from the failed step becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
