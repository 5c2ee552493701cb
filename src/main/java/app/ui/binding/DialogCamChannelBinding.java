/*
 * Binds the views of the dialog_cam_channel layout to typed fields so callers can reach them
 * without repeated lookups. Both inflate overloads inflate the layout, optionally attach it to a
 * parent, and hand the root to bind. bind looks up each required child by ID in a fixed order and
 * builds the binding through the constructor. All lookups share one id variable, so the first
 * absent view stops the search and is named in a NullPointerException. The root also serves as the
 * container field, and the title bar is wrapped in its own nested binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.ChannelScrollView;
import com.dorratec.zyplay.app.cam.widget.LoadRoundView;

/**
 * All fields are final and set once by the constructor, so an instance stays tied to the view tree
 * it was bound to; a newly inflated layout needs its own instance.
 */
public final class DialogCamChannelBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by both getRoot and getRootView.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView busyChannel;

  /**
   * A ConstraintLayout Group sets the visibility of the views it references as one unit, so this
   * field and the two other Group fields let callers switch whole sets of views at once.
   */
  @NonNull
  public final Group camChannelGroup;

  @NonNull
  public final ChannelScrollView camChannelScrollView;

  @NonNull
  public final TextView camCurrentChannelView;

  @NonNull
  public final TextView camDiaTip;

  @NonNull
  public final ImageView camDiaTipImg;

  @NonNull
  public final TextView camDiaTipLoading;

  @NonNull
  public final Group camLoadFailureGroup;

  @NonNull
  public final Group camLoadingGroup;

  @NonNull
  public final Button camRetry;

  @NonNull
  public final TextView channelSelectTip;

  @NonNull
  public final TextView currentChannel;

  @NonNull
  public final TextView idleChannel;

  /**
   * Same object as rootView, obtained in bind by casting the root rather than by an ID lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LoadRoundView loadRoundView;

  /**
   * Nested binding built in bind from the view found under the title bar ID.
   */
  @NonNull
  public final WidgetDialogCamTitleBarBinding titleBar;

  /**
   * Stores the given references as they are; bind is the caller that guarantees none of them is
   * null.
   */
  public DialogCamChannelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView busyChannel,
      @NonNull Group camChannelGroup, @NonNull ChannelScrollView camChannelScrollView,
      @NonNull TextView camCurrentChannelView, @NonNull TextView camDiaTip,
      @NonNull ImageView camDiaTipImg, @NonNull TextView camDiaTipLoading,
      @NonNull Group camLoadFailureGroup, @NonNull Group camLoadingGroup,
      @NonNull Button camRetry, @NonNull TextView channelSelectTip, @NonNull TextView currentChannel,
      @NonNull TextView idleChannel, @NonNull ConstraintLayout container,
      @NonNull LoadRoundView loadRoundView, @NonNull WidgetDialogCamTitleBarBinding titleBar) {
    this.rootView = rootView;
    this.busyChannel = busyChannel;
    this.camChannelGroup = camChannelGroup;
    this.camChannelScrollView = camChannelScrollView;
    this.camCurrentChannelView = camCurrentChannelView;
    this.camDiaTip = camDiaTip;
    this.camDiaTipImg = camDiaTipImg;
    this.camDiaTipLoading = camDiaTipLoading;
    this.camLoadFailureGroup = camLoadFailureGroup;
    this.camLoadingGroup = camLoadingGroup;
    this.camRetry = camRetry;
    this.channelSelectTip = channelSelectTip;
    this.currentChannel = currentChannel;
    this.idleChannel = idleChannel;
    this.container = container;
    this.loadRoundView = loadRoundView;
    this.titleBar = titleBar;
  }

  /**
   * Returns the same object as getRoot, but typed as ConstraintLayout so callers can use
   * layout-specific methods without a cast.
   */
  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * rootView must be the ConstraintLayout root of this layout, or the cast before the
   * loadRoundView lookup throws ClassCastException, after the earlier lookups have already run.
   */
  @NonNull
  public static DialogCamChannelBinding bind(@NonNull View rootView) {
    // Set to each ID just before its lookup, so after a break it still holds the ID that failed.
    // For example, if cam_retry is absent, the nine earlier lookups succeed, id holds cam_retry
    // when the break runs, the message names it, and the later views are never searched.
    int id;
    // Labeled block: any break skips the constructor call and falls through to the error path
    // below, so only a complete set of views produces a binding.
    missingId: {
      id = R.ViewIds.busy_channel;
      TextView busyChannel = ViewBindings.findChildViewById(rootView, R.ViewIds.busy_channel);
      if (busyChannel == null) {
        break missingId;
      }
      id = R.ViewIds.cam_channel_group;
      Group camChannelGroup = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_channel_group);
      if (camChannelGroup == null) {
        break missingId;
      }
      id = R.ViewIds.cam_channel_scroll_view;
      ChannelScrollView camChannelScrollView = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_channel_scroll_view);
      if (camChannelScrollView == null) {
        break missingId;
      }
      id = R.ViewIds.cam_current_channel_view;
      TextView camCurrentChannelView = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_current_channel_view);
      if (camCurrentChannelView == null) {
        break missingId;
      }
      id = R.ViewIds.cam_dia_tip;
      TextView camDiaTip = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_dia_tip);
      if (camDiaTip == null) {
        break missingId;
      }
      id = R.ViewIds.cam_dia_tip_img;
      ImageView camDiaTipImg = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_dia_tip_img);
      if (camDiaTipImg == null) {
        break missingId;
      }
      id = R.ViewIds.cam_dia_tip_loading;
      TextView camDiaTipLoading = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_dia_tip_loading);
      if (camDiaTipLoading == null) {
        break missingId;
      }
      id = R.ViewIds.cam_load_failure_group;
      Group camLoadFailureGroup = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_load_failure_group);
      if (camLoadFailureGroup == null) {
        break missingId;
      }
      id = R.ViewIds.cam_loading_group;
      Group camLoadingGroup = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_loading_group);
      if (camLoadingGroup == null) {
        break missingId;
      }
      id = R.ViewIds.cam_retry;
      Button camRetry = ViewBindings.findChildViewById(rootView, R.ViewIds.cam_retry);
      if (camRetry == null) {
        break missingId;
      }
      id = R.ViewIds.channel_select_tip;
      TextView channelSelectTip = ViewBindings.findChildViewById(rootView, R.ViewIds.channel_select_tip);
      if (channelSelectTip == null) {
        break missingId;
      }
      id = R.ViewIds.current_channel;
      TextView currentChannel = ViewBindings.findChildViewById(rootView, R.ViewIds.current_channel);
      if (currentChannel == null) {
        break missingId;
      }
      id = R.ViewIds.idle_channel;
      TextView idleChannel = ViewBindings.findChildViewById(rootView, R.ViewIds.idle_channel);
      if (idleChannel == null) {
        break missingId;
      }
      // findChildViewById searches the root's children, not the root itself, so the container
      // comes from casting the root; this step needs no id update and cannot report a missing
      // view.
      ConstraintLayout container = (ConstraintLayout) rootView;
      id = R.ViewIds.loadRoundView;
      LoadRoundView loadRoundView = ViewBindings.findChildViewById(rootView, R.ViewIds.loadRoundView);
      if (loadRoundView == null) {
        break missingId;
      }
      // The title bar's ID comes from the com.dorratec.editor R class, not from this package's R.
      id = com.dorratec.editor.R.Id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, com.dorratec.editor.R.Id.title_bar);
      if (titleBar == null) {
        break missingId;
      }
      // The nested binding is built before the outer constructor runs, so the outer binding never
      // exists without its title bar binding.
      WidgetDialogCamTitleBarBinding binding_titleBar = WidgetDialogCamTitleBarBinding.bind(titleBar);
      return new DialogCamChannelBinding((ConstraintLayout) rootView, busyChannel, camChannelGroup,
          camChannelScrollView, camCurrentChannelView, camDiaTip, camDiaTipImg, camDiaTipLoading,
          camLoadFailureGroup, camLoadingGroup, camRetry, channelSelectTip, currentChannel,
          idleChannel, container, loadRoundView, binding_titleBar);
    }
    // Turns the numeric ID left in id into its resource name, so the error identifies the missing
    // view by name; this runs only after a break leaves the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static DialogCamChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that a parent, if given, still supplies layout
    // parameters while the call returns the layout's own root; the root is then attached manually,
    // and bind always receives that root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_cam_channel, parent, false);
    // attachToParent set to true requires a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCamChannelBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }
}
