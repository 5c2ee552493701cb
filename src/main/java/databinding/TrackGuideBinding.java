/*
 * Holds the five views of a guide dialog layout under a LinearLayout root: a check box, two
 * buttons, a text and a paging view. A caller either inflates the layout or binds an existing
 * root. bind looks up each ID in field order and continues only while each one is found. The first
 * missing ID ends the lookups and is named in a NullPointerException, so a returned object always
 * has all five views.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.playcommon.widget.viewgroup.GalleryViewPager;
import com.dorratec.zyplay.R;

/**
 * Binds the views of R.layout.dialog_camera_track_guide that TrackGuideDialogFragment uses.
 */
public final class TrackGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button nextButton;

  /**
   * A TextView, though named as a button; it can take click listeners like any View.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView guideText;

  /**
   * The paging view is only found by ID here; nothing in this class sets its adapter or pages.
   */
  @NonNull
  public final GalleryViewPager viewPager;

  private TrackGuideBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox, @NonNull Button nextButton, @NonNull TextView skipButton, @NonNull TextView guideText, @NonNull GalleryViewPager viewPager) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
    this.guideText = guideText;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrackGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrackGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation, so the root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.dialog_camera_track_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrackGuideBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the one view that was not
      // found.
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.guide_text;
      TextView guideText = ViewBindings.findChildViewById(rootView, id);
      if (guideText == null) {
        break missingId;
      }

      // The generic lookup casts to the declared variable type, so a view_pager of another class
      // throws ClassCastException here rather than breaking.
      id = R.id.view_pager;
      GalleryViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Example: if only guide_text is missing, three lookups succeed, the fourth breaks, and this
      // constructor is never reached.
      return new TrackGuideBinding((LinearLayout) rootView, checkBox, nextButton, skipButton, guideText, viewPager);
    }
    // In that example id still holds R.id.guide_text, and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
