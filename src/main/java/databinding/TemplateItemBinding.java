/*
 * Looks up seventeen child views of one item layout by ID and keeps them as final fields next to
 * the LinearLayout root, so item code can reach each view without its own lookups. Both inflate
 * overloads create the layout and pass its root to bind, and bind can also be called on a root
 * that was inflated elsewhere. bind checks the IDs in a fixed order and builds the object only
 * when every one is found; otherwise it throws. Instances hold no other state, and nothing changes
 * after construction.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.editor.widget.RingProgressBar;
import com.dorratec.zyplayer.ExoVideoView;

/**
 * Binds the views of R.layout.item_template_list_layout that TemplateListAdapter uses.
 */
public final class TemplateItemBinding implements ViewBinding {
  /**
   * The inflated root itself; it stays private and is reached only through getRoot, which returns
   * it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExoVideoView videoView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FrameLayout videoContainer;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View coverView;

  @NonNull
  public final RingProgressBar downloadProgress;

  @NonNull
  public final TextView downloadDoneIcon;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView sizeView;

  @NonNull
  public final View tipView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final FrameLayout clickArea;

  @NonNull
  public final TextView ratioText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView countText;

  /**
   * Private, so bind is the only way to get an instance, and each field is set to a view that was
   * actually found.
   */
  private TemplateItemBinding(@NonNull LinearLayout rootView, @NonNull ExoVideoView videoView, @NonNull LinearLayout container, @NonNull FrameLayout videoContainer, @NonNull ConstraintLayout coverLayout, @NonNull ConstraintLayout contentLayout, @NonNull View coverView, @NonNull RingProgressBar downloadProgress, @NonNull TextView downloadDoneIcon, @NonNull ImageView playIcon, @NonNull TextView titleView, @NonNull TextView sizeView, @NonNull View tipView, @NonNull ProgressBar loadingBar, @NonNull FrameLayout clickArea, @NonNull TextView ratioText, @NonNull TextView durationText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.container = container;
    this.videoContainer = videoContainer;
    this.coverLayout = coverLayout;
    this.contentLayout = contentLayout;
    this.coverView = coverView;
    this.downloadProgress = downloadProgress;
    this.downloadDoneIcon = downloadDoneIcon;
    this.playIcon = playIcon;
    this.titleView = titleView;
    this.sizeView = sizeView;
    this.tipView = tipView;
    this.loadingBar = loadingBar;
    this.clickArea = clickArea;
    this.ratioText = ratioText;
    this.durationText = durationText;
    this.countText = countText;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which matches the cast made in bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams until the caller adds it to some
   * parent.
   */
  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because parent.addView is
   * then called on it.
   */
  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, because with true LayoutInflater
    // returns the parent rather than the new root, and bind would then search the wrong view. The
    // parent is still passed so that it can generate the root's LayoutParams.
    View root = inflater.inflate(R.layout.item_template_list_layout, parent, false);
    // Attaching after inflation adds the root as the last child of parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds all seventeen IDs. The root must be a LinearLayout; any
   * other root type fails at the cast with ClassCastException, after all lookups have succeeded.
   */
  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup breaks out of this block, so falling out of it is the failure path; success
    // returns from inside.
    missingId: {
      // Each step assigns id before its lookup. At a break, id therefore names the one view that
      // was missing, and the later lookups are skipped.
      id = R.id.video_view;
      ExoVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.video_container;
      FrameLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.cover_view;
      View coverView = ViewBindings.findChildViewById(rootView, id);
      if (coverView == null) {
        break missingId;
      }

      id = R.id.download_progress;
      RingProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.download_done_icon;
      TextView downloadDoneIcon = ViewBindings.findChildViewById(rootView, id);
      if (downloadDoneIcon == null) {
        break missingId;
      }

      id = R.id.play_icon;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }

      // Example: if the layout lacks title_view, the nine lookups above succeed, id holds
      // R.id.title_view, and the error message ends with the entry name title_view.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.size_view;
      TextView sizeView = ViewBindings.findChildViewById(rootView, id);
      if (sizeView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      View tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      id = R.id.loading_bar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.click_area;
      FrameLayout clickArea = ViewBindings.findChildViewById(rootView, id);
      if (clickArea == null) {
        break missingId;
      }

      id = R.id.ratio_text;
      TextView ratioText = ViewBindings.findChildViewById(rootView, id);
      if (ratioText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned views, which is what lets the fields be
      // @NonNull.
      return new TemplateItemBinding((LinearLayout) rootView, videoView, container, videoContainer, coverLayout, contentLayout, coverView, downloadProgress, downloadDoneIcon, playIcon, titleView, sizeView, tipView, loadingBar, clickArea, ratioText, durationText, countText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is thrown rather than left as a null field, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
