/*
 * Binds the activity_help_content layout, whose root is a LinearLayout, to three OptionView rows
 * and an included title bar wrapped in its own CommunityTitlebarBinding. inflate creates the view
 * and calls bind, which resolves the children in order and throws NullPointerException naming the
 * first missing id. The nested binding is made only after all three options were found.
 */
package app.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorratec.community.R;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

public final class HelpContentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final OptionView communityNormsOption;

  @NonNull
  public final OptionView privateAgreementOption;

  @NonNull
  public final OptionView userAgreementOption;

  @NonNull
  public final CommunityTitlebarBinding titleBar;

  public HelpContentBinding(@NonNull LinearLayout rootView, @NonNull OptionView optCommunityNorms,
      @NonNull OptionView optPrivateAgreement, @NonNull OptionView optUserAgreement,
      @NonNull CommunityTitlebarBinding titleBarInclude) {
    this.rootView = rootView;
    this.communityNormsOption = optCommunityNorms;
    this.privateAgreementOption = optPrivateAgreement;
    this.userAgreementOption = optUserAgreement;
    this.titleBar = titleBarInclude;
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
  public static HelpContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root, not the parent, comes back for bind; with
    // attachToParent true the root is then added to the parent, which must be non-null.
    View root = inflater.inflate(R.layout.activity_help_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpContentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.Id.opt_community_norms;
      OptionView optCommunityNorms = ViewBindings.findChildViewById(rootView, id);
      if (optCommunityNorms == null) {
        break missingId;
      }

      id = R.Id.opt_private_agreement;
      OptionView optPrivateAgreement = ViewBindings.findChildViewById(rootView, id);
      if (optPrivateAgreement == null) {
        break missingId;
      }

      id = R.Id.opt_user_agreement;
      OptionView optUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (optUserAgreement == null) {
        break missingId;
      }

      // The included title bar is found as a plain View and handed to
      // CommunityTitlebarBinding.bind, so its own children are reached through titleBar rather
      // than through fields on this class.
      id = R.Id.title_bar_include;
      View titleBarInclude = ViewBindings.findChildViewById(rootView, id);
      if (titleBarInclude == null) {
        break missingId;
      }
      CommunityTitlebarBinding binding_titleBarInclude = CommunityTitlebarBinding.bind(titleBarInclude);

      // A root other than a LinearLayout throws ClassCastException here, only after every lookup
      // has succeeded.
      return new HelpContentBinding((LinearLayout) rootView, optCommunityNorms,
          optPrivateAgreement, optUserAgreement, binding_titleBarInclude);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
