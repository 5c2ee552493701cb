/*
 * Shows one circle's page: a collapsing header with cover, avatar, name, description and join
 * button, two tabbed lists, and a floating publish menu. onInit binds the layout, wires the
 * clicks, creates CirclePresenter and SocialViewModel, then builds the pager and the scroll
 * listener. The view model's circle LiveData is forwarded to the presenter, which calls back into
 * the View2 methods here to fill the header and show or hide buttons. The publish menu opens and
 * closes through chooseButton with AnimUtil animations, and each publish action closes it again.
 * Signed-out users who tap join or the menu toggle are sent to LoginActivity.
 */
package com.dorratec.community.social.circle;

import app.social.SocialViewModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowInsets;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.dorratec.common.util.AnimUtil;
import com.dorratec.common.util.BitmapUtil;
import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.community.R;
import com.dorratec.community.base.ListPresenterImpl;
import com.dorratec.community.data.database.model.Circle;
import com.dorratec.community.me.account.login.LoginActivity;
import com.dorratec.community.publish.PublishWorksActivity;
import com.dorratec.community.publish.article.PublishArticleActivity;
import com.dorratec.community.publish.topic.PublishTopicActivity;
import com.dorratec.community.social.circle.behaviour.BehaviourFragment;
import com.dorratec.community.social.circle.data.CircleDataActivity;
import com.dorratec.community.social.circle.member.MemberFragment;
import com.dorratec.community.social.circle.share.CircleCardActivity;
import com.dorratec.image.Images;
import com.dorratec.playcommon.dialog.ChooseDialog;

import java.util.ArrayList;
import java.util.List;

import app.callback.RequestCallback;
import app.muxer.ImageLoader;
import app.ui.FragmentListPagerAdapter;
import app.ui2.PunishHandler;
import app.ui2.RadioPagerLinker;
import target.BitmapTarget;
import ui.BaseActivity;
import viewbinding.CircleActivityBinding;
import ui.binding.MessageTextLayoutBinding;

public class CircleActivity extends BaseActivity implements CircleContract.View2 {

    /**
     * Intent extra key for the circle id; initViewModel reads it with a default of -1.
     */
    public static final String EXTRA_CIRCLE_ID = "circle_id";
    public SocialViewModel viewModel;
    public int circleId;
    public CircleActivityBinding binding;
    public CircleContract.Presenter presenter;
    public ImageButton backButton;
    public TextView titleText;
    public Button moreButton;
    public FrameLayout toolbarContainer;
    public FrameLayout headerLayout;
    public ImageView coverImage;
    public ImageView avatarImage;
    public TextView hotCountText;
    public TextView nameText;
    public TextView descText;
    public Button joinButton;
    public LinearLayout contentLayout;
    public RadioButton behaviourRadio, memberRadio;
    public RadioGroup tabGroup;
    public AppBarLayout appBarLayout;
    /**
     * Total collapsible height of the app bar in pixels, read by the title fade listener; it is
     * read again after every header resize in adjustHeaderHeight.
     */
    public int scrollRange;
    public ViewPager viewPager;
    public ImageButton topicButton, articleButton, videoButton, chooseButton;
    public LinearLayout actionLayout;
    /**
     * Base duration in milliseconds for the publish menu animations; disableActionButtons locks
     * the buttons for the same time, and the three menu buttons use this value plus or minus 50 or
     * 100 ms so they move in a stagger.
     */
    public int animDuration = 200;
    /**
     * Value passed to AnimUtil as the closed end of each menu button translation and as the
     * toggle's rotation when the menu hides.
     */
    public int menuOffset = 0;

    // region 初始化

    @Override
    public void onInit(Bundle savedInstanceState) {
        // The root is inflated without a parent and then handed to setContentViewNoStatus.
        binding = CircleActivityBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        // Order matters: bindViews fills the view fields that every later step reads, and
        // setupInsetsAndScroll runs last because it uses appBarLayout and titleText.
        bindViews();
        initViews();
        initViewModel();
        initPage();
        setupInsetsAndScroll();
    }

    private void setupInsetsAndScroll() {
        // On API 35 and above the root's bottom padding follows the system bar inset, so the
        // bottom of the page stays above the navigation bar.
        if (Build.VERSION.SDK_INT >= 35) {
            binding.getRoot().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @NonNull
                @Override
                public WindowInsets onApplyWindowInsets(@NonNull View view, @NonNull WindowInsets windowInsets) {
                    int bottom = windowInsets.getInsets(WindowInsets.Type.systemBars()).bottom;
                    getBinding(CircleActivity.this).getRoot().setPadding(0, 0, 0, bottom);
                    // The insets are returned unchanged, so child views still receive them.
                    return windowInsets;
                }
            });
        }
        // This first read can come before layout; adjustHeaderHeight reads it again after
        // measuring, and the listener always uses the latest value of the field.
        scrollRange = appBarLayout.getTotalScrollRange();
        // Fade the title in over the last third of the collapse range
        appBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            verticalOffset = Math.abs(verticalOffset);
            // Example: with scrollRange 300, threshold is 200 and range is 100, so an offset of
            // 250 gives alpha 50 / 100 = 0.5. Any offset below 200 leaves the title invisible.
            int threshold = scrollRange * 2 / 3 * 1;
            float result = verticalOffset - threshold;
            float range = scrollRange - threshold * 1f;
            // This guard also covers a zero scroll range, which would otherwise divide by zero.
            if (result < 0 || range <= 0) {
                titleText.setAlpha(0);
                return;
            }
            titleText.setAlpha(result / range);
        });
    }

    /**
     * Static accessor that the insets listener uses to reach this activity's binding.
     */
    public static CircleActivityBinding getBinding(CircleActivity activity) {
        return activity.binding;
    }

    @Override
    public void hideMoreButton() {
        moreButton.setVisibility(View.GONE);
    }

    @Override
    public void showMoreButton() {
        moreButton.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same "circle_id" key as EXTRA_CIRCLE_ID. It takes an Activity, so no NEW_TASK flag
     * is set, unlike createIntent.
     */
    public static void startCircleActivity(Activity context, int circleId) {
        Intent intent = new Intent(context, CircleActivity.class);
        intent.putExtra("circle_id", circleId);
        context.startActivity(intent);
    }

    public static Intent createIntent(Context context, int circleId) {
        Intent intent = new Intent(context, CircleActivity.class);
        intent.putExtra(EXTRA_CIRCLE_ID, circleId);
        // NEW_TASK lets a caller that is not an Activity start this screen with the returned
        // intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    @Override
    public void setPresenter(@NonNull CircleContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initViews() {
        // The title starts fully transparent and only appears through the collapse listener; -1 is
        // the ARGB int for opaque white.
        titleText.setAlpha(0);
        titleText.setTextColor(-1);
        titleText.setCompoundDrawablePadding(DensityUtil.dpToPx(6.0F));
        backButton.setImageResource(R.drawable.ic_back_white);
        IconUtil.setIconRes(moreButton, R.drawable.ic_more);
        // Hidden until handleCircleResult gets a successful result that carries circle data.
        moreButton.setVisibility(View.GONE);
        // Top padding equal to the status bar height pushes the header content below the status
        // bar.
        headerLayout.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0);
    }

    private void bindViews() {
        MessageTextLayoutBinding messageTextLayout = binding.titleLayout;
        backButton = messageTextLayout.backButton;
        titleText = messageTextLayout.titleText;
        moreButton = messageTextLayout.moreButton;
        toolbarContainer = messageTextLayout.toolbarContainer;
        headerLayout = binding.headerLayout;
        coverImage = binding.coverImage;
        avatarImage = binding.avatarImage;
        hotCountText = binding.hotCountText;
        nameText = binding.nameText;
        descText = binding.descText;
        joinButton = binding.joinButton;
        contentLayout = binding.contentLayout;
        behaviourRadio = binding.behaviourRadio;
        memberRadio = binding.memberRadio;
        tabGroup = binding.tabGroup;
        appBarLayout = binding.appBarLayout;
        viewPager = binding.viewPager;
        topicButton = binding.topicButton;
        articleButton = binding.articleButton;
        videoButton = binding.videoButton;
        actionLayout = binding.actionLayout;
        chooseButton = binding.chooseButton;
        // Every click target is wired here, so the handler methods below must keep the (View)
        // signature.
        backButton.setOnClickListener(this::clickLeftBtn);
        moreButton.setOnClickListener(this::clickMore);
        joinButton.setOnClickListener(this::clickJoin);
        topicButton.setOnClickListener(this::clickTopic);
        articleButton.setOnClickListener(this::clickArticle);
        videoButton.setOnClickListener(this::clickVideo);
        chooseButton.setOnClickListener(this::clickChoose);
        actionLayout.setOnClickListener(this::clickPublishLayout);
    }

    private void initPage() {
        adjustHeaderHeight();
        setupViewPager();
    }

    private void initViewModel() {
        // The presenter must exist before the circle observer fires, because that observer
        // forwards each result to it. Its constructor also calls setPresenter, which assigns the
        // same field.
        presenter = new CirclePresenter(this);
        // A missing extra yields -1, and that value is passed on to the view model unchanged.
        circleId = getIntent().getIntExtra(EXTRA_CIRCLE_ID, -1);
        viewModel = new ViewModelProvider(this).get(SocialViewModel.class);
        viewModel.setCircleId(circleId);
        viewModel.getCircle().observe(this, resource -> presenter.handleCircleResult(resource));
        // Each login state emission sets the same circle id on the view model again, so the circle
        // data is requested again for the new login state.
        viewModel.getLoginState().observe(this, networkState -> viewModel.setCircleId(circleId));
    }

    // endregion

    // region 设置视图

    @Override
    public void showAvatar(String avatar) {
        Images.loadAvatar(avatarImage, avatar, R.drawable.ic_circle_avatar_default);
        // The second load sends the bitmap to a target that builds a small icon for the collapsed
        // title, while the first load fills the header avatar.
        ImageLoader.load(avatarImage, avatar, R.drawable.ic_circle_avatar_default,
                new BitmapTarget<Bitmap>(0) {
                    @Override
                    public void onResourceReady(Bitmap bitmap) {
                        // The avatar is resized to a 32 dp square before it is placed at the
                        // title's start edge, for example 64 px at a density of 2.
                        int size = DensityUtil.dpToPx(32.0F);
                        bitmap = BitmapUtil.resize(bitmap, size, size);
                        BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                        titleText.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
                    }

                    @Override
                    public void onLoadCleared() {

                    }
                });
    }

    @Override
    public void setCircleName(String name) {
        nameText.setText(name);
        titleText.setText(name);
    }

    @Override
    public void setDescription(String des) {
        // A null or empty description hides the line; the text is still set, so an empty value
        // clears old text.
        if (TextUtils.isEmpty(des)) {
            descText.setVisibility(View.GONE);
        } else {
            descText.setVisibility(View.VISIBLE);
        }
        descText.setText(des);
    }

    @Override
    public void setJoinText(String joinStr) {
        // Every join text update also makes the button visible, undoing hideJoinButton.
        joinButton.setVisibility(View.VISIBLE);
        joinButton.setText(joinStr);
    }

    @Override
    public void setJoinTextRes(int strId) {
        // Resolves the resource and goes through setJoinText, so the button becomes visible as
        // well.
        setJoinText(ResourceUtil.getString(getResources(), strId));
    }

    @Override
    public void setJoinEnabled(boolean isApply) {
        joinButton.setVisibility(View.VISIBLE);
        // The flag is inverted: true disables the button, false enables it. The presenter passes
        // false for a circle not yet joined and true for a pending application.
        joinButton.setEnabled(!isApply);
    }

    @Override
    public void hideJoinButton() {
        joinButton.setVisibility(View.GONE);
    }

    @Override
    public void hideChooseButton() {
        chooseButton.setVisibility(View.GONE);
    }

    @Override
    public void showChooseButton() {
        chooseButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCoverImage(String url) {
        Images.loadImage(coverImage, url, R.drawable.ic_circle_avatar_default);
    }

    @Override
    public void adjustHeaderHeight() {
        // Posted so that it runs after layout, when contentLayout and headerLayout have real
        // heights.
        contentLayout.post(() -> {
            // Example: content 400 px plus header 100 px plus 84 dp (168 px at density 2) gives a
            // cover 668 px tall, so the cover spans the whole header block.
            int height = contentLayout.getHeight() + headerLayout.getHeight() + DensityUtil.dpToPx(84.0F);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
            params.height = height;
            coverImage.setLayoutParams(params);
            // A taller cover changes the app bar's collapse range, so the fade listener needs the
            // new value.
            scrollRange = appBarLayout.getTotalScrollRange();
        });
    }

    @Override
    public void setHotCount(String hotCount) {
        hotCountText.setText(hotCount);
    }

    @Override
    public void showTopicButton() {
        topicButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTopicButton() {
        topicButton.setVisibility(View.GONE);
    }

    // endregion

    // region 点击事件

    public void clickLeftBtn(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    public void clickMore(View view) {
        String[] texts = new String[]{
                ResourceUtil.getStringFromView(view, R.string.school_course_share),
                ResourceUtil.getStringFromContext(view.getContext(), R.string.circle_check_data)};
        ChooseDialog dialog = ChooseDialog.newInstance(texts, true);
        dialog.show(getSupportFragmentManager());
        // Option 0 is share and option 1 is circle data, in the same order as the texts array
        // above.
        dialog.onChooseListener = position -> {
            if (position == 0) {
                // Share is skipped when PunishHandler reports sharing as blocked; it then handles
                // the case itself.
                if (!PunishHandler.handleShareBlocked(this)) {
                    // The more button is only visible after a successful result with data, which
                    // is when the presenter stores its circle.
                    Circle circle = presenter.getCircle();
                    CircleCardActivity.launch(CircleActivity.this, circle.getId(), circle.getAvatar(), circle.getName(), circle.getDes());
                }
            } else if (position == 1) {
                CircleDataActivity.start(this, viewModel.getCircleId());
            }
        };
    }

    public void clickJoin(View view) {
        // A signed-in user triggers the request at once; a signed-out user is sent to log in
        // first.
        if (viewModel.isLoggedIn()) {
            viewModel.loadCircle(viewModel.getCircleId(), new RequestCallback<String>() {
                public void onResponse(String response) {
                }

                @Override
                public void onSuccess(String poster) {

                }

                @Override
                public void onError(@NonNull Throwable t, int errorCode, @NonNull String errorMessage) {
                    // Punishment error codes get no toast here; every other error shows the server
                    // message.
                    if (!PunishHandler.isPunishCode(errorCode)) {
                        showToast(errorMessage);
                    }
                }
            });
        } else {
            LoginActivity.start(this);
        }
    }

    // endregion

    // region 设置ViewPager

    public final void setupViewPager() {
        // Links the radio tabs and the pager before the adapter is set, so switching either one
        // moves the other.
        RadioPagerLinker.link(tabGroup, viewPager);
        FragmentListPagerAdapter fragmentPagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), createFragments());
        viewPager.setAdapter(fragmentPagerAdapter);
        // Checking the behaviour tab selects page 0 when the screen opens.
        tabGroup.check(R.id.rb_behaviour);
    }

    @Override
    public void showMessage(int strId) {
        showToast(ResourceUtil.getString(getResources(), strId));
    }

    @Override
    public void setPublisherId(int publisher) {
        viewModel.setCirclePublisher(publisher);
    }

    /**
     * The list order must match the tab order: index 0 is BehaviourFragment and index 1 is
     * MemberFragment.
     */
    public final List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        BehaviourFragment behaviourFragment = new BehaviourFragment();
        new ListPresenterImpl<>(behaviourFragment);
        fragments.add(behaviourFragment);
        MemberFragment memberFragment = new MemberFragment();
        new ListPresenterImpl<>(memberFragment);
        fragments.add(memberFragment);
        return fragments;
    }

    // endregion

    // region 俱乐部动图
    public void clickChoose(View view) {
        // A visible action layout means the menu is open, so the tap closes it. Opening it
        // requires a login.
        if (actionLayout.getVisibility() == View.VISIBLE) {
            hideActionButtons();
        } else {
            if (viewModel.isLoggedIn()) {
                showActionButtons();
            } else {
                LoginActivity.start(this);
            }
        }
    }

    public final void disableActionButtons() {
        actionLayout.setEnabled(false);
        chooseButton.setEnabled(false);
        // Both views are re-enabled after one animDuration (200 ms by default), so taps during an
        // animation are ignored.
        actionLayout.postDelayed(() -> {
            actionLayout.setEnabled(true);
            chooseButton.setEnabled(true);
        }, animDuration);
    }

    public void showActionButtons() {
        disableActionButtons();
        AnimUtil.animateAlpha(actionLayout, animDuration, 1.0F);
        AnimUtil.animateRotation(chooseButton, animDuration, 135.0F);
        // The buttons run for 250, 200 and 150 ms with offsets of 214, 142 and 70 dp, so the
        // farthest one takes the longest.
        AnimUtil.animateTranslation(topicButton, animDuration + 50, DensityUtil.dpToPx(214.0F), menuOffset);
        AnimUtil.animateTranslation(articleButton, animDuration, DensityUtil.dpToPx(142.0F), menuOffset);
        AnimUtil.animateTranslation(videoButton, animDuration - 50, DensityUtil.dpToPx(70.0F), menuOffset);
        // Visibility is set right away so the fade-in can be seen; hiding waits until the fade-out
        // has finished.
        actionLayout.setVisibility(View.VISIBLE);
    }

    public void hideActionButtons() {
        disableActionButtons();

        AnimUtil.animateAlpha(actionLayout, animDuration, 0.0F);
        AnimUtil.animateRotation(chooseButton, animDuration, menuOffset);
        AnimUtil.animateTranslation(topicButton, animDuration, menuOffset, DensityUtil.dpToPx(214.0F));
        // On close the durations step down to 200, 150 and 100 ms, and the dp values and
        // menuOffset swap places compared with showActionButtons.
        AnimUtil.animateTranslation(articleButton, animDuration - 50, menuOffset, DensityUtil.dpToPx(142.0F));
        AnimUtil.animateTranslation(videoButton, animDuration - 100, menuOffset, DensityUtil.dpToPx(70.0F));
        // Set to GONE only after the fade, so the alpha animation can finish first.
        actionLayout.postDelayed(() -> actionLayout.setVisibility(View.GONE), animDuration);
    }

    public void clickPublishLayout(View view) {
        hideActionButtons();
    }

    public void clickTopic(View view) {
        PublishTopicActivity.start(this, circleId);
        hideActionButtons();
    }

    public void clickArticle(View view) {
        // The article editor opens only when PunishHandler does not block publishing, but the menu
        // closes in both cases.
        if (!PunishHandler.handlePublishBlocked(this)) {
            PublishArticleActivity.launch(this, circleId);
        }
        hideActionButtons();
    }

    public void clickVideo(View view) {
        PublishWorksActivity.startWithCircle(
                this,
                ResourceUtil.getStringFromView(view, R.string.circle_publish_video),
                viewModel.getCircleId());
        hideActionButtons();
    }
    // endregion

    @Override
    public void onDestroyHook() {
        viewModel.refreshCommunity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen when the result for request code 1001 carries an extras flag
        // "isFinish" set to true; missing data, missing extras or a missing flag leave it open.
        if (requestCode == 1001) {
            if (data != null && data.getExtras() != null) {
                if (data.getExtras().getBoolean("isFinish", false)) {
                    ActivityCompat.finishAfterTransition(this);
                }
            }
        }
    }

    @Override
    public void showToast(String message) {
        ToastUtil.show(message);
    }
}
