/*
 * Binds the publish works layout, gathering eleven views and one included title bar into public
 * final fields. bind resolves them strictly in the order listed, storing each ID in id before its
 * lookup. It leaves the labeled block at the first null, so that ID's resource name goes into a
 * NullPointerException. The title bar view is handed to MessageTextLayoutBinding.bind as soon as
 * it is found, before the remaining lookups. Only when all twelve lookups succeed is the root cast
 * to LinearLayout and the instance constructed.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.editor.widget.CustomerComposProgress;

import ui.binding.MessageTextLayoutBinding;

/**
 * Binds the views of R.layout.activity_publish_works that PublishWorksActivity uses.
 */
public final class ActivityPublishWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Kept as a plain View, so any view class carrying the bottom_bar ID is accepted.
   */
  @NonNull
  public final View bottomBar;

  /**
   * A nested binding built from the title_bar view, not that view itself.
   */
  @NonNull
  public final MessageTextLayoutBinding titleBar;

  @NonNull
  public final Button addWorksButton;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final EditText descriptionInput;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final CheckBox syncCheckBox;

  @NonNull
  public final FrameLayout publishContainer;

  @NonNull
  public final RecyclerView labelRecycler;

  @NonNull
  public final RecyclerView deviceRecycler;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final CustomerComposProgress progressView;

  private ActivityPublishWorksBinding(@NonNull LinearLayout rootView, @NonNull View bottomBar, @NonNull MessageTextLayoutBinding titleBar, @NonNull Button addWorksButton, @NonNull ImageView coverImage, @NonNull EditText descriptionInput, @NonNull TextView locationText, @NonNull CheckBox syncCheckBox, @NonNull FrameLayout publishContainer, @NonNull RecyclerView labelRecycler, @NonNull RecyclerView deviceRecycler, @NonNull TextView statusText, @NonNull CustomerComposProgress progressView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.titleBar = titleBar;
    this.addWorksButton = addWorksButton;
    this.coverImage = coverImage;
    this.descriptionInput = descriptionInput;
    this.locationText = locationText;
    this.syncCheckBox = syncCheckBox;
    this.publishContainer = publishContainer;
    this.labelRecycler = labelRecycler;
    this.deviceRecycler = deviceRecycler;
    this.statusText = statusText;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes LayoutParams during inflation; the root is added by hand afterwards,
   * and a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static ActivityPublishWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_publish_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishWorksBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // If both cover_image and status_text are missing, only cover_image is named, because the
    // block is left at the first null.
    missingId: {
      id = R.id.bottom_bar;
      View bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs before add_works_button is looked up, so whatever this nested bind throws surfaces
      // ahead of any missing ID later in the list.
      MessageTextLayoutBinding binding_titleBar = MessageTextLayoutBinding.bind(titleBar);

      id = R.id.add_works_button;
      Button addWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (addWorksButton == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.description_input;
      EditText descriptionInput = ViewBindings.findChildViewById(rootView, id);
      if (descriptionInput == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.sync_check_box;
      CheckBox syncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (syncCheckBox == null) {
        break missingId;
      }

      id = R.id.publish_container;
      FrameLayout publishContainer = ViewBindings.findChildViewById(rootView, id);
      if (publishContainer == null) {
        break missingId;
      }

      id = R.id.label_recycler;
      RecyclerView labelRecycler = ViewBindings.findChildViewById(rootView, id);
      if (labelRecycler == null) {
        break missingId;
      }

      id = R.id.device_recycler;
      RecyclerView deviceRecycler = ViewBindings.findChildViewById(rootView, id);
      if (deviceRecycler == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The generic lookup is cast to CustomerComposProgress at this assignment, so a
      // progress_view of another class fails with ClassCastException rather than the missing-ID
      // error.
      CustomerComposProgress progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Argument order matches the constructor, and the nested binding, not the raw title_bar
      // view, is passed as titleBar.
      return new ActivityPublishWorksBinding((LinearLayout) rootView, bottomBar, binding_titleBar, addWorksButton, coverImage, descriptionInput, locationText, syncCheckBox, publishContainer, labelRecycler, deviceRecycler, statusText, progressView);
    }
    // With description_input missing, id still holds R.id.description_input, so the message is the
    // fixed prefix followed by a name of the form package:id/description_input.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
