/*
 * Keeps typed, final references to the views of the fragment_me layout on top of the data-binding
 * library's ViewDataBinding. Most references arrive through the protected constructor by position.
 * The two found by id are read from the root only after the superclass constructor has run. The
 * inflate overloads end in inflateInternal with R.layout.fragment_me, and the bind overloads end
 * in ViewDataBinding.bind with the same layout. Overloads without a component argument supply
 * DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorratec.community.base.view.AvatarImageView;
import com.dorratec.playcommon.widget.viewgroup.OptionView;
import com.dorratec.zyplay.R;

/**
 * Data-binding base of R.layout.fragment_me (the "me" tab); MeBindingImpl fills it. The views
 * arrive through the constructor in MeBindingImpl's order. longPressArea and
 * communityAgreementText are not among MeBindingImpl's slots, so they are looked up by id here.
 */
public abstract class MeBindingBase extends ViewDataBinding {
  @NonNull
  public final TextView icpText;

  @NonNull
  public final TextView chinaOnlyText;

  @NonNull
  public final OptionView aboutOption;

  @NonNull
  public final OptionView collectOption;

  @NonNull
  public final OptionView schoolOption;

  @NonNull
  public final LinearLayout statsLayout;

  @NonNull
  public final TextView faqOption;

  @NonNull
  public final OptionView helpOption;

  @NonNull
  public final TextView followText;

  @NonNull
  public final TextView fansText;

  @NonNull
  public final AvatarImageView avatarImage;

  @NonNull
  public final OptionView messageOption;

  @NonNull
  public final OptionView deviceOption;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final ImageButton scanButton;

  @NonNull
  public final OptionView settingOption;

  @NonNull
  public final TextView tutorialText;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final TextView worksText;

  @NonNull
  public final View privacyDivider;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView privacyText;

  @NonNull
  public final TextView userAgreementText;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final View longPressArea;

  @NonNull
  public final TextView communityAgreementText;

  protected MeBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyright, TextView chinaOnlyText, OptionView meAboutUsOpt, OptionView meCollectOpt,
      OptionView meCommunityOpt, LinearLayout meDetailLl, TextView meFaqText,
      OptionView meFeedbackOpt, TextView meFollowBtn, TextView meFollowersBtn,
      AvatarImageView meHeadImg, OptionView meMessageOpt, OptionView meMyDeviceOpt,
      TextView meNameTv, ImageButton meScanBtn, OptionView meSettingOpt, TextView meTutorialText,
      Button meUserBtn, TextView meWorksBtn, View privacyDivider, RelativeLayout rlMeHead,
      TextView tvPrivacyPolicy, TextView tvUserAgreement, TextView version) {
    // Must come first; ViewDataBinding keeps the binding component, the root view and the number
    // of local observable fields it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.icpText = copyright;
    this.chinaOnlyText = chinaOnlyText;
    this.aboutOption = meAboutUsOpt;
    this.collectOption = meCollectOpt;
    this.schoolOption = meCommunityOpt;
    this.statsLayout = meDetailLl;
    this.faqOption = meFaqText;
    this.helpOption = meFeedbackOpt;
    this.followText = meFollowBtn;
    this.fansText = meFollowersBtn;
    this.avatarImage = meHeadImg;
    this.messageOption = meMessageOpt;
    this.deviceOption = meMyDeviceOpt;
    this.nameText = meNameTv;
    this.scanButton = meScanBtn;
    this.settingOption = meSettingOpt;
    this.tutorialText = meTutorialText;
    this.actionButton = meUserBtn;
    this.worksText = meWorksBtn;
    this.privacyDivider = privacyDivider;
    this.headerLayout = rlMeHead;
    this.privacyText = tvPrivacyPolicy;
    this.userAgreementText = tvUserAgreement;
    this.versionText = version;
    // findViewById searches _root and every view below it, and returns null when no view in the
    // inflated layout carries this id.
    this.longPressArea = _root.findViewById(R.id.me_long_press_area);
    this.communityAgreementText = _root.findViewById(R.id.tv_community_agreement);
  }

  @NonNull
  public static MeBindingBase inflate(@NonNull LayoutInflater inflater) {
    // Uses DataBindingUtil's default component and no parent, so the root comes back unattached
    // and without layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated tree is added to root; with false, a non-null root
    // only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates fragment_me through DataBindingUtil, which creates the binding
    // class registered for that layout and returns it as this type.
    return inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static MeBindingBase inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return inflateInternal(inflater, R.layout.fragment_me, null, false, bindingComponent);
  }

  public static MeBindingBase bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeBindingBase bind(@NonNull View view, @Nullable Object bindingComponent) {
    // ViewDataBinding.bind hands view and fragment_me to the library, which builds the binding
    // over the existing view tree; the result is cast to this type.
    return (MeBindingBase) bind(bindingComponent, view, R.layout.fragment_me);
  }
}
