/*
 * Shows a help page with three options under a title bar, and each option opens
 * SimpleWebViewActivity with a title string and a content source. onInit inflates the binding and
 * then calls bindViews, which copies the title bar and option views out of the binding and wires
 * their clicks. setupTitleBar runs after that, because it writes into the fields that bindViews
 * fills. The title bar's right button is hidden, and the back button closes the page.
 */
package com.dorratec.community.me;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.playcommon.web.SimpleWebViewActivity;
import com.dorratec.playcommon.widget.viewgroup.OptionView;

import agreement.AgreementUrls;
import app.binding2.HelpContentBinding;
import navigation.ActivityNavigator;
import ui.BaseActivity;

public class HelpContentActivity extends BaseActivity {
    public HelpContentBinding binding;

    public ImageButton backButton;
    public FrameLayout container;
    public TextView titleText;
    public Button skipButton;

    public OptionView communityNormsView;
    public OptionView privateAgreementView;
    public OptionView userAgreementView;

    /**
     * Opens this page through ActivityNavigator without extras, because the page reads none.
     */
    public static void start(Activity activity) {
        ActivityNavigator.start(activity, HelpContentActivity.class);
    }

    private void bindViews() {
        backButton = binding.titleBar.leftButton;
        titleText = binding.titleBar.titleText;
        skipButton = binding.titleBar.rightButton;
        container = binding.titleBar.rootLayout;

        communityNormsView = binding.communityNormsOption;
        privateAgreementView = binding.privateAgreementOption;
        userAgreementView = binding.userAgreementOption;

        backButton.setOnClickListener(this::doClickBack);

        userAgreementView.setOnClickListener(this::doClickUserAgreement);

        privateAgreementView.setOnClickListener(this::doClickPrivateAgreement);

        communityNormsView.setOnClickListener(this::doClickCommunityNorms);
    }

    private void setupTitleBar() {
        StatusBarUtil.setLightMode(this, true);
        titleText.setText(R.string.me_help_content);
        skipButton.setVisibility(View.GONE);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = HelpContentBinding.inflate(getLayoutInflater(), null, false);
        // The view is set before bindViews runs, and bindViews reads every view it wires from this
        // binding.
        setContentViewNoStatus(binding.rootView, true);
        bindViews();
        setupTitleBar();
    }

    public void doClickBack(View view) {
        // finishAfterTransition lets an exit transition play before the activity closes, and
        // finishes plainly when there is none.
        ActivityCompat.finishAfterTransition(this);
    }

    public void doClickCommunityNorms(View view) {
        // The community norms page passes a string resource as its second argument, while the two
        // agreement pages get theirs from AgreementUrls.
        SimpleWebViewActivity.start(this, ResourceUtil.getString(getResources(), R.string.community_title), ResourceUtil.getString(getResources(), R.string.community_agreement));
    }

    public void doClickPrivateAgreement(View view) {
        // The flag picks the document: getUrl(true) goes with the privacy policy title and
        // getUrl(false) with the user agreement title, so each flag must stay paired with its
        // title.
        SimpleWebViewActivity.start(this, ResourceUtil.getString(getResources(), R.string.privacy_policy), AgreementUrls.getUrl(true));
    }

    public void doClickUserAgreement(View view) {
        SimpleWebViewActivity.start(this, ResourceUtil.getString(getResources(), R.string.user_agreement), AgreementUrls.getUrl(false));
    }
}
