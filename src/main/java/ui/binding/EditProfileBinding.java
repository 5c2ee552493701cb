/*
 * Binds the profile edit screen: a title bar held as a nested MessageLayoutBinding, two text
 * inputs, two OptionView rows and two images. Both inflate overloads end in bind, which looks up
 * the seven children in order. The title bar is handed to MessageLayoutBinding.bind before the
 * other children are searched. If a lookup finds nothing, a NullPointerException names that
 * child's resource. The root must be a LinearLayout.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

/**
 * Binds the views of R.layout.activity_edit_profile that EditProfileActivity uses.
 */
public final class EditProfileBinding implements ViewBinding {
  /**
   * Public, so the root is readable both here and through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, not a view; title bar children are reached through it.
   */
  @NonNull
  public final MessageLayoutBinding titleBar;

  @NonNull
  public final EditText editNickname;

  @NonNull
  public final OptionView optionSex;

  @NonNull
  public final OptionView optionCountry;

  @NonNull
  public final EditText editSign;

  @NonNull
  public final ImageView imageAvatar;

  /**
   * Typed ImageView, so the element with the layout_head ID must be an ImageView or a subclass for
   * the cast at lookup to succeed.
   */
  @NonNull
  public final ImageView layoutHead;

  private EditProfileBinding(@NonNull LinearLayout rootView, @NonNull MessageLayoutBinding titleBar, @NonNull EditText editNickname, @NonNull OptionView optionSex, @NonNull OptionView optionCountry, @NonNull EditText editSign, @NonNull ImageView imageAvatar, @NonNull ImageView layoutHead) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.editNickname = editNickname;
    this.optionSex = optionSex;
    this.optionCountry = optionCountry;
    this.editSign = editSign;
    this.imageAvatar = imageAvatar;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params. The addView below attaches the root when asked and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // The ID of the view looked up last, so a missing view is reported by its name.
    int id;
    // A failed lookup breaks out here with id left on the ID that was not found. For example, if
    // title_bar and edit_nickname succeed but option_sex is missing, the message names option_sex.
    missingId: {
      id = R.id.title_bar;
      View titleBarView = ViewBindings.findChildViewById(rootView, id);
      if (titleBarView == null) {
        break missingId;
      }
      // Runs as soon as title_bar is found, before edit_nickname is looked up. Anything this call
      // throws ends bind.
      MessageLayoutBinding titleBar = MessageLayoutBinding.bind(titleBarView);

      id = R.id.edit_nickname;
      EditText editNickname = ViewBindings.findChildViewById(rootView, id);
      if (editNickname == null) {
        break missingId;
      }

      id = R.id.option_sex;
      OptionView optionSex = ViewBindings.findChildViewById(rootView, id);
      if (optionSex == null) {
        break missingId;
      }

      id = R.id.option_country;
      OptionView optionCountry = ViewBindings.findChildViewById(rootView, id);
      if (optionCountry == null) {
        break missingId;
      }

      id = R.id.edit_sign;
      EditText editSign = ViewBindings.findChildViewById(rootView, id);
      if (editSign == null) {
        break missingId;
      }

      id = R.id.image_avatar;
      ImageView imageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout_head;
      ImageView layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded.
      return new EditProfileBinding((LinearLayout) rootView, titleBar, editNickname, optionSex, optionCountry, editSign, imageAvatar, layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
