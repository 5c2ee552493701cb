/*
 * Lets the user fill each slot of a video template with a video from the device, then go on to the
 * edit screen. The presenter reads the slots and streams device videos into a three-column grid.
 * Tapping a video puts it into the first empty slot. Dragging a filled slot upward shows a moving
 * preview, and releasing it above the slot list empties that slot. Touch points recorded in
 * dispatchTouchEvent and the drag state kept in fields are read and written by the presenter
 * through the View2 methods. The next button opens the edit screen with request code 101, whose
 * result either closes this screen or reloads a template with one slot cleared.
 */
package com.dorratec.editor.template.add;

import video.picker.VideoLoading;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.editor.VideoMedia;
import app.editor.view.ChosenMediaAdapter;
import app.muxer.Logger;
import app.muxer.UiUtils;

import com.dorratec.common.util.ResourceUtil;
import com.dorratec.common.util.ToastUtil;
import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.editor.template.edit.TempEditActivity;
import com.dorratec.image.Images;

import decoration.SpacingItemDecoration;

import editor.template.GridSpacingDecoration;
import editor.template.PermissionHelper;

import callback.PermissionCallback;

import ui.BaseActivity;

import binding.VideoAddBinding;

import java.util.ArrayList;
import java.util.List;

public class VideoAddActivity extends BaseActivity implements VideoAddContract.View2 {
    public static final String TAG = "VideoAddActivity";
    public static final String EXTRA_TEMPLATE_ID = "template_id";
    public static final String EXTRA_TEMPLATE_DELETE = "template_delete";
    public static final String EXTRA_TEMPLATE_DELETE_POSITION = "template_delete_position";

    /**
     * 模板视频集合
     */
    public List<TemplateVideo> templateVideos;
    /**
     * Class passed in under "class_name" and handed on to the edit screen unchanged.
     */
    public Class nextActivityClass;
    /**
     * Replaced by the extra whenever the intent carries a bundle; a bundle without the key yields
     * 0, not 1.
     */
    public int templateId = 1;
    /**
     * 是否全部删除，true：全部删除，false：删除单条数据
     */
    public boolean isTemplateDelete = true;
    /**
     * 预览框
     */
    public ImageView previewView;
    /**
     * 前往编辑按钮
     */
    public Button nextButton;
    /**
     * Window-relative point of the last ACTION_DOWN, recorded before any child sees the event so
     * it is ready when a drag starts.
     */
    public int touchX;
    public int touchY;
    /**
     * Offsets computed by presenter.startDrag so the preview keeps a fixed position relative to
     * the finger while it moves.
     */
    public int dragOffsetX;
    public int dragOffsetY;
    /**
     * 删除区域框
     */
    public ImageView deleteArea;
    /**
     * Set by presenter.onDrag while the finger is above the slot list; read on release to decide
     * between restoring and removing the slot's video.
     */
    public boolean isDeleteMode;
    public TextView titleView;
    public ImageButton closeButton;
    public FrameLayout contentLayout;
    /**
     * 手机本地视频列表
     */
    public RecyclerView mediaGrid;
    public List<VideoMedia> mediaList;
    public VideoAddContract.Presenter presenter;
    public ChosenMediaAdapter mediaAdapter;
    /**
     * 下拉刷新
     */
    public SwipeRefreshLayout refreshLayout;
    /**
     * 底部模板选择
     */
    public RecyclerView templateRecycler;
    public VideoAddAdapter templateAdapter;
    /**
     * Slot highlighted as the next one to fill; -1 when no slot is empty.
     */
    public int currentPosition;
    /**
     * Slot being dragged, or, on a reload without full reset, the slot whose video is cleared.
     */
    public int selectedIndex;
    /**
     * Path of the dragged slot, kept aside while the slot shows as empty so it can be put back if
     * the drag ends outside the delete area.
     */
    public String touchedVideoPath;
    public TextView tipView;
    /**
     * True from startDrag until release; while true, new slot drags, grid taps and the next button
     * are ignored.
     */
    public boolean isAnimating;
    /**
     * Created only on a full reset in loadTemplate, which is why setScrollEnabled checks it for
     * null.
     */
    public ScrollLinearLayoutManager layoutManager;

    public VideoAddBinding binding;

    /**
     * Sets result 10002 on the given activity with the class, template id, delete flag and slot
     * position, then finishes it. This screen's onActivityResult hands that intent to
     * loadTemplate; the target class in the intent only carries the extras.
     */
    public static void finishWithResult(final Activity activity, Class cls, int templateId, boolean delete,
                                        int position) {
        Intent intent = new Intent(activity, VideoAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("class_name", cls);
        bundle.putInt(EXTRA_TEMPLATE_ID, templateId);
        bundle.putBoolean(EXTRA_TEMPLATE_DELETE, delete);
        bundle.putInt(EXTRA_TEMPLATE_DELETE_POSITION, position);
        intent.putExtras(bundle);
        activity.setResult(10002, intent);
        ActivityCompat.finishAfterTransition(activity);
    }

    /**
     * Starts this screen with no callbacks for grant or denial.
     */
    public static void startForResult(final FragmentActivity activity, final int requestCode,
                                      final Class cls, final int templateId,
                                      final boolean delete) {
        startWithPermission(activity, requestCode, cls, templateId, delete, null, null);
    }

    /**
     * The intent is built and started only after storage permission is granted, and action runs
     * after the launch. A null denied callback passes null to the helper. No position extra is
     * written, so loadTemplate reads 0 for it.
     */
    public static void startWithPermission(final FragmentActivity activity, final int requestCode,
                                           final Class cls, final int templateId,
                                           final boolean delete,
                                           final PermissionCallback action,
                                           final PermissionCallback denied) {
        PermissionHelper.requestStoragePermission(activity, () -> {
            Intent intent = new Intent(activity, VideoAddActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("class_name", cls);
            bundle.putInt(EXTRA_TEMPLATE_ID, templateId);
            bundle.putBoolean(EXTRA_TEMPLATE_DELETE, delete);
            intent.putExtras(bundle);
            activity.startActivityForResult(intent, requestCode);
            if (action != null) {
                action.invoke();
            }
        }, denied == null ? null : denied::invoke, activity.getSupportFragmentManager());
    }

    /**
     * The order matters: loadTemplate creates the presenter and the slot adapter that
     * setupMediaList and bindListeners use, and bindListeners also needs the grid adapter created
     * in setupMediaList.
     */
    @Override
    public void onInit(final Bundle saved) {
        binding = VideoAddBinding.inflate(getLayoutInflater(), null, false);
        setContentViewNoStatus(binding.rootView, true);
        bindViews();
        initToolbar();
        loadTemplate(getIntent());
        setupMediaList();
        bindListeners();
    }

    /**
     * When the delete flag is true, every slot of the template is emptied and saved, then the
     * slots are read back and a new horizontal list is built. True is also the default when the
     * extra is missing. When the flag is false, no new list is built: the slot at selectedIndex
     * loses its path in memory only and becomes the selected, scrolled-to slot. That branch needs
     * the list and adapter from an earlier full load.
     */
    public final void loadTemplate(Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                nextActivityClass = (Class) bundle.getSerializable("class_name");
                templateId = bundle.getInt(EXTRA_TEMPLATE_ID);
                isTemplateDelete = bundle.getBoolean(EXTRA_TEMPLATE_DELETE, true);
                selectedIndex = bundle.getInt(EXTRA_TEMPLATE_DELETE_POSITION);
            }
        }
        if (isTemplateDelete) {
            // 视频模版列表
            presenter = new VideoAddPresenter(this);
            // Runs before loadVideos so the slots are read after their paths were blanked and
            // saved.
            presenter.clearVideos(templateId);
            layoutManager = new ScrollLinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
            int spacing = (int) ResourceUtil.getDimension(getResources(), R.dimen.com_margin_item);
            int color = ResourceUtil.getColor(getResources(), R.color.com_color_transparent, null);
            SpacingItemDecoration decoration = new SpacingItemDecoration(this, RecyclerView.HORIZONTAL,
                    spacing, color);
            decoration.includeFirst = false;
            decoration.includeLast = true;
            templateRecycler.addItemDecoration(decoration);
            templateVideos = new ArrayList<>();
            templateVideos = presenter.loadVideos(templateId);
            templateRecycler.setLayoutManager(layoutManager);
            templateAdapter = new VideoAddAdapter(templateVideos);
            templateRecycler.setAdapter(templateAdapter);
        } else {
            templateVideos.get(selectedIndex).setVideoPath(null);
            // 跳转到对应item且选中item，
            setCurrentPosition(selectedIndex);
            templateAdapter.setSelectedPosition(selectedIndex);
            templateAdapter.notifyDataSetChanged();
        }
    }

    private void bindViews() {
        titleView = binding.toolbar.title;
        closeButton = binding.toolbar.close;
        nextButton = binding.toolbar.next;
        contentLayout = binding.contentLayout;
        previewView = binding.preview;
        deleteArea = binding.deleteArea;
        mediaGrid = binding.mediaGrid;
        templateRecycler = binding.templateList;
        refreshLayout = binding.refreshLayout;
        tipView = binding.tip;
        closeButton.setOnClickListener(this::back);
        nextButton.setOnClickListener(this::onNext);
    }

    private void bindListeners() {
        // A drag begins when the adapter reports vertical movement on a filled slot. List
        // scrolling stops, and the presenter places the preview at the thumbnail's screen
        // location. The slot's path moves into touchedVideoPath and is replaced by an empty
        // string, so the slot renders as empty while dragged.
        templateAdapter.setTouchListener((view, item, position) -> {
            if (isAnimating()) {
                return;
            }
            // 禁止滑动
            setScrollEnabled(false);
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            presenter.startDrag(position, item.getVideoPath(), location);
            touchedVideoPath = item.getVideoPath();
            item.setVideoPath("");
            templateVideos.set(position, item);
            templateAdapter.notifyItemChanged(position);
        });
        // Picking a device video stops further loading and the spinner before the presenter tries
        // to place it.
        mediaAdapter.setOnClickItemListener((view, item) -> {
            if (isAnimating()) {
                return;
            }
            stopLoading();
            presenter.addVideo(templateVideos, item);
        });
    }

    private void initToolbar() {
        titleView.setText(ResourceUtil.getString(getResources(), R.string.edit_add_media));
        titleView.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_white, null));
        closeButton.setImageResource(R.drawable.ic_edit_home_close);
        nextButton.setText(ResourceUtil.getString(getResources(), R.string.next));
        nextButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.template_next_color, null));
        // Stays unclickable until setNextEnabled(true), which the presenter calls once every slot
        // has a path.
        nextButton.setClickable(false);
    }

    public final void setupMediaList() {
        // Pulling to refresh is disabled; the layout is used only for its spinner, shown until the
        // loader reports no video or stopLoading runs.
        refreshLayout.setEnabled(false);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        mediaGrid.addItemDecoration(new GridSpacingDecoration(3, 20, false));
        mediaGrid.setLayoutManager(manager);
        mediaList = new ArrayList<>();
        mediaAdapter = new ChosenMediaAdapter(mediaList);
        mediaGrid.setAdapter(mediaAdapter);
        refreshLayout.setRefreshing(true);
        // Each video the loader reports is appended to the grid; results arriving after the
        // activity is destroyed are dropped.
        presenter.setListener(new VideoLoading.Listener() {
            @Override
            public void onVideoSelected(final VideoMedia video) {
                if (isDestroyed()) {
                    return;
                }
                mediaList.add(video);
                mediaAdapter.notifyItemInserted(mediaAdapter.getItemCount());
            }

            @Override
            public void onNoVideo() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
            }
        });
        // The loader reports from its own thread: the listener is set before it starts.
        presenter.start();
    }

    public void back(View view) {
        ActivityCompat.finishAfterTransition(this);
    }

    /**
     * 拖动模版片段时记录触摸坐标并移动预览图
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // ACTION_DOWN is recorded before children get it, so the point is already set when the
        // slot's touch listener later starts a drag. Moves and releases go to the presenter, which
        // does nothing unless a drag is active. Any other action returns true without reaching
        // super, so child views never see it.
        switch (ev.getAction()) {
            // 记录开始点击的坐标
            case MotionEvent.ACTION_DOWN:
                setTouchX((int) ev.getX());
                setTouchY((int) ev.getY());
                break;

            // 跟随移动的坐标拖动预览图
            case MotionEvent.ACTION_MOVE:
                presenter.onDrag(ev.getX(), ev.getY());
                break;

            // 抬起或者取消时结束拖动
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                presenter.updateVideo(templateVideos, touchedVideoPath);
                break;
            default:
                return true;
        }
        boolean dispatchTouchEvent = super.dispatchTouchEvent(ev);
        // Scrolling is re-enabled only after super has delivered the release, so that event itself
        // is handled with the list still locked.
        if (ev.getAction() == MotionEvent.ACTION_UP || ev.getAction() == MotionEvent.ACTION_CANCEL) {
            // 放开滑动
            setScrollEnabled(true);
        }
        return dispatchTouchEvent;
    }

    /**
     * 控制模版列表能否滑动
     */
    public final void setScrollEnabled(boolean enabled) {
        if (layoutManager != null) {
            layoutManager.setScrollEnabled(enabled);
        }
    }

    /**
     * Stops the device-video loader and hides the spinner; called when a video is picked, when
     * going to the edit screen and on destroy.
     */
    private void stopLoading() {
        if (presenter != null) {
            presenter.stop();
        }
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log(TAG, "onActivityResult: " + requestCode + "," + resultCode);
        // Only results of the edit screen launched by onNext with 101 are handled. 1000 closes
        // this screen, and 10001 passes 10001 on to the caller and closes. 10002 disables next and
        // reloads from the returned extras, normally clearing one slot.
        if (requestCode == 101) {
            if (resultCode == 1000) {
                ActivityCompat.finishAfterTransition(this);
            } else if (resultCode == 10001) {
                setResult(10001);
                ActivityCompat.finishAfterTransition(this);
            } else if (resultCode == 10002) {
                setNextEnabled(false);
                loadTemplate(data);
            }
        }
    }

    public void onNext(View view) {
        if (UiUtils.isRapidClick()) {
            return;
        }
        // Ignored during a drag or when the button is not visible.
        if (this.isAnimating() || nextButton.getVisibility() != View.VISIBLE) {
            return;
        }
        stopLoading();
        TempEditActivity.launchForResult(this, 101, templateVideos,
                templateId, nextActivityClass);
        // Only clickability is turned off here; the text colour stays as it was.
        nextButton.setClickable(false);
    }

    @Override
    public void onDestroyHook() {
        stopLoading();
    }

    /**
     * Disabling always applies, but enabling is refused while the slot list is null or empty.
     * Clickability and text colour change together.
     */
    @Override
    public void setNextEnabled(final boolean enabled) {
        // 如果要设置为可点击状态 模版列表必须有数据
        if (enabled && (templateVideos == null || templateVideos.isEmpty())) {
            return;
        }
        nextButton.setClickable(enabled);//控制点击不响应
        if (enabled) {
            nextButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.com_color_btn_yellow, null));
        } else {
            nextButton.setTextColor(ResourceUtil.getColor(getResources(), R.color.template_next_color, null));
        }
    }

    @Override
    public void notifyListChanged() {
        templateAdapter.notifyDataSetChanged();
    }

    @Override
    public void showPreview(String path) {
        previewView.setVisibility(View.VISIBLE);
        Images.load(previewView, path, 6, R.drawable.shape_rectangle_gray_bg);
    }

    @Override
    public void setPreviewVisible(boolean visible) {
        // Shows or hides the moving container rather than the image; INVISIBLE keeps it laid out
        // so its translations stay meaningful.
        contentLayout.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setTipVisible(boolean visible) {
        tipView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public boolean isAnimating() {
        return isAnimating;
    }

    @Override
    public void setAnimating(boolean isAnimating) {
        this.isAnimating = isAnimating;
    }

    @Override
    public void setDeleteAreaHighlight(boolean highlight) {
        // The red frame marks the delete area while the finger is above the slot list; null
        // removes it.
        deleteArea.setBackground(highlight ? getResources().getDrawable(R.drawable.shape_rectangle_red_6_layer_corner,
                null) : null);
    }

    @Override
    public void scrollToPosition(int position) {
        templateRecycler.scrollToPosition(position);
    }

    @Override
    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
    }

    /**
     * Translation is an offset from the container's laid-out position, so the x and y the
     * presenter passes are relative to that position.
     */
    @Override
    public void setPreviewX(int x) {
        contentLayout.setTranslationX(x);
    }

    @Override
    public void setPreviewY(int y) {
        contentLayout.setTranslationY(y);
    }

    @Override
    public void setTouchX(int touchX) {
        this.touchX = touchX;
    }

    @Override
    public void setTouchY(int touchY) {
        this.touchY = touchY;
    }

    @Override
    public void setDragOffsetX(int dragOffsetX) {
        this.dragOffsetX = dragOffsetX;
    }

    @Override
    public void setDragOffsetY(int dragOffsetY) {
        this.dragOffsetY = dragOffsetY;
    }

    @Override
    public int getTouchX() {
        return touchX;
    }

    @Override
    public int getTouchY() {
        return touchY;
    }

    @Override
    public int getDragOffsetX() {
        return dragOffsetX;
    }

    @Override
    public int getDragOffsetY() {
        return dragOffsetY;
    }

    @Override
    public int getPreviewHeight() {
        return previewView.getHeight();
    }

    @Override
    public int getPreviewWidth() {
        return previewView.getWidth();
    }

    /**
     * Top edge of the slot list in screen coordinates; onDrag compares the finger's y against it
     * to decide delete mode.
     */
    @Override
    public int getListScreenY() {
        int[] location = new int[2];
        templateRecycler.getLocationOnScreen(location);
        return location[1];
    }

    @Override
    public boolean isDeleteMode() {
        return isDeleteMode;
    }

    @Override
    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * Updates the adapter's highlight in every case but scrolls only for non-negative positions,
     * so -1 just clears the highlight.
     */
    @Override
    public void setCurrentPosition(final int position) {
        currentPosition = position;
        templateAdapter.setSelectedPosition(position);
        if (position >= 0) {
            scrollToPosition(position);
        }
    }

    @Override
    public void setDeleteMode(boolean isDeleteMode) {
        this.isDeleteMode = isDeleteMode;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public void showToast(final int resId) {
        ToastUtil.show(ResourceUtil.getString(getResources(), resId));
    }

    /**
     * The presenter uses this context to create its media loader.
     */
    @NonNull
    @Override
    public Context getNonNullContext() {
        return this;
    }
}
