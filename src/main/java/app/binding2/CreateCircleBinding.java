/*
 * View-binding holder for the activity_create_circle layout: a LinearLayout root with inputs for
 * name and description, an avatar picker, a location checkbox and button, a tag list and an
 * included titlebar. inflate inflates without attaching, adds the root to the parent only on
 * request, and passes it to bind. bind checks ten ids in a fixed order inside a labeled block. Any
 * null lookup breaks out to a NullPointerException naming that id. The titlebar is the only child
 * wrapped in its own binding, CommunityTitlebarBinding, rather than stored as a raw view.
 */
package app.binding2;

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

public final class CreateCircleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout btFlCommit;

  @NonNull
  public final Button btnAddAvatar;

  @NonNull
  public final CheckBox cbShowLocation;

  /**
   * Holds the binding of the included titlebar layout, so its inner views are reached through this
   * object, not through a View.
   */
  @NonNull
  public final CommunityTitlebarBinding communityTitlebar;

  @NonNull
  public final EditText etDes;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final Button tvGetLocation;

  @NonNull
  public final TextView tvTag;

  public CreateCircleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btFlCommit,
      @NonNull Button btnAddAvatar, @NonNull CheckBox cbShowLocation,
      @NonNull CommunityTitlebarBinding communityTitlebar, @NonNull EditText etDes,
      @NonNull EditText etName, @NonNull ImageView ivAvatar, @NonNull RecyclerView rvTags,
      @NonNull Button tvGetLocation, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.btFlCommit = btFlCommit;
    this.btnAddAvatar = btnAddAvatar;
    this.cbShowLocation = cbShowLocation;
    this.communityTitlebar = communityTitlebar;
    this.etDes = etDes;
    this.etName = etName;
    this.ivAvatar = ivAvatar;
    this.rvTags = rvTags;
    this.tvGetLocation = tvGetLocation;
    this.tvTag = tvTag;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs; a
    // non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_create_circle, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCircleBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one is reported by name.
    int id;
    missingId: {
      // This order decides which id is reported when more than one is missing; bt_fl_commit is
      // checked first.
      id = R.id.bt_fl_commit;
      FrameLayout btFlCommit = ViewBindings.findChildViewById(rootView, id);
      if (btFlCommit == null) {
        break missingId;
      }

      id = R.id.btn_add_avatar;
      Button btnAddAvatar = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAvatar == null) {
        break missingId;
      }

      id = R.id.cb_show_location;
      CheckBox cbShowLocation = ViewBindings.findChildViewById(rootView, id);
      if (cbShowLocation == null) {
        break missingId;
      }

      id = R.id.community_titlebar;
      // The include is found as a plain View, so any view class with this id passes the null check
      // before being wrapped.
      View communityTitlebar = ViewBindings.findChildViewById(rootView, id);
      if (communityTitlebar == null) {
        break missingId;
      }
      // An exception thrown by this nested bind propagates directly; it does not go through the
      // missingId path, so its message comes from that binding.
      CommunityTitlebarBinding binding_communityTitlebar = CommunityTitlebarBinding.bind(communityTitlebar);

      id = R.id.et_des;
      EditText etDes = ViewBindings.findChildViewById(rootView, id);
      if (etDes == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rv_tags;
      RecyclerView rvTags = ViewBindings.findChildViewById(rootView, id);
      if (rvTags == null) {
        break missingId;
      }

      id = R.id.tv_get_location;
      // Looked up as a Button, so the view with this id must be a Button or subclass for the
      // generic lookup's assignment to succeed.
      Button tvGetLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLocation == null) {
        break missingId;
      }

      id = R.id.tv_tag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      // Casting to LinearLayout needs the activity layout's root to be a LinearLayout, or
      // ClassCastException is thrown.
      return new CreateCircleBinding((LinearLayout) rootView, btFlCommit, btnAddAvatar,
          cbShowLocation, binding_communityTitlebar, etDes, etName, ivAvatar, rvTags,
          tvGetLocation, tvTag);
    }
    // Only reached after a break, so id holds the failing lookup; the resource name, e.g. one
    // ending in id/rv_tags, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
