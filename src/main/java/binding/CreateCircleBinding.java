/*
 * Gives typed access to the activity_create_circle layout. It holds a nested title-layout binding
 * and ten other views: buttons, text fields, a RecyclerView, a checkbox and a commit container.
 * inflate builds the tree and passes it to bind, which resolves each child in a fixed order and
 * throws at the first one missing. The title layout is bound by
 * CreateCircleTitleLayoutBinding.bind, which applies the same rules to its own four children. The
 * root must be a LinearLayout.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;

/**
 * Binds the views of R.layout.activity_create_circle that CreateCircleActivity uses.
 */
public final class CreateCircleBinding implements ViewBinding {
  /**
   * This is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built from the view whose ID is title_layout, so the back button, the instructions button, the
   * title and the avatar container are reached through this nested binding.
   */
  @NonNull
  public final CreateCircleTitleLayoutBinding titleLayout;

  @NonNull
  public final Button addWorksButton;

  @NonNull
  public final ImageView avatarView;

  @NonNull
  public final EditText nameEdit;

  @NonNull
  public final EditText desEdit;

  @NonNull
  public final RecyclerView worksList;

  @NonNull
  public final Button locationButton;

  @NonNull
  public final CheckBox syncCheckBox;

  @NonNull
  public final FrameLayout commitLayout;

  @NonNull
  public final TextView tipView;

  private CreateCircleBinding(@NonNull LinearLayout rootView, @NonNull CreateCircleTitleLayoutBinding titleLayout, @NonNull Button addWorksButton, @NonNull ImageView avatarView, @NonNull EditText nameEdit, @NonNull EditText desEdit, @NonNull RecyclerView worksList, @NonNull Button locationButton, @NonNull CheckBox syncCheckBox, @NonNull FrameLayout commitLayout, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.addWorksButton = addWorksButton;
    this.avatarView = avatarView;
    this.nameEdit = nameEdit;
    this.desEdit = desEdit;
    this.worksList = worksList;
    this.locationButton = locationButton;
    this.syncCheckBox = syncCheckBox;
    this.commitLayout = commitLayout;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters are not resolved against a container and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent supplies only layout parameters; addView does the
    // attaching, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_create_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCircleBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // Each of the ten lookups can break to the error path; only a full set reaches the
    // constructor.
    missingId: {
      id = R.id.title_layout;
      // Found as a plain View, because the nested binding does the typed lookups inside it.
      View titleLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (titleLayoutView == null) {
        break missingId;
      }
      // If a title-layout child is missing, this throws its own NullPointerException naming that
      // child. It also fails if the title layout's root is not a LinearLayout, and neither failure
      // passes through the missingId path here.
      CreateCircleTitleLayoutBinding titleLayout = CreateCircleTitleLayoutBinding.bind(titleLayoutView);

      id = R.id.add_works_button;
      Button addWorksButton = ViewBindings.findChildViewById(rootView, id);
      if (addWorksButton == null) {
        break missingId;
      }

      id = R.id.avatar_view;
      ImageView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.name_edit;
      EditText nameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nameEdit == null) {
        break missingId;
      }

      id = R.id.des_edit;
      EditText desEdit = ViewBindings.findChildViewById(rootView, id);
      if (desEdit == null) {
        break missingId;
      }

      id = R.id.works_list;
      RecyclerView worksList = ViewBindings.findChildViewById(rootView, id);
      if (worksList == null) {
        break missingId;
      }

      id = R.id.location_button;
      Button locationButton = ViewBindings.findChildViewById(rootView, id);
      if (locationButton == null) {
        break missingId;
      }

      id = R.id.sync_check_box;
      // Like every lookup here, this casts to the declared type, so a view of another class under
      // this ID throws ClassCastException.
      CheckBox syncCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (syncCheckBox == null) {
        break missingId;
      }

      id = R.id.commit_layout;
      FrameLayout commitLayout = ViewBindings.findChildViewById(rootView, id);
      if (commitLayout == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new CreateCircleBinding((LinearLayout) rootView, titleLayout, addWorksButton, avatarView, nameEdit, desEdit, worksList, locationButton, syncCheckBox, commitLayout, tipView);
    }
    // For example, if sync_check_box is missing, id is R.id.sync_check_box, and commit_layout and
    // tip_view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
