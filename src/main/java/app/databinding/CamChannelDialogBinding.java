/*
 * Binds the channel dialog's layout, dialog_cam_channel. This covers an inner ConstraintLayout, an
 * included content section, the channel scroll view, the current-channel label, three constraint
 * Groups and a retry button. The inflate overloads end in bind, which looks up eight IDs in a
 * fixed order. It builds the binding only if every lookup succeeds, and otherwise throws an
 * exception that names the first ID it missed. Each Group sets the visibility of all the views it
 * references as one unit. The loading, error and channel groups therefore let the dialog show each
 * state by toggling a single view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.zyplay.R;
import com.dorratec.zyplay.app.cam.widget.ChannelScrollView;

/**
 * Binds the views of R.layout.dialog_cam_channel that CamChannelDialog uses.
 */
public final class CamChannelDialogBinding implements ViewBinding {
  /**
   * The inflated root itself, exposed through getRoot. It is a different object from rootLayout,
   * which is looked up by ID beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The ConstraintLayout with ID root_layout, found as a descendant of the root and not the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Wraps the included layout with ID content, so its inner views are reached through this nested
   * binding.
   */
  @NonNull
  public final ContentBinding content;

  @NonNull
  public final ChannelScrollView channelScrollView;

  @NonNull
  public final TextView currentChannelText;

  /**
   * Setting this Group's visibility applies to every view it references, so the loading views
   * change state together.
   */
  @NonNull
  public final Group loadingGroup;

  @NonNull
  public final Group errorGroup;

  @NonNull
  public final Group channelGroup;

  @NonNull
  public final Button retryButton;

  private CamChannelDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout rootLayout, @NonNull ContentBinding content, @NonNull ChannelScrollView channelScrollView, @NonNull TextView currentChannelText, @NonNull Group loadingGroup, @NonNull Group errorGroup, @NonNull Group channelGroup, @NonNull Button retryButton) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.content = content;
    this.channelScrollView = channelScrollView;
    this.currentChannelText = currentChannelText;
    this.loadingGroup = loadingGroup;
    this.errorGroup = errorGroup;
    this.channelGroup = channelGroup;
    this.retryButton = retryButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CamChannelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CamChannelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout root. Attaching is done
    // afterwards with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_cam_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CamChannelDialogBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // id is updated before each of the eight lookups, so after a break it identifies the first
    // view that could not be found.
    missingId: {
      id = R.id.root_layout;
      ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.content;
      View contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }
      // The content view found above is bound by ContentBinding, so its child views are looked up
      // within that included subtree.
      ContentBinding content = ContentBinding.bind(contentView);

      id = R.id.channel_scroll_view;
      ChannelScrollView channelScrollView = ViewBindings.findChildViewById(rootView, id);
      if (channelScrollView == null) {
        break missingId;
      }

      id = R.id.current_channel_text;
      TextView currentChannelText = ViewBindings.findChildViewById(rootView, id);
      if (currentChannelText == null) {
        break missingId;
      }

      id = R.id.loading_group;
      Group loadingGroup = ViewBindings.findChildViewById(rootView, id);
      if (loadingGroup == null) {
        break missingId;
      }

      id = R.id.error_group;
      Group errorGroup = ViewBindings.findChildViewById(rootView, id);
      if (errorGroup == null) {
        break missingId;
      }

      id = R.id.channel_group;
      Group channelGroup = ViewBindings.findChildViewById(rootView, id);
      if (channelGroup == null) {
        break missingId;
      }

      id = R.id.retry_button;
      Button retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      // This is reached only when all eight lookups succeed. The cast requires the layout's root
      // to be a ConstraintLayout.
      return new CamChannelDialogBinding((ConstraintLayout) rootView, rootLayout, content, channelScrollView, currentChannelText, loadingGroup, errorGroup, channelGroup, retryButton);
    }
    // getResourceName turns the integer ID into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
