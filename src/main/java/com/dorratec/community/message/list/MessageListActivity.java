/*
 * Hosts one message-list page picked by the MessagePageType carried in the launching intent.
 * onInit inflates the binding, caches the title bar views, sets the status bar, gets the
 * activity-scoped MessageViewModel, and then reads the page type and calls showPageFragment.
 * showPageFragment maps the type to a title string and a BaseListFragment subclass, builds a
 * ListPresenterImpl for it, and then adds and shows it in the content frame. In creator mode it
 * also passes the page type to the view model for every type except private letters. The view
 * model must exist before showPageFragment runs, so initViewModel comes first in onInit.
 */
package com.dorratec.community.message.list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;

import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.BaseListFragment;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.community.MessagePageType;

import community.message.MessageViewModel;

import ui.BaseActivity;
import ui.binding.MessageTextLayoutBinding;
import binding.ActivityMessageListBinding;

import app.muxer.FragmentNavigator;

/**
 * 消息列表页
 */
public class MessageListActivity extends BaseActivity {

    /**
     * Intent extra key whose value is a Serializable MessagePageType, written by start and
     * createIntent and read back in onInit.
     */
    public static final String EXTRA_PAGE_TYPE = "page_type";
    public ActivityMessageListBinding binding;

    public ImageButton backButton;
    public TextView titleView;
    public Button actionButton;
    public FrameLayout contentContainer;
    public MessageViewModel viewModel;

    /**
     * Starts from an existing activity, so the new intent joins that activity's task and needs no
     * extra flag.
     */
    static public void start(Activity context, MessagePageType type) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.putExtra(EXTRA_PAGE_TYPE, type);
        context.startActivity(starter);
    }

    /**
     * Builds the intent without starting it; FLAG_ACTIVITY_NEW_TASK lets a caller holding a
     * non-activity Context, such as an application context, start it.
     */
    static public Intent createIntent(Context context, MessagePageType type) {
        Intent starter = new Intent(context, MessageListActivity.class);
        starter.putExtra(EXTRA_PAGE_TYPE, type);
        starter.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return starter;
    }

    /**
     * Reads binding.titleBar, so it must run after the binding is inflated in onInit.
     */
    private void initViews() {
        MessageTextLayoutBinding titlebarBinding = binding.titleBar;
        backButton = titlebarBinding.leftButton;
        titleView = titlebarBinding.titleText;
        actionButton = titlebarBinding.rightButton;
        contentContainer = titlebarBinding.contentLayout;

        backButton.setOnClickListener(this::clickLeftBtn);
    }

    private void initViewModel() {
        // The view model is scoped to this activity, so it survives configuration changes while
        // the activity lives.
        viewModel = new ViewModelProvider(this).get(MessageViewModel.class);
    }

    @Override
    public void onInit(Bundle savedInstanceState) {
        binding = ActivityMessageListBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        initViews();
        setupStatusBar();

        initViewModel();

        Intent datum = getIntent();
        // The cast expects a MessagePageType under EXTRA_PAGE_TYPE, as start and createIntent put
        // there.
        MessagePageType pageType = (MessagePageType) datum.getSerializableExtra(EXTRA_PAGE_TYPE);
        showPageFragment(pageType);
    }

    private void setupStatusBar() {
        StatusBarUtil.setLightMode(this, true);

        // The right-hand title bar button is hidden for every page type.
        actionButton.setVisibility(View.GONE);
    }

    public final void showPageFragment(MessagePageType pageType) {
        // 0 stands for no title resource and makes the title empty in the check below.
        int titleRes = 0;
        BaseListFragment fragment = null;
        switch (pageType) {
            case MESSAGE_LIKE:
                titleRes = R.string.message_like;
                fragment = new MessageLikeFragment();
                break;
            case MESSAGE_FOLLOW:
                titleRes = R.string.comm_follow;
                fragment = new MessageFollowFragment();
                break;
            case MESSAGE_COMMENT:
                titleRes = R.string.message_comment;
                fragment = new MessageCommentFragment();
                break;
            case MESSAGE_PERSONAL:
                titleRes = R.string.message_personal;
                fragment = new MessagePersonalFragment();
                break;
            case MESSAGE_SYSTEM:
                titleRes = R.string.message_system_notice;
                fragment = new MessageSystemFragment();
                break;
            case MESSAGE_LETTER:
                titleRes = R.string.message_letter;
                fragment = new MessageLetterFragment();
                break;
        }
        // The presenter is built with the fragment and not stored here; any link between them is
        // made by its constructor.
        new ListPresenterImpl<>(fragment);
        FragmentNavigator.addFragment(getSupportFragmentManager(), fragment, R.id.base_fl_content, false);
        FragmentNavigator.showFragment(getSupportFragmentManager(), fragment);
        if (0 == titleRes) {
            titleView.setText("");
        } else {
            titleView.setText(titleRes);
        }

        // The null check covers calls that come before initViewModel; letter pages never push
        // their type to the view model.
        if (viewModel != null && viewModel.isCreatorMode() && pageType != MessagePageType.MESSAGE_LETTER) {
            viewModel.setPageType(pageType);
        }
    }

    public void clickLeftBtn(View view) {
        // Finishes the activity and lets a shared-element return transition play where the
        // platform supports one.
        ActivityCompat.finishAfterTransition(this);
    }

}
