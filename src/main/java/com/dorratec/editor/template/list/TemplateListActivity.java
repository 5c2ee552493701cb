/*
 * Shows a horizontal, snapping list of templates, loaded through TemplateDataViewModel, in which
 * off-centre items shrink and fade through ScaleLayoutManager. Each LiveData emission of the
 * template list goes to showTemplates. On its first call, showTemplates creates the adapter and
 * wires the layout, scroll and click listeners. A TemplateListPresenter tracks the current
 * position from scroll-state changes, and click, playback and paging calls all consult it.
 * Download clicks pass through network and mobile-data checks before viewModel.startDownload.
 * Download events come back, are matched to a row by template id and update that row's state.
 * Lifecycle hooks stop playback, cancel the delayed refresh task and cancel all downloads.
 */
package com.dorratec.editor.template.list;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dorratec.common.util.CommonUtilHelper;
import com.dorratec.common.util.NetworkUtils2;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.common.util.ResourceUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.choosen.ChooseMediaActivity;
import com.dorratec.editor.data.database.model.TemplateData;
import com.dorratec.editor.netconfig.BaseEditorNetActivity;
import com.dorratec.editor.template.DownloadEvent;
import com.dorratec.editor.template.TemplateDataViewModel;
import com.dorratec.editor.template.TemplateDownloadManager;
import com.dorratec.editor.template.add.VideoAddActivity;
import com.dorratec.editor.template.detail.TemplateDetailActivity;
import com.dorratec.playcommon.dialog.ConfirmDialog;

import databinding.ActivityTemplateListBinding;

import helper.DelayedRefreshTask;
import helper.StartSnapHelper;

import java.util.ArrayList;
import java.util.List;

import app.muxer.Logger;
import app.muxer.UiUtils;

/**
 * 模板列表页
 */
public class TemplateListActivity extends BaseEditorNetActivity implements TemplateListContract.TemplateListView {
    public static final String TAG = "TemplateListActivity";
    public SwipeRefreshLayout swipeRefresh;
    public RecyclerView recyclerView;
    public TextView indexText, totalPageText;
    public ActivityTemplateListBinding binding;

    public TemplateListAdapter adapter;
    public ScaleLayoutManager layoutManager;
    public TemplateListContract.Presenter presenter;
    public TemplateDataViewModel viewModel;
    public CommonUtilHelper.TimeoutHandle timer;
    public Class targetClass;

    @Override
    public void onInit(@Nullable Bundle savedInstanceState) {
        super.onInit(savedInstanceState);
        // Order matters in onInit. bindViews must run before setupRecyclerView, which uses the
        // bound views. The presenter must exist before any listener or showTemplates path reads
        // its current position.
        binding = ActivityTemplateListBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.root, true);
        bindViews();
        presenter = new TemplateListPresenter(this);
        setupRecyclerView();
        readClassNameExtra();
        observeViewModel();
    }

    @Override
    public void onResumeHook() {
        resetPlaybackUi();
    }

    @Override
    public void onStopHook() {
        // Cancels the pending delayed task, then stops the current item without forcing it.
        cancelTimer();
        setVideoPlaying(presenter.getCurrentPosition(), false);
    }

    @Override
    public void onDestroyHook() {
        // Cancels all downloads started through the shared manager when the page is destroyed.
        TemplateDownloadManager.getInstance().cancelAll();
    }

    @Override
    public void showPageTip(int totalPageSize) {
        // For example, 5 items give "/5", placed after indexText.
        totalPageText.setText("/" + totalPageSize);
    }

    @Override
    public void preloadItem(int positionInclude0) {
        // showTemplates passes the current position plus one, so position 0 shows "1".
        indexText.setText("" + positionInclude0);
    }

    /**
     * 播放视频
     */
    public void playItem(int absolutePosition, boolean play, boolean force) {
        // A miss from findPositionById, or a -1 position, is ignored. An item that is not laid out
        // has no holder, so the instanceof check fails and nothing happens.
        if (absolutePosition < 0) {
            return;
        }

        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(absolutePosition);
        if (holder instanceof TemplateListAdapter.TemplateViewHolder && adapter != null) {
            adapter.setPlaying(((TemplateListAdapter.TemplateViewHolder) holder), absolutePosition, play, force);
        }
    }

    /**
     * 设置item的播放图标是否可见
     */
    @Override
    public void setItemSelected(int relativePosition, boolean selected) {
        if (relativePosition < 0) {
            return;
        }

        // The value is looked up as an adapter position in the same way as playItem.
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(relativePosition);
        if (holder instanceof TemplateListAdapter.TemplateViewHolder && adapter != null) {
            adapter.setPlayIconVisible(((TemplateListAdapter.TemplateViewHolder) holder), relativePosition, selected);
        }
    }

    @Override
    public void setVideoPlaying(int absolutePosition, boolean showLoading) {
        // showLoading becomes the play flag, and the call is never forced. onStopHook and the
        // chooser callback pass false to stop playback.
        playItem(absolutePosition, showLoading, false);
    }

    @Override
    public void resetPlaybackUi() {
        netDelegate.checkNetwork();
    }

    @Override
    public void onAutoBufferingChanged(boolean bufferingOnly) {
        // false asks the user about mobile data. true plays the current item unforced.
        if (!bufferingOnly) {
            showMobileNetworkDialog();
        } else {
            setVideoPlaying(presenter.getCurrentPosition(), bufferingOnly);
        }
    }

    public void chooseMedia() {
        // The callback stops the current item and then finishes this page.
        ChooseMediaActivity.startWithPermission(this, targetClass, null, 0, () -> {
            setVideoPlaying(presenter.getCurrentPosition(), false);
            ActivityCompat.finishAfterTransition(TemplateListActivity.this);
        }, null);
    }

    public void closeActivity() {
        ActivityCompat.finishAfterTransition(TemplateListActivity.this);
    }

    /**
     * 绑定视图
     */
    @SuppressLint("ClickableViewAccessibility")
    private void bindViews() {
        swipeRefresh = binding.swipeRefresh;
        recyclerView = binding.recyclerView;
        indexText = binding.indexText;
        totalPageText = binding.totalPageText;

        // 关闭按钮点击
        binding.closeButton.setOnClickListener(v -> closeActivity());
        // 挑选媒体文件按钮点击
        binding.chooseButton.setOnClickListener(v -> chooseMedia());
        // 短时间内重复触摸时拦截事件
        binding.touchArea.setOnTouchListener((v, event) -> isClickThrottled());
    }

    private void readClassNameExtra() {
        Intent intent = getIntent();
        if (intent != null) {
            // Reads the key that start() writes. If the extra is absent, targetClass stays null
            // and is passed on as null to the detail, chooser and add pages.
            targetClass = (Class) intent.getSerializableExtra("class_name");
        }
    }

    private void setupRecyclerView() {
        // Horizontal and not reversed. The minimums are set before the maximums because each max
        // setter clamps against the current min. With these values, a child dragged half its width
        // off the left edge is drawn at 0.9 scale and 0.65 alpha.
        layoutManager = new ScaleLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setMinScale(0.8f)
                .setMaxScale(1.0f)
                .setMinAlpha(0.3F)
                .setMaxAlpha(1.0f);

        recyclerView.setLayoutManager(layoutManager);
        // 添加对齐滑动
        new StartSnapHelper(0).attachToRecyclerView(recyclerView);

        // 不需要下拉、上拉刷新
        swipeRefresh.setEnabled(false);

        // 空状态：初始化，立即显示
        showTemplates(null);
    }

    /**
     * 初始化列表适配器点击事件
     */
    private void setupListeners() {
        // The transform is reapplied on each layout pass because no scroll has happened yet to
        // trigger it. The listener removes itself only once layout looks settled: one item or
        // fewer, or exactly two children laid out when there are several. Then it starts the
        // playback UI check.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (adapter != null) {
                    // 只有一项，或多项时已布局出两个子view，视为布局完成
                    boolean valid = adapter.getItems().size() <= 1 || (adapter.getItems().size() > 1 && layoutManager.getChildCount() == 2);

                    // 重新设置缩放比例
                    layoutManager.refreshTransform();

                    if (valid) {
                        recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        resetPlaybackUi();
                    }
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager = TemplateListActivity.this.recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) manager;
                    // Either value can be RecyclerView.NO_POSITION (-1), for example when no item
                    // is fully visible mid-swipe. The presenter receives them as they are.
                    int firstCompletelyVisibleItemPosition = linearLayoutManager.findFirstCompletelyVisibleItemPosition();
                    int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();
                    presenter.onScrollStateChanged(firstCompletelyVisibleItemPosition, lastVisibleItemPosition, newState);
                }
            }
        });

        // The layout and scroll listeners above are registered even when this returns early.
        if (adapter == null) {
            return;
        }

        adapter.setItemClickListener(new TemplateListAdapter.ItemActionListener() {
            @Override
            public void onItemClick(View view, int absolutePosition) {
                // 不是当前的item，不接收操作
                if (absolutePosition != presenter.getCurrentPosition()) {
                    return;
                }

                // 空列表点击不跳转详情
                TemplateData data = adapter.getItems().get(absolutePosition);
                // showEmptyState's placeholder is flagged empty, so it never opens the detail
                // page.
                if (data.isEmpty()) {
                    return;
                }

                // Request code 101 is the one onActivityResult checks.
                TemplateDetailActivity.startForResult(TemplateListActivity.this, 101, data, targetClass);
            }

            @Override
            public void onActionClick(int absolutePosition) {
                // 不是当前的item，不接收操作
                if (absolutePosition != presenter.getCurrentPosition()) {
                    return;
                }

                // 空数据不响应
                TemplateData data = adapter.getItems().get(absolutePosition);
                if (data.isEmpty()) {
                    return;
                }

                // 有网络时重置播放UI，否则提示网络错误
                if (isNetworkConnected()) {
                    resetPlaybackUi();
                } else {
                    showRetryErrorToast();
                }
            }
        });

        adapter.setDownloadClickListener((view, absolutePosition) -> {
            TemplateData model = adapter.getItems().get(absolutePosition);

            // A finished download opens the add page only if the view model reports the template
            // ready. Otherwise the stored template is deleted and a toast shown. An unfinished
            // download goes to startDownload.
            if (model.isDownloadFinished()) {
                if (viewModel.isTemplateReady(model)) {
                    VideoAddActivity.startWithPermission(TemplateListActivity.this, 101, targetClass, model.getId(), true, () -> {
                        // 暂停当前视频
                        setVideoPlaying(absolutePosition, false);
                    }, null);
                } else {
                    showResourceNotEnoughToast();
                    viewModel.deleteTemplate(model);
                }
            } else {
                startDownload(model);
            }
        });
    }

    private void startDownload(TemplateData templateData) {
        if (!isNetworkConnected()) {
            showRetryErrorToast();
            return;
        }

        // On mobile data, the download starts only when the dialog is confirmed, which also
        // records acceptance of mobile data. The dialog message includes the template's displayed
        // size.
        if (isMobileNetwork()) {
            ConfirmDialog confirmDialog = ConfirmDialog.ofTitleMessage("", ResourceUtil.getFormattedString(getResources(), R.string.edit_use_mobile_network_download, new Object[]{templateData.getShowResSize()}));
            confirmDialog.showDialog(getSupportFragmentManager());
            // Assigned after showDialog. It is read only when the user confirms.
            confirmDialog.confirmListener = () -> {
                netDelegate.acceptMobileNetwork();
                viewModel.startDownload(templateData);
            };
        } else {
            viewModel.startDownload(templateData);
        }
    }

    private void observeViewModel() {
        viewModel = new ViewModelProvider(this).get(TemplateDataViewModel.class);
        // 模板列表加载结果监听
        viewModel.getTemplateList().observe(this, templateDataResource -> {
            Logger.d(TAG, "get templateDataList, state:" + templateDataResource.status);
            // CACHE and LOADING keep the refresh indicator on while showing any partial data.
            // SUCCESS turns it off and shows the final list. ERROR only turns it off and leaves
            // the current list in place.
            switch (templateDataResource.status) {
                case CACHE: {
                    swipeRefresh.setRefreshing(true);
                    showTemplates(templateDataResource.data);
                    break;
                }
                case LOADING: {
                    swipeRefresh.setRefreshing(true);
                    showTemplates(templateDataResource.data);
                    break;
                }
                case SUCCESS: {
                    swipeRefresh.setRefreshing(false);
                    showTemplates(templateDataResource.data);
                    break;
                }
                case ERROR: {
                    swipeRefresh.setRefreshing(false);
                    break;
                }
            }
        });

        // 下载进度监听
        viewModel.getDownloadEvents().observe(this, event -> {
            if (event != null) {
                // The event's id is matched to a row. An id not in the list gives -1, which
                // updateDownloadProgress rejects.
                updateDownloadProgress(findPositionById(event.getT()), event);
            }
        });

        // 无网络时提示
        if (!isNetworkConnected()) {
            // The toast only warns. Loading still starts below, so cached data can still appear.
            showRetryErrorToast();
        }

        // 开始加载模板列表
        viewModel.startLoading();
    }

    @Override
    public void updateDownloadProgress(int position, DownloadEvent<Integer> state) {
        if (adapter == null) {
            return;
        }

        List<TemplateData> models = adapter.getItems();
        // Guards against a stale position, for example when the list shrank between the download
        // event and this call.
        if (models == null || position < 0 || position >= models.size()) {
            return;
        }

        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
        TemplateData data = models.get(position);
        // Toasts and rebinding happen only when the row's holder is currently laid out. Events for
        // rows that are not laid out change nothing on screen.
        if (holder instanceof TemplateListAdapter.TemplateViewHolder) {
            handleDownloadEvent(state);
            adapter.bindDownloadState(((TemplateListAdapter.TemplateViewHolder) holder), data);
        }
    }

    @Override
    public void onPageSelected(int absolutePosition) {
        if (adapter == null) {
            return;
        }

        List<TemplateData> models = adapter.getItems();
        if (models == null || absolutePosition < 0 || absolutePosition >= models.size()) {
            return;
        }

        TemplateData data = models.get(absolutePosition);
        RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(absolutePosition);
        if (holder instanceof TemplateListAdapter.TemplateViewHolder) {
            // Rebinds the download state of the newly selected item if it is laid out, for example
            // after a refresh swaps in updated data.
            adapter.bindDownloadState((TemplateListAdapter.TemplateViewHolder) holder, data);
        }
    }

    @Override
    public void showTemplates(@Nullable List<TemplateData> templateDataList) {
        // The adapter is created once, so the listeners are wired once, on the first call. That
        // call comes from setupRecyclerView.
        if (adapter == null) {
            adapter = new TemplateListAdapter(TemplateListActivity.this);
            recyclerView.setAdapter(adapter);
            setupListeners();
        }

        // A null or empty list becomes one placeholder item, so the pager always has a page.
        if (templateDataList == null || templateDataList.isEmpty()) {
            showEmptyState();
        } else {
            // Compares id sequences. Old ids 3,7 and new ids 3,7 both give "3,7,", so only the
            // data is swapped and the current page rebound. A different order or set triggers a
            // full refresh, updated page text and the delayed task after 100 ms.
            if (joinIds(templateDataList).equals(joinIds(adapter.getItems()))) {
                // 内容未变化时只更新数据，不整体刷新列表
                adapter.setTemplates(templateDataList);
                // 重新绑定当前item的下载状态
                onPageSelected(presenter.getCurrentPosition());
            } else {
                adapter.setTemplates(templateDataList);
                adapter.notifyDataSetChanged();
                // 数据变化时整体刷新，更新页码，并延迟执行后续处理
                preloadItem(presenter.getCurrentPosition() + 1);
                showPageTip(adapter.getItemCount());
                scheduleTimer(100L);
            }
        }
    }

    /**
     * 显示空状态
     */
    public final void showEmptyState() {
        // The placeholder is marked empty so the click handlers ignore it. Clearing both texts
        // hides the page counter.
        ArrayList<TemplateData> list = new ArrayList<>();
        TemplateData data = new TemplateData();
        data.setEmpty(true);
        list.add(data);
        adapter.setTemplates(list);
        adapter.notifyDataSetChanged();
        indexText.setText("");
        totalPageText.setText("");
    }

    private void showResourceNotEnoughToast() {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.template_resource_not_enough));
    }

    private void showRetryErrorToast() {
        ToastUtil.show(ResourceUtil.getString(getResources(), R.string.edit_retry_error_network));
    }

    public final String joinIds(@NonNull List<TemplateData> templateDataList) {
        StringBuilder sb = new StringBuilder();
        for (TemplateData item : templateDataList) {
            // Each id is followed by a comma, so [12, 5] gives "12,5," and order matters to the
            // comparison.
            sb.append(item.getId()).append(',');
        }
        return sb.toString();
    }

    public final void scheduleTimer(long delay) {
        // Cancelling first keeps at most one pending task. The handle is kept so onStopHook can
        // cancel it.
        cancelTimer();
        timer = CommonUtilHelper.postDelayed(delay, new DelayedRefreshTask(this));
    }

    /** Whether the system has a network connection now. */
    public boolean isNetworkConnected() {
        return NetworkUtils2.isNetworkConnected(this);
    }

    public final void cancelTimer() {
        CommonUtilHelper.cancel(timer);
        // Clearing the handle stops a later cancel from acting on a task that has already
        // finished.
        timer = null;
    }

    /**
     * 是否在400ms内重复点击
     */
    public boolean isClickThrottled() {
        // Reports whether this call comes within 400 ms of the previous one, as judged by UiUtils.
        return UiUtils.isRapidClickWithin(400L);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // Request code 101 covers both the detail page and the add page. Result code 10001 from
        // either one also closes this list.
        if (requestCode == 101 && resultCode == 10001) {
            ActivityCompat.finishAfterTransition(TemplateListActivity.this);
        }
    }

    public static boolean start(@NonNull Activity activity, Class className) {
        // Returns false only for a null activity. Otherwise it launches the page and returns true.
        if (activity == null) {
            return false;
        }

        Intent startIntent = new Intent(activity, TemplateListActivity.class);
        Bundle bundle = new Bundle();
        // The Class travels as a Serializable under the key readClassNameExtra reads.
        bundle.putSerializable("class_name", className);
        startIntent.putExtras(bundle);
        activity.startActivity(startIntent);

        return true;
    }

    /**
     * Linear search by id that returns the first index found, or -1. The id is unboxed, so it must
     * be non-null.
     */
    public final int findPositionById(Integer id) {
        List<TemplateData> models = adapter.getItems();
        if (adapter != null && models != null) {
            for (int i = 0; i < models.size(); i++) {
                if (id.intValue() == models.get(i).getId()) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void handleDownloadEvent(DownloadEvent event) {
        // Only single events produce a toast. Insufficient resources and parse errors share one
        // message, and any other state shows nothing.
        if (event != null && event.isSingleEvent()) {
            switch (event.getDownloadState()) {
                case INSUFFICIENT_RESOURCES:
                case PARSE_ERROR:
                    showResourceNotEnoughToast();
                    break;
                case DOWNLOAD_FAILED:
                    ToastUtil.show(ResourceUtil.getString(getResources(), R.string.template_download_fail));
                    break;
                case DOWNLOAD_NETWORK_FAILED:
                    showRetryErrorToast();
                    break;
            }
        }
    }

    public void showMobileNetworkDialog() {
        ConfirmDialog confirmDialog = ConfirmDialog.ofTitleMessage("", ResourceUtil.getString(getResources(), R.string.set_use_mobile_network));
        confirmDialog.showDialog(getSupportFragmentManager());
        // Confirming force-plays the current item and records acceptance of mobile data.
        confirmDialog.confirmListener = () -> {
            playItem(presenter.getCurrentPosition(), true, true);
            netDelegate.acceptMobileNetwork();
        };
        confirmDialog.dismissListener = () -> {
            // Any dismissal without confirming force-stops the current item. A dismissal after
            // confirming leaves playback running.
            if (!confirmDialog.isConfirmed()) {
                playItem(presenter.getCurrentPosition(), false, true);
            }
        };
    }

}
