/*
 * Shows the details of one appeal. launch starts the screen with a type and an appeal id, and
 * onInit binds the title bar and views, then asks AppealDetailViewModel for the detail entity. On
 * success the callback hands the entity's approval, punish and appeal parts, with the launch type,
 * to the presenter. The presenter then drives the screen back through the View2 methods below. The
 * presenter and this activity hold references to each other, and the presenter must exist before
 * the network answer arrives. The picture grid builds its adapter on first use and reuses it
 * afterwards.
 */
package com.dorratec.community.appeal.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.errors.BaseNetCallback;
import app.ui.BaseRecyclerAdapter;

import com.dorratec.common.util.DensityUtil;
import com.dorratec.common.util.IconUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.StatusBarUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.Windows;
import com.dorratec.community.R;
import com.dorratec.community.data.api.entity.AppealDetailEntity;
import com.dorratec.community.data.database.model.Appeal;
import com.dorratec.community.data.database.model.Approval;
import com.dorratec.image.Images;
import com.dorratec.net.Punish;
import com.dorratec.playcommon.web.SimpleWebViewActivity;

import java.util.List;

import viewmodel.AppealDetailViewModel;

import ui.BaseActivity;

import binding.ActivityAppealDetailBinding;

public class AppealDetailActivity extends BaseActivity implements AppealDetailContract.View2 {

    /**
     * The extra keys "type" and "appeal_id" must match the ones loadAppealDetail reads back; a
     * mismatch makes both extras read as null there.
     */
    public static void launch(Activity context, String type, String appealId) {
        Intent intent = new Intent(context, AppealDetailActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("appeal_id", appealId);
        context.startActivity(intent);
    }

    /**
     * View references copied out of the binding in bindViews; they stay null until onInit has run.
     */
    public ActivityAppealDetailBinding binding;
    public ImageButton backButton;
    public TextView titleView;
    public Button actionButton;
    public FrameLayout contentFrame;
    public RecyclerView picsView;
    public TextView approvalLabel, approvalText;
    public TextView punishLabel, punishText, refuseLabel;
    public TextView appealReasonView, refuseReasonView;
    public TextView picsLabel;
    public TextView statusView;
    public View picsContainer;

    /**
     * Created by showPics on its first call and reused by later calls.
     */
    public BaseRecyclerAdapter<String> picsAdapter;

    /**
     * Assigned twice during loadAppealDetail, once directly and once by the presenter's
     * constructor calling setPresenter; both store the same object.
     */
    public AppealDetailContract.Presenter presenter;

    @Override
    public void onInit(Bundle bundle) {
        binding = ActivityAppealDetailBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.getRoot(), true);
        // bindViews must run before the next three calls, since the title bar setup, the link
        // movement and the presenter's later callbacks all use the fields it fills.
        bindViews();
        initTitleBar();
        enableLinkMovement();
        loadAppealDetail();
    }

    private void enableLinkMovement() {
        // Without a movement method, clickable spans in the punish text would be drawn but would
        // not react to taps.
        punishText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void bindViews() {
        ActivityAppealDetailBinding vb = binding;
        backButton = vb.titleBar.backButton;
        titleView = vb.titleBar.titleView;
        actionButton = vb.titleBar.actionButton;
        contentFrame = vb.titleBar.contentFrame;
        approvalLabel = vb.approvalLabel;
        punishLabel = vb.punishLabel;
        statusView = vb.statusView;
        refuseReasonView = vb.refuseReasonView;
        approvalText = vb.approvalText;
        punishText = vb.punishText;
        appealReasonView = vb.appealReasonView;

        picsView = vb.picsView;
        refuseLabel = vb.refuseLabel;
        picsLabel = vb.picsLabel;
        picsContainer = vb.picsContainer;
        // Only the back button gets a listener here; the action button is hidden in initTitleBar.
        backButton.setOnClickListener(this::doClickBack);
    }

    private void loadAppealDetail() {
        // Built before the request so that getPresenter in the success callback finds it rather
        // than null.
        presenter = new AppealDetailPresenter(this);
        Intent intent = getIntent();
        // With no intent nothing is requested and the screen keeps its bare layout.
        if (intent != null) {
            String type = intent.getStringExtra("type");
            String appealId = intent.getStringExtra("appeal_id");

            // ViewModelProvider returns the same view model for this activity across configuration
            // changes.
            AppealDetailViewModel viewModel = new ViewModelProvider(this).get(AppealDetailViewModel.class);
            viewModel.getAppealDetail(appealId, new BaseNetCallback<AppealDetailEntity>(0) {
                @Override
                public void onSuccess(AppealDetailEntity entity) {
                    // Retrofit answers on the main thread on a phone, elsewhere on its own threads.
                    if (Looper.myLooper() != Looper.getMainLooper()) { runOnUiThread(() -> onSuccess(entity)); return; }
                    // From here on the code runs on the main thread, because the check above
                    // reposts the whole call through runOnUiThread and returns; the view updates
                    // in showDetail rely on that.
                    Approval approval = entity.approval;
                    Punish punish = entity.punish;
                    Appeal appeal = entity.appeal;
                    // The launch type passes through unchanged; a null approval or appeal is
                    // replaced with an empty model inside showDetail.
                    getPresenter(AppealDetailActivity.this).showDetail(AppealDetailActivity.this, type, approval, punish, appeal);
                }

                @Override
                public void onError(Throwable e, int code, String message) {
                    // Only the server message is shown, through ToastUtil; no other view changes.
                    AppealDetailActivity.this.showError(message);
                }
            });
        }
    }


    private void initTitleBar() {
        StatusBarUtil.setStatusBarMode(this, true);
        titleView.setText(R.string.a_appeal_detail);
        actionButton.setVisibility(View.GONE);
    }

    /**
     * Static accessor used by the anonymous callback; it returns whatever presenter is stored,
     * which is null if none has been set yet.
     */
    public static AppealDetailContract.Presenter getPresenter(AppealDetailActivity activity) {
        return activity.presenter;
    }

    @Override
    public void setPresenter(@NonNull AppealDetailContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showMessage(int resId) {
    }

    @Override
    public void showError(String error) {
        ToastUtil.show(error);
    }

    @Override
    public void showPics(List<String> picList) {
        // If either check is true, a fresh adapter and grid are built, so a list with no adapter
        // or a null field both lead down this path.
        if (picsView.getAdapter() == null || picsAdapter == null) {
            (picsAdapter = new BaseRecyclerAdapter<String>() {
                @Override
                public int getLayoutRes(int ViewType) {
                    return 0;
                }

                @Override
                public View createItemView(int viewType, Context context) {
                    // Three columns, matching the GridLayoutManager span count set below; change
                    // both together.
                    int spanCount = 3;
                    ImageView view = new ImageView(context);
                    // item height: a third of the screen width left after the spacing
                    int screenWidth = Windows.getScreenSize(context).getWidth();
                    // Subtracts 96 dp in total; if dp2px(96) gives 288 px, a 1080 px wide screen
                    // yields (1080 - 288) / 3 = 264 px, truncated by the int cast.
                    int padding = DensityUtil.dp2px(32 + 32 + 16 * 2);
                    int size = (int) (1f * (screenWidth - padding) / spanCount);
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the height is then overwritten
                    // with the computed size, so each cell fills its column at a fixed height.
                    ViewGroup.MarginLayoutParams lp = new RecyclerView.LayoutParams(-1, -2);
                    lp.rightMargin = DensityUtil.dp2px(8);
                    lp.topMargin = DensityUtil.dp2px(8);
                    lp.bottomMargin = DensityUtil.dp2px(8);
                    lp.leftMargin = DensityUtil.dp2px(8);
                    lp.height = size;
                    view.setLayoutParams(lp);
                    return view;
                }

                @Override
                public void onBindViewHolder(@NonNull SparseViewHolder holder, int position) {
                    ImageView img = (ImageView) holder.itemView;
                    // The item string is passed to Images.loadRounded as the image source, with an
                    // 8 dp radius and a gray rectangle drawable.
                    Images.loadRounded(img, getItem(position), DensityUtil.dp2px(8), R.drawable.shape_rectangle_gray_bg);
                }
            }).addAllItems(picList);
            GridLayoutManager manager = new GridLayoutManager(this, 3);
            picsView.setLayoutManager(manager);
            picsView.setAdapter(picsAdapter);
        } else {
            // Later calls swap the items in place and redraw the whole list, keeping the existing
            // adapter and layout manager.
            picsAdapter.clearItems();
            picsAdapter.addAllItems(picList);
            picsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void openAgreement() {
        // Both the page title and its URL come from string resources, so the agreement page
        // changes through resources, not code.
        String title = ResourceUtil.getResourceString(getResources(), R.string.community_title);
        String url = ResourceUtil.getResourceString(getResources(), R.string.community_agreement);
        SimpleWebViewActivity.start(this, title, url);
    }

    @Override
    public void showApprovalText(SpannableString text) {
        approvalText.setText(text);
    }

    @Override
    public void showPunishText(SpannableString text) {
        // These spans can be clickable, which works only because enableLinkMovement ran in onInit.
        punishText.setText(text);
    }

    @Override
    public void setStatusText(String text) {
        statusView.setText(text);
    }

    @Override
    public void setStatusIcon(int drawableId) {
        IconUtil.setDrawable(statusView, drawableId);
    }

    @Override
    public void setStatusSelected(boolean selected) {
        // The presenter passes true for statuses 1 and 2, and false for 0.
        statusView.setSelected(selected);
    }

    @Override
    public void showRefuseViews() {
        // Label and reason toggle together, so the label never shows without its text.
        refuseLabel.setVisibility(View.VISIBLE);
        refuseReasonView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideRefuseViews() {
        refuseLabel.setVisibility(View.GONE);
        refuseReasonView.setVisibility(View.GONE);
    }

    @Override
    public void setAppealReason(String text) {
        appealReasonView.setText(text);
    }

    @Override
    public void showRefuseReason(String text) {
        refuseReasonView.setText(text);
    }

    @Override
    public void showPicsSection() {
        // Container, label and grid change visibility as one group; hiding uses GONE so the space
        // collapses.
        picsContainer.setVisibility(View.VISIBLE);
        picsLabel.setVisibility(View.VISIBLE);
        picsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hidePicsSection() {
        picsContainer.setVisibility(View.GONE);
        picsLabel.setVisibility(View.GONE);
        picsView.setVisibility(View.GONE);
    }

    public void doClickBack(View view) {
        // Plays the exit transition where the platform supports it, and otherwise just finishes.
        ActivityCompat.finishAfterTransition(this);
    }
}
