/*
 * Wraps the activity_choosen_next layout, which holds a main frame, a display view, three included
 * sub-layouts, two text labels, a title bar and two plain views. inflate creates the tree from
 * that layout and hands the root to bind. bind resolves every required child in a fixed order.
 * Included layouts are converted to their own binding objects before being stored. Any missing id
 * stops the process with an exception carrying that id's resource name. Otherwise a binding is
 * built whose fields give typed access to every view, with getRoot returning the outer
 * FrameLayout.
 */
package editor.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.editor.R;
import com.dorratec.mediaedit.edit.ZyDisplayWrapperView;

public final class ChosenNextBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView frameEffectText;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView maxVideoListTimeText;

  @NonNull
  public final ZyDisplayWrapperView displayView;

  @NonNull
  public final FilterPercentItemBinding filterPercent;

  @NonNull
  public final ItemControlPlayBinding controlPlay;

  @NonNull
  public final View screenContainer;

  @NonNull
  public final VideoVolumeLayoutBinding videoVolume;

  @NonNull
  public final View preventTouchView;

  @NonNull
  public final WidgetSupportTitlebarBinding titleBar;

  /**
   * Parameters come in alphabetical id order, not field order, and several share a type (two
   * TextViews, two plain Views, two FrameLayouts counting the root), so the compiler cannot catch
   * a swapped argument; keep this signature and the call in bind in step.
   */
  public ChosenNextBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flMain,
      @NonNull FilterPercentItemBinding frameFilterPercnt,
      @NonNull VideoVolumeLayoutBinding frameVideoVolume, @NonNull ZyDisplayWrapperView gpuview,
      @NonNull ItemControlPlayBinding itemControlPlay, @NonNull View screenContain,
      @NonNull TextView tvFrameEffect, @NonNull TextView tvMaxVideoListTime,
      @NonNull View viewPreventTouch, @NonNull WidgetSupportTitlebarBinding widgetSupportTitlebar) {
    this.rootView = rootView;
    this.frameEffectText = tvFrameEffect;
    this.mainFrame = flMain;
    this.maxVideoListTimeText = tvMaxVideoListTime;
    this.displayView = gpuview;
    this.filterPercent = frameFilterPercnt;
    this.controlPlay = itemControlPlay;
    this.screenContainer = screenContain;
    this.videoVolume = frameVideoVolume;
    this.preventTouchView = viewPreventTouch;
    this.titleBar = widgetSupportTitlebar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChosenNextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChosenNextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches on its own; the view is added to parent only through addView when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_choosen_next, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChosenNextBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id.
    int id;
    // Each branch reassigns id before its lookup, so a break leaves id naming exactly the view
    // that failed; earlier bindings already built are simply discarded.
    missingId: {
      id = R.id.fl_main;
      FrameLayout flMain = ViewBindings.findChildViewById(rootView, id);
      if (flMain == null) {
        break missingId;
      }

      id = R.id.frame_filter_percnt;
      // Included layouts are found as plain Views first and only then wrapped, so the null check
      // runs on the include root before its binding class sees it.
      View frameFilterPercnt = ViewBindings.findChildViewById(rootView, id);
      if (frameFilterPercnt == null) {
        break missingId;
      }
      FilterPercentItemBinding binding_frameFilterPercnt = FilterPercentItemBinding.bind(frameFilterPercnt);

      id = R.id.frame_video_volume;
      View frameVideoVolume = ViewBindings.findChildViewById(rootView, id);
      if (frameVideoVolume == null) {
        break missingId;
      }
      VideoVolumeLayoutBinding binding_frameVideoVolume = VideoVolumeLayoutBinding.bind(frameVideoVolume);

      id = R.id.gpuview;
      // findChildViewById returns a generic type that is assigned straight to
      // ZyDisplayWrapperView, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view exception.
      ZyDisplayWrapperView gpuview = ViewBindings.findChildViewById(rootView, id);
      if (gpuview == null) {
        break missingId;
      }

      id = R.id.item_control_play;
      View itemControlPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemControlPlay == null) {
        break missingId;
      }
      ItemControlPlayBinding binding_itemControlPlay = ItemControlPlayBinding.bind(itemControlPlay);

      id = R.id.screen_contain;
      // screenContain and viewPreventTouch are kept as plain Views, so only their presence is
      // checked, not their class.
      View screenContain = ViewBindings.findChildViewById(rootView, id);
      if (screenContain == null) {
        break missingId;
      }

      id = R.id.tv_frame_effect;
      TextView tvFrameEffect = ViewBindings.findChildViewById(rootView, id);
      if (tvFrameEffect == null) {
        break missingId;
      }

      id = R.id.tv_max_video_list_time;
      TextView tvMaxVideoListTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxVideoListTime == null) {
        break missingId;
      }

      id = R.id.view_prevent_touch;
      View viewPreventTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewPreventTouch == null) {
        break missingId;
      }

      id = R.id.widget_support_titlebar;
      View widgetSupportTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (widgetSupportTitlebar == null) {
        break missingId;
      }
      WidgetSupportTitlebarBinding binding_widgetSupportTitlebar = WidgetSupportTitlebarBinding.bind(widgetSupportTitlebar);

      // The root must be a FrameLayout for this cast to succeed; the argument order here mirrors
      // the constructor's alphabetical parameters.
      return new ChosenNextBinding((FrameLayout) rootView, flMain, binding_frameFilterPercnt,
          binding_frameVideoVolume, gpuview, binding_itemControlPlay, screenContain,
          tvFrameEffect, tvMaxVideoListTime, viewPreventTouch, binding_widgetSupportTitlebar);
    }
    // id still holds the failed lookup, and getResourceName gives its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
