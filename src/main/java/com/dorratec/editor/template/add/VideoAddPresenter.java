/*
 * Implements the slot-filling rules for the screen. It reads and saves slots through
 * TemplateVideoRepository and forwards loader calls to a MediaVideoLoader. It drives
 * drag-to-remove from touch coordinates kept in the view. A drag runs startDrag, then onDrag per
 * move, then updateVideo on release; onDrag and updateVideo act only while view.isAnimating() is
 * true, which startDrag sets and updateVideo clears. A one-time tip after the first added video is
 * tracked by a boolean in shared preferences.
 */
package com.dorratec.editor.template.add;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.editor.VideoMedia;
import app.editor.view.TemplateVideoRepository;
import app.muxer.Logger;

import com.dorratec.editor.R;
import com.dorratec.editor.data.database.model.TemplateVideo;

import editor.template.MathUtils2;

import java.util.List;

import video.picker.MediaVideoLoader;
import video.picker.VideoLoading;

import appcontext.AppContextHolder;

public class VideoAddPresenter implements VideoAddContract.Presenter {

    public static final String TAG = "VideoAddPresenter";
    public static final String PREFERENCE_NAME = "video_preference";
    public static final String KEY_FIRST_ADD = "first_add";
    /**
     * Created from the view's context; setListener, start and stop only forward to it.
     */
    public final VideoLoading.Loader mediaLoader;
    public VideoAddContract.View2 view;
    public TemplateVideoRepository repository;

    public VideoAddPresenter(VideoAddContract.View2 view) {
        this.view = view;
        repository = TemplateVideoRepository.getInstance();
        mediaLoader = new MediaVideoLoader(view.getNonNullContext());
    }

    /**
     * Missing keys read as false.
     */
    public static boolean getBooleanPreference(Context context, String name, String key) {
        return getBooleanPreference(context, name, key, false);
    }

    public static boolean getBooleanPreference(Context context, String name, String key, boolean def) {
        SharedPreferences sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        return sp.getBoolean(key, def);
    }

    /**
     * apply writes to disk in the background, so the method returns before the value is stored
     * there.
     */
    public static void putBooleanPreference(Context context, String name, String key, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        editor.apply();
    }

    @Override
    public void setListener(VideoLoading.Listener listener) {
        mediaLoader.setListener(listener);
    }

    @Override
    public void stop() {
        mediaLoader.stop();
    }

    @Override
    public List<TemplateVideo> loadVideos(final int templateId) {
        return repository.getTemplateVideos(templateId);
    }

    /**
     * Acts only while a drag is active and clears that state first. The dragged slot already holds
     * an empty path from the drag start. Outside the delete area, its old path is put back. Inside
     * it, the empty path is saved and next is disabled. The highlight then moves to the removed
     * slot when it was -1 or further right. Example: highlight 4 with removed slot 2 gives 2,
     * while highlight 1 stays 1.
     */
    @Override
    public void updateVideo(final List<TemplateVideo> videos, final String touchPath) {
        if (view.isAnimating()) {
            view.setAnimating(false);
            view.setPreviewVisible(false);
            // 拖动结束
            TemplateVideo item = videos.get(view.getSelectedIndex());
            if (!view.isDeleteMode()) {
                // 还原上一次触摸的item 否则当前视频片段将会丢失
                item.setVideoPath(touchPath);
                videos.set(view.getSelectedIndex(), item);
            } else {
                // 删除item
                // 防止视频不全也能进入下一步
                view.setNextEnabled(false);
                repository.saveTemplateVideo(item);
                // 当前位置无效或在拖走的位置之后时，将当前位置设定为拖走的位置
                if (view.getCurrentPosition() < 0 || view.getCurrentPosition() > view.getSelectedIndex()) {
                    view.setCurrentPosition(view.getSelectedIndex());
                }
            }
            // 更新列表
            view.notifyListChanged();
        }
    }

    /**
     * The preview first appears at the thumbnail's screen position. The offsets make later moves
     * put the preview's horizontal centre and bottom edge at the finger, measured from the
     * container's laid-out position. Example: touch (300, 1500) and a 200 by 300 preview give
     * offsets (200, 1200). A move to (320, 1400) then sets x to 320 - 300 + 200 = 220 and y to
     * 1400 - 1500 + 1200 = 1100, whose centre is 320 and bottom 1400.
     */
    @Override
    public void startDrag(final int position, final String videoPath, int[] parentLocation) {
        view.setSelectedIndex(position);//设置移除的item
        view.setPreviewVisible(true);
        view.showPreview(videoPath);
        view.setPreviewX(parentLocation[0]);
        view.setPreviewY(parentLocation[1]);
        // 根据中心点偏移
        view.setDragOffsetX(view.getTouchX() - view.getPreviewWidth() / 2);
        view.setDragOffsetY(view.getTouchY() - view.getPreviewHeight());
        view.setAnimating(true);
    }

    /**
     * Only the first empty slot is tried, and it takes the video only if the video is at least as
     * long as the slot. The comparison treats media.getDuration() as microseconds. Example: a 3.5
     * s slot needs at least 3,500,000, so a 3,000,000 video shows a toast and returns with nothing
     * changed.
     */
    @Override
    public void addVideo(final List<TemplateVideo> templateVideos, VideoMedia media) {
        boolean completed = true;
        int pos = -1;
        for (int index = 0; index < templateVideos.size(); index++) {
            final TemplateVideo item = templateVideos.get(index);
            if (TextUtils.isEmpty(item.getVideoPath())) {
                Logger.log(TAG, "addVideo: " + item.getDuration() + ',' + media.getDuration());
                double itemDurationTime = MathUtils2.toSeconds(item.getDuration(), item.getTimebase(), 6);
                if (itemDurationTime * 1000.0 * 1000.0 > media.getDuration()) {
                    view.showToast(R.string.edit_template_duration_tip);
                    return;
                }
                item.setVideoPath(media.getPath());
                templateVideos.set(index, item);
                pos = index;
                repository.saveTemplateVideo(item);
                view.notifyListChanged();
                showFirstTip();
                // 添加成功直接退出
                break;
            }
        }
        // The highlight moves to the first slot still empty, and any empty slot keeps next
        // disabled. With none left, the highlight is cleared and the list scrolls to the slot just
        // filled. Next is then enabled, which also happens when every slot was already full.
        boolean set = false;
        for (int position = 0; position < templateVideos.size(); position++) {
            final TemplateVideo item = templateVideos.get(position);
            if (TextUtils.isEmpty(item.getVideoPath())) {
                if (!set) {
                    view.setCurrentPosition(position);
                    set = true;
                }
                completed = false;
            }
        }
        if (!set) {
            // 没有空的片段时取消选中
            view.setCurrentPosition(-1);
            if (pos != -1) {
                view.scrollToPosition(pos);
            }
        }
        if (completed) {
            view.setNextEnabled(true);
        }
    }

    @Override
    public void start() {
        mediaLoader.start();
    }

    /**
     * The first call stores true and shows the tip; any later call finds true and hides it.
     */
    @Override
    public void showFirstTip() {
        if (getBooleanPreference(AppContextHolder.getInstance().getContext(),
                PREFERENCE_NAME, KEY_FIRST_ADD, false)) {
            // 不是第一次显示
            view.setTipVisible(false);
        } else {
            putBooleanPreference(AppContextHolder.getInstance().getContext(),
                    PREFERENCE_NAME, KEY_FIRST_ADD, true);
            // 第一次显示
            view.setTipVisible(true);
        }
    }

    /**
     * Moves the preview by the finger's distance from the down point plus the offsets from
     * startDrag. Delete mode holds while y plus half the preview height is above the list's top.
     * Example: with list top 1600 and preview height 300, y 1400 gives 1600 - 1400 - 150 = 50, so
     * delete mode; y 1500 gives -50, so not.
     */
    @Override
    public void onDrag(final float x, final float y) {
        if (view.isAnimating()) {
            // 拖动中
            float translateX = view.getDragOffsetX();
            // 减去偏移量
            view.setPreviewX((int) (x - view.getTouchX() + translateX));
            float translateY = view.getDragOffsetY();
            view.setPreviewY((int) (y - view.getTouchY() + translateY));
            if (view.getListScreenY() - y - view.getPreviewHeight() / 2 > 0) {
                view.setDeleteAreaHighlight(true);
                view.setDeleteMode(true);
            } else {
                view.setDeleteAreaHighlight(false);
                view.setDeleteMode(false);
            }
        }
    }

    /**
     * Used on a full reset before the slots are loaded; each slot is saved separately.
     */
    @Override
    public void clearVideos(int templateId) {
        List<TemplateVideo> videos = repository.getTemplateVideos(templateId);
        for (int index = 0; index < videos.size(); index++) {
            TemplateVideo video = videos.get(index);
            video.setVideoPath("");
            videos.set(index, video);
            repository.saveTemplateVideo(video);
        }
    }

}
