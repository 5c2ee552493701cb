/*
 * Holds final references to the twenty-two child views of the fragment_me layout, whose root is a
 * ScrollView. Both inflate overloads inflate the layout without attaching it, add it to the parent
 * only when asked, and pass it to bind. bind looks up each child in a fixed order, from
 * meAboutUsOpt through version. It then either returns a binding with every field filled or throws
 * a NullPointerException naming the first absent ID, so a binding returned by bind holds no null
 * field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * getRoot and getRootLayout both return this ScrollView. bind sets it by casting rootView, so it
   * is the inflated layout's top view, not a child found by lookup.
   */
  @NonNull
  public final ScrollView root;

  @NonNull
  public final OptionView meAboutUsOpt;

  @NonNull
  public final OptionView meCollectOpt;

  @NonNull
  public final OptionView meCommunityOpt;

  @NonNull
  public final LinearLayout meDetailLl;

  @NonNull
  public final TextView meFaqText;

  @NonNull
  public final OptionView meFeedbackOpt;

  @NonNull
  public final TextView meFollowBtn;

  @NonNull
  public final TextView meFollowersBtn;

  @NonNull
  public final AvatarImageView meHeadImg;

  @NonNull
  public final OptionView meMessageOpt;

  @NonNull
  public final OptionView meMyDeviceOpt;

  @NonNull
  public final TextView meNameTv;

  @NonNull
  public final ImageButton meScanBtn;

  @NonNull
  public final OptionView meSettingOpt;

  @NonNull
  public final TextView meTutorialText;

  @NonNull
  public final Button meUserBtn;

  @NonNull
  public final TextView meWorksBtn;

  /**
   * This field is typed as a plain View, so bind accepts any view class at this ID.
   */
  @NonNull
  public final View privacyDivider;

  @NonNull
  public final RelativeLayout rlMeHead;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  @NonNull
  public final TextView version;

  /**
   * Stores the arguments as given, with no checks. The parameter order must match the call in
   * bind, which passes the root first and then the twenty-two children in declaration order.
   */
  public FragmentMeBinding(@NonNull ScrollView rootView, @NonNull OptionView meAboutUsOpt,
      @NonNull OptionView meCollectOpt, @NonNull OptionView meCommunityOpt,
      @NonNull LinearLayout meDetailLl, @NonNull TextView meFaqText,
      @NonNull OptionView meFeedbackOpt, @NonNull TextView meFollowBtn,
      @NonNull TextView meFollowersBtn, @NonNull AvatarImageView meHeadImg,
      @NonNull OptionView meMessageOpt, @NonNull OptionView meMyDeviceOpt,
      @NonNull TextView meNameTv, @NonNull ImageButton meScanBtn,
      @NonNull OptionView meSettingOpt, @NonNull TextView meTutorialText,
      @NonNull Button meUserBtn, @NonNull TextView meWorksBtn, @NonNull View privacyDivider,
      @NonNull RelativeLayout rlMeHead, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement, @NonNull TextView version) {
    this.root = rootView;
    this.meAboutUsOpt = meAboutUsOpt;
    this.meCollectOpt = meCollectOpt;
    this.meCommunityOpt = meCommunityOpt;
    this.meDetailLl = meDetailLl;
    this.meFaqText = meFaqText;
    this.meFeedbackOpt = meFeedbackOpt;
    this.meFollowBtn = meFollowBtn;
    this.meFollowersBtn = meFollowersBtn;
    this.meHeadImg = meHeadImg;
    this.meMessageOpt = meMessageOpt;
    this.meMyDeviceOpt = meMyDeviceOpt;
    this.meNameTv = meNameTv;
    this.meScanBtn = meScanBtn;
    this.meSettingOpt = meSettingOpt;
    this.meTutorialText = meTutorialText;
    this.meUserBtn = meUserBtn;
    this.meWorksBtn = meWorksBtn;
    this.privacyDivider = privacyDivider;
    this.rlMeHead = rlMeHead;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
    this.version = version;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  /**
   * Returns the same object as getRoot, but typed as ScrollView so callers can use ScrollView
   * methods without a cast.
   */
  @NonNull
  public ScrollView getRootLayout() {
    return root;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means layout attributes on the XML root element are not turned into
    // layout parameters for any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters that suit it. Attaching is
    // deferred to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The labeled block is the single exit for every failed lookup. Each break skips past the
    // return to the error path, so no binding is built unless all twenty-two lookups succeed.
    missingId: {
      id = R.ViewIds.me_aboutUs_opt;
      // findChildViewById searches only below rootView's children, so an ID placed on the
      // ScrollView itself would not be found here.
      OptionView meAboutUsOpt = ViewBindings.findChildViewById(rootView, id);
      if (meAboutUsOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_collect_opt;
      OptionView meCollectOpt = ViewBindings.findChildViewById(rootView, id);
      if (meCollectOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_community_opt;
      OptionView meCommunityOpt = ViewBindings.findChildViewById(rootView, id);
      if (meCommunityOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_detail_ll;
      LinearLayout meDetailLl = ViewBindings.findChildViewById(rootView, id);
      if (meDetailLl == null) {
        break missingId;
      }

      id = R.ViewIds.me_faq_text;
      TextView meFaqText = ViewBindings.findChildViewById(rootView, id);
      if (meFaqText == null) {
        break missingId;
      }

      id = R.ViewIds.me_feedback_opt;
      OptionView meFeedbackOpt = ViewBindings.findChildViewById(rootView, id);
      if (meFeedbackOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_follow_btn;
      TextView meFollowBtn = ViewBindings.findChildViewById(rootView, id);
      if (meFollowBtn == null) {
        break missingId;
      }

      id = R.ViewIds.me_followers_btn;
      TextView meFollowersBtn = ViewBindings.findChildViewById(rootView, id);
      if (meFollowersBtn == null) {
        break missingId;
      }

      id = R.ViewIds.me_head_img;
      AvatarImageView meHeadImg = ViewBindings.findChildViewById(rootView, id);
      if (meHeadImg == null) {
        break missingId;
      }

      id = R.ViewIds.me_message_opt;
      OptionView meMessageOpt = ViewBindings.findChildViewById(rootView, id);
      if (meMessageOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_my_device_opt;
      OptionView meMyDeviceOpt = ViewBindings.findChildViewById(rootView, id);
      if (meMyDeviceOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_name_tv;
      TextView meNameTv = ViewBindings.findChildViewById(rootView, id);
      if (meNameTv == null) {
        break missingId;
      }

      id = R.ViewIds.me_scan_btn;
      ImageButton meScanBtn = ViewBindings.findChildViewById(rootView, id);
      if (meScanBtn == null) {
        break missingId;
      }

      id = R.ViewIds.me_setting_opt;
      OptionView meSettingOpt = ViewBindings.findChildViewById(rootView, id);
      if (meSettingOpt == null) {
        break missingId;
      }

      id = R.ViewIds.me_tutorial_text;
      TextView meTutorialText = ViewBindings.findChildViewById(rootView, id);
      if (meTutorialText == null) {
        break missingId;
      }

      id = R.ViewIds.me_user_btn;
      Button meUserBtn = ViewBindings.findChildViewById(rootView, id);
      if (meUserBtn == null) {
        break missingId;
      }

      id = R.ViewIds.me_works_btn;
      TextView meWorksBtn = ViewBindings.findChildViewById(rootView, id);
      if (meWorksBtn == null) {
        break missingId;
      }

      id = R.ViewIds.privacy_divider;
      View privacyDivider = ViewBindings.findChildViewById(rootView, id);
      if (privacyDivider == null) {
        break missingId;
      }

      id = R.ViewIds.rl_me_head;
      RelativeLayout rlMeHead = ViewBindings.findChildViewById(rootView, id);
      if (rlMeHead == null) {
        break missingId;
      }

      id = R.ViewIds.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.ViewIds.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      id = R.ViewIds.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast is checked only at run time. A root that is not a ScrollView throws
      // ClassCastException here, after every lookup has already passed.
      return new FragmentMeBinding((ScrollView) rootView, meAboutUsOpt, meCollectOpt,
          meCommunityOpt, meDetailLl, meFaqText, meFeedbackOpt, meFollowBtn, meFollowersBtn,
          meHeadImg, meMessageOpt, meMyDeviceOpt, meNameTv, meScanBtn, meSettingOpt,
          meTutorialText, meUserBtn, meWorksBtn, privacyDivider, rlMeHead, tvPrivacyPolicy,
          tvUserAgreement, version);
    }
    // id keeps the value set just before the failing lookup. For example, if me_faq_text and
    // version are both absent, only me_faq_text is reported because it is looked up first.
    // getResourceName turns the integer into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
