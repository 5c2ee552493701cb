/*
 * Binds the profile-editing screen. inflate builds the layout, and bind looks up the arrow and
 * head images, the head container, the nickname and sign inputs, two OptionView rows and the
 * included title bar. The title bar is found as a plain View and handed to
 * WidgetTitlebarBinding.bind, so the titleBar field holds a nested binding rather than a view.
 * Lookups stop at the first absent id, which names the thrown NullPointerException.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

public final class EditProfileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final OptionView country;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final EditText nicknameInput;

  @NonNull
  public final OptionView sex;

  @NonNull
  public final EditText signInput;

  @NonNull
  public final ImageView headImage;

  @NonNull
  public final WidgetTitlebarBinding titleBar;

  public EditProfileBinding(@NonNull LinearLayout rootView, @NonNull ImageView profileArrowImg,
      @NonNull OptionView profileCountry, @NonNull RelativeLayout profileHeadRl,
      @NonNull EditText profileNicknameEt, @NonNull OptionView profileSex,
      @NonNull EditText profileSignEt, @NonNull ImageView progileHeadImg,
      @NonNull WidgetTitlebarBinding widgetTitlebar) {
    this.rootLayout = rootView;
    this.arrowImage = profileArrowImg;
    this.country = profileCountry;
    this.headLayout = profileHeadRl;
    this.nicknameInput = profileNicknameEt;
    this.sex = profileSex;
    this.signInput = profileSignEt;
    this.headImage = progileHeadImg;
    this.titleBar = widgetTitlebar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below so the root is added only when asked. With
    // attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so that a missing view can be reported by name.
    int id;
    // Eight lookups run in field order, and each null breaks out with id still naming the absent
    // view. For example, a layout without profile_sex reports profile_sex after four earlier views
    // were found.
    missingId: {
      id = R.id.profile_arrow_img;
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.profile_country;
      OptionView country = ViewBindings.findChildViewById(rootView, id);
      if (country == null) {
        break missingId;
      }

      id = R.id.profile_head_rl;
      RelativeLayout headLayout = ViewBindings.findChildViewById(rootView, id);
      if (headLayout == null) {
        break missingId;
      }

      id = R.id.profile_nickname_et;
      EditText nicknameInput = ViewBindings.findChildViewById(rootView, id);
      if (nicknameInput == null) {
        break missingId;
      }

      id = R.id.profile_sex;
      OptionView sex = ViewBindings.findChildViewById(rootView, id);
      if (sex == null) {
        break missingId;
      }

      id = R.id.profile_sign_et;
      EditText signInput = ViewBindings.findChildViewById(rootView, id);
      if (signInput == null) {
        break missingId;
      }

      id = R.id.progile_head_img;
      ImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      // Declared as View because only the included layout's root is needed here; its own children
      // are resolved by the nested bind.
      View titleBar;
      id = R.id.widget_titlebar;
      titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // Runs only after widget_titlebar was found. Any exception the nested bind raises propagates
      // out unchanged, since nothing here catches it.
      WidgetTitlebarBinding binding_titleBar = WidgetTitlebarBinding.bind(titleBar);

      // The root must be a LinearLayout or this cast throws, after all lookups have passed.
      return new EditProfileBinding((LinearLayout) rootView, arrowImage, country, headLayout,
          nicknameInput, sex, signInput, headImage, binding_titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
