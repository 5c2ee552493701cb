/*
 * Applies stored template settings to an open video edit session, passing values between the
 * template repository, the VideoEditManager and the player view. onPositionChanged loads the
 * global template and applies its filter, rotation, aspect ratio, colour effects and music, then
 * adds its text, image and GIF stickers 300 ms later on the main thread; onVideosChanged applies
 * per-clip range, audio, speed, filter and effects, then transitions in a second pass. Template
 * times are integer counts over a timebase, turned into seconds and then microseconds. New
 * stickers are not placed where they would start inside an existing sticker of the same kind, and
 * are trimmed to the gap before the next one. screenWidth, set by onSegmentSelected, feeds the
 * track-width calculations, and the remaining callbacks forward gestures and edit state to the
 * view.
 */
package com.dorratec.editor.template.edit;

import decoration.Decoration;
import decoration.LabelDecoration;
import decoration.StickerDecoration;

import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.text.TextUtils;

import com.dorratec.common.util.FileUtils2;
import com.dorratec.common.util.gson.GsonUtils;
import com.dorratec.editor.data.database.model.TemplateGlobal;
import com.dorratec.editor.data.database.model.TemplateSticker;
import com.dorratec.editor.data.database.model.TemplateVideo;
import com.dorratec.editor.text.sticker.Sticker;
import com.dorratec.editor.text.sticker.StickerFactory;

import app.editor.TemplateRepository;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import editor.template.MathUtils2;
import editor.template.EditorConstants;
import editor.template.ThumbnailUtils;
import editor.template.AssetHelper;

import app.camera.data.AppSettings;

import common.ThreadPools;

import appcontext.AppContextHolder;

import app.videoeditor.VideoClip;
import app.videoeditor.VideoEditManager;
import app.videoeditor.VideoSize;

import app.util.FileUtil;
import app.util.MainThreadUtil;
import app.util.MediaInfoUtils;

/**
 * 模板法进行视频初步编辑
 */
public class TemplateEditPresenter implements TemplateEditCallbacks.EditListener {
    public static final String TAG = "TempEditPresenter";
    public VideoEditManager videoEditManager;
    public TemplateEditCallbacks.PlayerControl view;
    public TemplateRepository templateDataManager;
    public AppSettings appSettings;
    /**
     * Pixel thresholds used by getResolutionLevel: a clip wider or taller than 2704 has its level
     * capped two below the top, and one above 2048 (but not above 2704) one below the top.
     */
    public static final int MAX_RESOLUTION_HIGH = 2704;
    public static final int MAX_RESOLUTION_MID = 2048;

    /**
     * Width handed in by onSegmentSelected; getVideoWidth and getVideoDuration subtract
     * TempEditActivity.THUMB_WIDTH from it, so it must be set before they are called, otherwise
     * they work from 0.
     */
    public int screenWidth;

    /**
     * The view and edit manager come from the caller; the repository and settings are process-wide
     * instances fetched through getInstance.
     */
    public TemplateEditPresenter(TemplateEditCallbacks.PlayerControl view, VideoEditManager videoEditManager){
        this.view = view;
        this.videoEditManager = videoEditManager;
        templateDataManager = TemplateRepository.getInstance();
        appSettings = AppSettings.getInstance();
    }

    /**
     * Only stores the width; nothing is recomputed until the next width or duration query.
     */
    @Override
    public void onSegmentSelected(int singleWidth) {
        this.screenWidth = singleWidth;
    }

    /**
     * Sets the view's flags for editing, then refreshPlayer unlocks touch on the edit manager once
     * the view state is in place.
     */
    @Override
    public void onEditStart() {
        view.setMirrored(true);
        view.setMuted(true);
        view.setReversed(true);
        view.setSound(true);
        view.setDenoise(false);
        view.release();
        view.setHighlight(true);
        view.setAutoPlay(true);
        refreshPlayer();
    }

    /**
     * Centres the view against the manager's display size: each offset is half the difference
     * between a view value and the display dimension, with the vertical one negated. Example:
     * display 1080x1920, getVolume2 returning 1200 and getZoom returning 2000 give (1200-1080)/2 =
     * 60 and -(2000-1920)/2 = -40; the display width goes in as the third argument.
     * setDenoise(true) is called before the adjustment.
     */
    @Override
    public void onEditEnd() {
        VideoSize size = videoEditManager.getDisplaySize();
        float actualHeight = size.height;
        float actualWidth = size.width;
        float height = view.getZoom();
        float width = view.getVolume2();

        view.setDenoise(true);
        view.setColorAdjust((width - actualWidth) / 2.0F,
           -((height - actualHeight) / 2.0F), actualWidth);
    }

    /**
     * Acts only while the view reports looping. Each new value is the pointer's travel from the
     * down point plus the view's current base value, truncated to int; e.g. x 150, downX 100 and
     * getClipCount 20 give 70. Both flags are set together, true only while getProgress minus y
     * minus half of getRotationDegrees stays above zero.
     */
    @Override
    public void onCutRangeChanged(float x, float y, int downX, int downY) {
        if(view.isLooping()){
            view.setContrast((int) (x - downX + view.getClipCount()));
            view.setScale((int) (y - downY + view.getSelectedIndex()));
            if (view.getProgress() - y - view.getRotationDegrees() / 2 > 0.0F){
                view.setStabilize(true);
                view.setLocked(true);
            } else {
                view.setStabilize(false);
                view.setLocked(false);
            }
        }
    }

    /**
     * global must be non-null: applyGlobalEffect and the delayed getTimebase call read it without
     * a check, while the other apply methods return early on null.
     */
    @Override
    public void onPositionChanged(int position) {
        TemplateGlobal global = templateDataManager.getGlobalTemplate(position);

        //应用全局滤镜
        applyGlobalFilter(global);

        applyRotation(global);

        applyRenderRatio(global);

        applyGlobalEffect(global);

        //加音乐
        applyMusic(global);

        // Runs 300 ms later on the main thread, so stickers are placed, the manager refreshed, its
        // duration updated and its preview reset only after the global settings above have been
        // passed to the manager; the global timebase is the divisor for every sticker time.
        MainThreadUtil.postToMainThreadDelayed(() -> {
            //添加贴纸
            addTextStickers(position, global.getTimebase());
            videoEditManager.refresh();
            videoEditManager.updateDuration();
            videoEditManager.resetPreviewPosition();
        }, 300L);
    }

    /**
     * Converts the template clip's length (duration/timebase seconds, times 1,000,000) into
     * microseconds, divides it by the clip speed, adds it to startTime, and caps the result at the
     * manager clip's own speed-adjusted duration. A freeze frame and a reverse path each take one
     * second off both values. Example: duration 90000, timebase 30000 → 3,000,000 µs; speed 2 →
     * 1,500,000; startTime 500,000 → 2,000,000; clip 4,000,000 / 2 = 2,000,000; with a freeze
     * frame both drop to 1,000,000, which is returned. clickPosition must be valid in both lists.
     */
    @Override
    public long getSplitTime(long startTime, List<TemplateVideo> mediaItems, int clickPosition) {

        double templateVideoDuration = MathUtils2.divide(mediaItems.get(clickPosition).getDuration(), mediaItems.get(clickPosition).getTimebase(), 6) * 1_000 * 1_000;
        double templateOffset = MathUtils2.divide(templateVideoDuration, getSpeed(clickPosition), 6);

        boolean lockFrame = isLocked(clickPosition);
        boolean resolution = canDelete(clickPosition);

        long trackerTime = (long) (startTime + templateOffset);

        long videoDuration = (long) MathUtils2.divide(videoEditManager.getClips().get(clickPosition).getDurationUs(), getSpeed(clickPosition), 6);
        if (lockFrame) {
            trackerTime -= 1_000_000L;
            videoDuration -= 1_000_000L;
        }
        if (resolution) {
            trackerTime -= 1_000_000L;
            videoDuration -= 1_000_000L;
        }
        if (trackerTime > videoDuration){
            return videoDuration;
        }
        return trackerTime;
    }

    /**
     * 1.裁剪片段
     * 2.设置原声音量、旋转和速度
     * 3.设置滤镜和颜色调整
     * 4.添加转场
     */
    @Override
    public void onVideosChanged(List<TemplateVideo> templateVideos) {
        // The flag is true only when the list is non-null and has at least one item; a null or
        // empty list changes nothing. Index i of the template list is used as the clip index, so
        // both lists must line up by position.
        boolean templateEmpty = templateVideos != null && templateVideos.size() > 0;
        if (templateEmpty){
            for(int i = 0; i < templateVideos.size(); i++) {
                TemplateVideo templateVideo = templateVideos.get(i);
                setVideoTimeRange(i, templateVideo);
                applyVideoAudio(templateVideo, i);
                applyVideoFilter(templateVideo, i);
                applyVideoEffect(templateVideo, i);
            }
            // Transitions go in a second pass, after every clip's range, audio, speed, filter and
            // effects are set, and each is still gated by canAddTransition.
            for (int i = 0; i < templateVideos.size(); i++) {
                TemplateVideo templateVideo = templateVideos.get(i);
                applyTransition(templateVideo, i);
            }
        }
    }

    /**
     * Every item equal to selectedVideo by equals is processed, so duplicates each drive the view
     * in turn. The seek time is the item's length in seconds, divided with a scale of 1 instead of
     * the 6 used elsewhere, then converted to microseconds; e.g. 150000 over 30000 gives 5.0 s and
     * a seek to 5,000,000. setPlaySpeedIndex receives getVideoDuration times the distance for the
     * clip's offset, truncated to int.
     */
    @Override
    public void replaceVideo(TemplateVideo selectedVideo, List<TemplateVideo> mediaItems) {
        for (int i = 0; i < mediaItems.size(); i++) {
            if (selectedVideo.equals(mediaItems.get(i))) {
                view.setRotation(i);
                view.setSelectedIndex(i);
                double seekToTime = MathUtils2.divide(mediaItems.get(i).getDuration(), mediaItems.get(i).getTimebase(), 1) * 1000.0 * 1000.0;
                view.seekToTime((long) seekToTime);
                view.updateClip(i, 0L, true);
                view.resetPlayer();
                float startTime = ThumbnailUtils.timeToDistance(videoEditManager.getClips().get(i).getOffsetUs());
                int resolutionLevel = (int)(getVideoDuration(selectedVideo) * startTime);
                view.setPlaySpeedIndex(resolutionLevel);
                view.stopPlayback();
                view.setTransitionIndex(i);
            }
        }
    }

    /**
     * Divides the free width (screenWidth minus THUMB_WIDTH) by the clip's displayed seconds times
     * TRACK_HEIGHT. The seconds are duration/timebase, divided by the clip speed only when that is
     * positive, and reduced by one for a freeze frame and by one for a reverse path. Example: free
     * width 1000, 6 s at speed 2 → 3, minus 1 for a freeze frame → 2, giving 1000 / (2 ×
     * TRACK_HEIGHT).
     */
    @Override
    public float getVideoWidth(TemplateVideo videoItem, int clickPosition) {
        double totalWidth = screenWidth - TempEditActivity.THUMB_WIDTH;
        VideoClip clip = videoEditManager.getClips().get(clickPosition);
        double videoWidth = MathUtils2.divide(videoItem.getDuration(), videoItem.getTimebase(), 6);
        if (clip.getSpeed() > 0){
           videoWidth = MathUtils2.divide(videoWidth, clip.getSpeed(), 6);
        }
        if (clip.getFreezeFrame() != null){
            videoWidth -= 1;
        }
        if (clip.getReversePath() != null){
            videoWidth -= 1;
        }
        return (float) MathUtils2.divide(totalWidth, videoWidth * EditorConstants.TRACK_HEIGHT, 6);
    }

    /**
     * Uses the same half-difference offsets as onEditEnd, but sends the horizontal one to setAlpha
     * and the negated vertical one to setBrightness.
     */
    @Override
    public void onUndo()  {
        VideoSize size = videoEditManager.getDisplaySize();
        float actualHeight = size.height;
        float actualWidth = size.width;
        float height = view.getZoom();
        float width = view.getVolume2();
        view.setAlpha((width - actualWidth) / 2.0F);
        view.setBrightness(-((height - actualHeight) / 2.0F));
    }

    /**
     * Clears the highlight, reversed, sound and muted flags that onEditStart sets, turns denoise
     * on and keeps auto-play on; unlike onEditStart it does not call refreshPlayer.
     */
    @Override
    public void onRedo() {
        view.setHighlight(false);
        view.setReversed(false);
        view.setSound(false);
        view.setMuted(false);
        view.setDenoise(true);
        view.release();
        view.setAutoPlay(true);
    }

    /**
     * True when the clip has a reverse path; getSplitTime then subtracts a second. An out-of-range
     * index throws from List.get.
     */
    @Override
    public boolean canDelete(int clipIndex) {
        return videoEditManager.getClips().get(clipIndex).getReversePath() != null;
    }

    /**
     * An index outside the clip list yields 1.0, so callers dividing by the speed fall back to
     * unchanged timing.
     */
    @Override
    public double getSpeed(int clickPosition) {
        List<VideoClip> clips = videoEditManager.getClips();
        if (clickPosition < 0 || clickPosition >= clips.size()){
            return 1.0;
        }
        return clips.get(clickPosition).getSpeed();
    }

    /**
     * True when the clip has a freeze frame; getSplitTime subtracts a second for it and
     * getVideoWidth one unit.
     */
    @Override
    public boolean isLocked(int clickPosition) {
        return videoEditManager.getClips().get(clickPosition).getFreezeFrame() != null;
    }

    /**
     * The titles array keeps the list order, one entry per item, holding each item's video path as
     * is.
     */
    @Override
    public void updateVideos(List<TemplateVideo> mediaItems) {
        String[] captions = new String[mediaItems.size()];
        for (int i = 0; i < mediaItems.size(); i++) {
            captions[i] = mediaItems.get(i).getVideoPath();
        }
        view.setTitles(captions);
    }

    /**
     * Same ratio as getVideoWidth but from the raw template length, ignoring speed, freeze frame
     * and reverse path. Example: free width 900 and 90000/30000 = 3 s give 900 / (3 ×
     * TRACK_HEIGHT).
     */
    @Override
    public float getVideoDuration(TemplateVideo videoItem) {
        double templateVideoDuration = screenWidth - TempEditActivity.THUMB_WIDTH;
        double duration = MathUtils2.divide(videoItem.getDuration(), videoItem.getTimebase(), 6);
        double videoDuration = duration * EditorConstants.TRACK_HEIGHT;

        return (float) MathUtils2.divide(templateVideoDuration, videoDuration, 6);
    }

    public void refreshPlayer(){
        videoEditManager.unlockTouch();
    }

    /**
     * Places one image or GIF sticker. A name containing a path separator is used as given;
     * otherwise its file name is looked up under STICKER_FOLDER in the assets, and only a hit sets
     * the asset path and the scale from the sticker list. If the asset is missing, the path stays
     * empty and the scale 1, and placement still goes ahead.
     */
    public final void addImageOrGifSticker(TemplateSticker sticker, int timebase, boolean isGif) {
        String pathType = "";
        float scale = 1;
        if (isGif) {
            if (TextUtils.isEmpty(sticker.getGif_name())) {
                return;
            }
            if (sticker.getGif_name().contains(File.separator)) {
                pathType = sticker.getGif_name();
            } else {
                String name = FileUtils2.getFileName(sticker.getGif_name());
                boolean b = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), EditorConstants.STICKER_FOLDER + name);
                if (b) {
                    pathType = EditorConstants.STICKER_FOLDER + name;
                    scale = getStickerScale(name, isGif);
                }
            }
        } else {
            if (TextUtils.isEmpty(sticker.getImage_name())) {
                return;
            }
            if (sticker.getImage_name().contains(File.separator)) {
                pathType = sticker.getImage_name();
            } else {
                String name = FileUtils2.getFileName(sticker.getImage_name());
                boolean b = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), EditorConstants.STICKER_FOLDER + name);
                if (b) {
                    pathType = EditorConstants.STICKER_FOLDER + name;
                    scale = getStickerScale(name, isGif);
                }
            }
        }
        // Times arrive in timebase units; dividing gives seconds. Example: start 60000, end
        // 150000, timebase 30000 → start 2 s, duration 3 s.
        double startTime = MathUtils2.divide(sticker.getStartTime(), timebase, 6);
        double duration = MathUtils2.divide(sticker.getEndTime() - sticker.getStartTime(), timebase, 6);
        // A start inside an existing sticker of the same kind drops this one; GIF and image
        // stickers are checked against separate lists, so one of each can overlap.
        int index = findStickerIndex(startTime, isGif);
        if (index != -1) {
            return;
        }
        // The period is trimmed to the free gap: with the 2 s start above and the next sticker at
        // 4 s, the period becomes 2 s rather than 3 s. A gap of zero or less drops the sticker.
        double pastEndTime = getStickerGap(startTime, duration, isGif);
        if (pastEndTime <= 0) {
            return;
        }
        Decoration.RelativePosition center = parseCenter(sticker.getCenter());
        StickerDecoration labelDecoration = new StickerDecoration(center, pathType, isGif, scale, (float) startTime, (float) pastEndTime, sticker.getAngle(), sticker.getScale());
        this.videoEditManager.addGifSticker(labelDecoration);
    }

    /**
     * Places one text sticker; empty text skips it. A font name with a path separator is used as
     * is; otherwise its file name is looked up under FONT_FOLDER in the assets, and if absent the
     * raw font name is kept.
     */
    public final void addTextSticker(TemplateSticker sticker, int timebase) {
        String captionName = sticker.getText_text();
        if (TextUtils.isEmpty(captionName)) {
            return;
        }
        String font = sticker.getText_font_name();
        if (!TextUtils.isEmpty(font) && font.contains(File.separator)) {
            font = sticker.getText_font_name();
        } else {
            String name = FileUtils2.getFileName(sticker.getText_font_name());
            boolean assetExists = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), EditorConstants.FONT_FOLDER + name);
            if (assetExists) {
                font = EditorConstants.FONT_FOLDER + name;
            }
        }

        // The stored colour has no '#', so one is prepended: "ff0000" becomes "#ff0000".
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse, and
        // nothing here or in addTextStickers catches it, so the remaining stickers are not placed.
        int fillColor = Color.parseColor("#" + sticker.getText_text_color());
        float fontSize = sticker.getText_font_size();
        double startTime = MathUtils2.divide(sticker.getStartTime(), timebase, 6);
        double duration = MathUtils2.divide(sticker.getEndTime() - sticker.getStartTime(), timebase, 6);
        // Same overlap rules as for image stickers, checked against the text list: a start inside
        // an existing text span drops it, and the period is trimmed to the gap before the next
        // text.
        int index = findTextIndex(startTime);
        if (index != -1) {
            return;
        }
        double pastEndTime = getTextGap(startTime, duration);
        if (pastEndTime <= 0) {
            return;
        }
        Decoration.RelativePosition center = parseCenter(sticker.getCenter());
        LabelDecoration labelDecoration = new LabelDecoration(center, captionName, font, fontSize, 0, fillColor, null, null, (float) startTime, (float) pastEndTime, sticker.getAngle(), sticker.getScale());
        this.videoEditManager.addTextSticker(labelDecoration);
    }

    /**
     * oldTemplateDuration is passed on as the timebase divisor for each sticker's times. A null or
     * empty sticker list, null entries and entries without a type are skipped. Stickers are placed
     * in list order, so an earlier entry claims its time and a later overlapping one is dropped or
     * trimmed.
     */
    public final void addTextStickers(int oldPosition, int oldTemplateDuration) {
        List<TemplateSticker> templateStickers = this.templateDataManager.getTemplateStickers(oldPosition);
        if (templateStickers == null || templateStickers.size() <= 0){
            return;
        }
        for (int i = 0; i < templateStickers.size(); i++) {
            TemplateSticker sticker = templateStickers.get(i);
            if (sticker != null && !TextUtils.isEmpty(sticker.getType())) {
                String type = sticker.getType();
                // 65535 matches no case of the second switch, so an unknown type is ignored. The
                // first switch picks a case from the string's hashCode and then confirms it with
                // equals, so only the exact strings "text", "image" and "gif" map to 0, 1 and 2.
                char c = 65535;
                switch (type.hashCode()) {
                    case 102340:
                        if (type.equals("gif")) {
                            c = 2;
                        }
                        break;
                    //添加文字
                    case 3556653:
                        if (type.equals("text")) {
                            c = 0;
                        }
                        break;
                    case 100313435:
                        if (type.equals("image")) {
                            c = 1;
                        }
                        break;
                    default:
                        break;
                }
                switch (c) {
                    case 0:
                        addTextSticker(sticker, oldTemplateDuration);
                        break;
                    case 1:
                        addImageOrGifSticker(sticker, oldTemplateDuration, false);
                        break;
                    case 2:
                        addImageOrGifSticker(sticker, oldTemplateDuration, true);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Adds the template music. A name containing a path separator is treated as a file path;
     * otherwise its file name is looked up under "song/" in the assets and opened through a file
     * descriptor. Nothing happens when global is null or has no music name.
     */
    public final void applyMusic(TemplateGlobal global) {
        if (global != null && !TextUtils.isEmpty(global.getMusic_name())) {
            if (global.getMusic_name().contains(File.separator)){
                this.videoEditManager.addAudio(global.getMusic_name());
                // In this branch the stored volume is passed without the 0–1 check that the asset
                // branch applies.
                if (global.isMusic_mute()) {
                    videoEditManager.setAudioVolume(0.0f);
                } else {
                    videoEditManager.setAudioVolume(global.getMusic_volume());
                }
                // Start and end are in music timebase units; dividing gives seconds, e.g. 44100
                // and 441000 over 44100 give 1 s and 10 s, applied as 1,000,000 to 10,000,000 µs.
                // A negative start, a start after the end, or either bound past the media duration
                // (compared in microseconds) returns early, leaving the audio added with no range
                // set.
                double startTime = MathUtils2.divide(global.getMusic_start_time(), global.getMusic_timebase(), 6);
                double endTime = MathUtils2.divide(global.getMusic_end_time(), global.getMusic_timebase(), 6);
                if (startTime < 0 || startTime > endTime) {
                    return;
                }
                double musicDuration = MediaInfoUtils.getDurationFromPath(global.getMusic_name());
                if (startTime * 1_000 * 1_000 > musicDuration || endTime * 1_000 * 1_000 > musicDuration){
                    return;
                }
                this.videoEditManager.setAudioRange((long) (startTime * 1_000_000L), (long) (endTime * 1_000_000L));
            } else {
                String musicName = FileUtils2.getFileName(global.getMusic_name());
                boolean assetExists = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "song/" + musicName);
                if (assetExists) {
                    AssetFileDescriptor assetFileDescriptor = AssetHelper.openAssetFd("song/" + musicName);
                    // A null descriptor only skips adding the audio; the volume and range steps
                    // below still run.
                    if (assetFileDescriptor != null) {
                        videoEditManager.addAudioFromDescriptor(assetFileDescriptor);
                    }
                    //判断是否静音
                    if (global.isMusic_mute()){
                        videoEditManager.setAudioVolume(0.0f);
                    } else {
                        //音量为0~1
                        if (global.getMusic_volume() >=0 && global.getMusic_volume() <= 1){
                            videoEditManager.setAudioVolume(global.getMusic_volume());
                        }
                    }
                    // Same range rules as the file branch, with the duration read from the asset
                    // descriptor.
                    double startTime = MathUtils2.divide(global.getMusic_start_time(), global.getMusic_timebase(), 6);
                    double endTime = MathUtils2.divide(global.getMusic_end_time(), global.getMusic_timebase(), 6);
                    if (startTime < 0 || startTime > endTime) {
                        return;
                    }
                    double musicDuration = MediaInfoUtils.getDurationFromDescriptor(assetFileDescriptor);
                    if (startTime * 1_000 * 1_000 > musicDuration || endTime * 1_000 * 1_000 > musicDuration){
                        return;
                    }
                    this.videoEditManager.setAudioRange((long) (startTime * 1_000_000L), (long) (endTime * 1_000_000L));
                }
            }
        }
    }

    /**
     * Both bounds are inclusive: a text at 2 s lasting 3 s covers 2 to 5 s, so a start of exactly
     * 5 s counts as inside. Returns -1 when no span contains the time or the list is empty.
     */
    public final int findTextIndex(double startTime) {
        List<LabelDecoration> textStickers = this.videoEditManager.getTextStickerList();
        int result = -1;
        for (int i = 0; i < textStickers.size(); i++) {
            LabelDecoration sticker = textStickers.get(i);
            // the last sticker whose time span contains startTime
            if (textStickers.get(i).getAttachTime() <= startTime && startTime <= sticker.getPeriod() + sticker.getAttachTime()) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Same containment test as findTextIndex, run against the GIF list or the image list depending
     * on isGif.
     */
    public final int findStickerIndex(double startTime, boolean isGif) {
        List<StickerDecoration> stickers;
        if (isGif) {
            stickers = this.videoEditManager.getGifStickerList();
        } else {
            stickers = this.videoEditManager.getImageStickerList();
        }
        int result = -1;
        for (int i = 0; i < stickers.size(); i++) {
            StickerDecoration sticker = stickers.get(i);
            if (stickers.get(i).getAttachTime() <= startTime && startTime <= sticker.getPeriod() + sticker.getAttachTime()) {
                result = i;
            }
        }
        return result;
    }

    /**
     * Returns how long a sticker starting at startTime can last before running into the next one,
     * never more than duration. It treats the list as ordered by attach time: before the first
     * sticker the gap runs to its start, between two stickers to the next one's start, otherwise
     * it is the full duration. Example: stickers at 1–2 s and 5–6 s, start 3 s, duration 4 s: the
     * pair gives 5 − 3 = 2 s. A start exactly at a sticker's end fails the strict check, but
     * findStickerIndex already drops such a start.
     */
    public final double getStickerGap(double startTime, double duration, boolean isGif) {
        List<StickerDecoration> stickers;
        if (isGif) {
            stickers = this.videoEditManager.getGifStickerList();
        } else {
            stickers = this.videoEditManager.getImageStickerList();
        }
        if (stickers.size() == 0) {
            return duration;
        }
        double pastEndTime = duration;
        if (startTime < stickers.get(0).getAttachTime()) {
            pastEndTime = stickers.get(0).getAttachTime() - startTime;
        }
        for (int i = 0; i < stickers.size() - 1; i++) {
            double currentEndTime = stickers.get(i).getAttachTime() + stickers.get(i).getPeriod();
            if (startTime > currentEndTime && startTime < stickers.get(i + 1).getAttachTime()) {
                pastEndTime = stickers.get(i + 1).getAttachTime() - startTime;
                break;
            }
        }
        if (pastEndTime > duration) {
            return duration;
        }
        return pastEndTime;
    }

    /**
     * Same gap rule as getStickerGap, applied to the text sticker list.
     */
    public final double getTextGap(double startTime, double duration) {
        List<LabelDecoration> labelDecorations = this.videoEditManager.getTextStickerList();
        if (labelDecorations.size() == 0) {
            return duration;
        }
        double pastEndTime = duration;
        if (startTime < labelDecorations.get(0).getAttachTime()) {
            pastEndTime = labelDecorations.get(0).getAttachTime() - startTime;
        }
        for (int i = 0; i < labelDecorations.size() - 1; i++) {
            double currentEndTime = labelDecorations.get(i).getAttachTime() + labelDecorations.get(i).getPeriod();
            if (startTime > currentEndTime && startTime < labelDecorations.get(i + 1).getAttachTime()) {
                pastEndTime = labelDecorations.get(i + 1).getAttachTime() - startTime;
                break;
            }
        }
        if (pastEndTime > duration) {
            return duration;
        }
        return pastEndTime;
    }

    /**
     * Parses "x,y" into a relative position, e.g. "0.5,0.3" → (0.5, 0.3); parts after the second
     * are ignored. A null or empty string, or one without a comma, gives (0, 0). Non-numeric parts
     * make Float.parseFloat throw NumberFormatException, and a string with nothing after the
     * comma, such as "0.5,", splits into one element, so reading the second one throws.
     */
    public final Decoration.RelativePosition parseCenter(String position) {
        float xr = 0;
        float yr = 0;
        if (!TextUtils.isEmpty(position) && position.contains(",")) {
            String[] cc = position.split(",");
            xr = Float.parseFloat(cc[0]);
            yr = Float.parseFloat(cc[1]);
        }
        return new Decoration.RelativePosition(xr, yr);
    }

    /**
     * Reads the sticker list from STICKER_JSON on every call and returns the scale of the entry
     * whose path's second segment equals name, e.g. "stickers/star.png" matches "star.png"; with
     * several matches the last one wins. Entries with empty paths or no separator are skipped, a
     * file that fails to load gives 1, and an empty name returns 1 at the first entry with a
     * separator. The result does not depend on isGif.
     */
    public final float getStickerScale(String name, boolean isGif) {
        StickerFactory factory = GsonUtils.loadJsonFile(EditorConstants.STICKER_JSON, StickerFactory.class, true);
        float scale = 1;
        if (factory == null) {
            return scale;
        }
        List<Sticker> stickers = factory.getStickerList();
        for (int i = 0; i < stickers.size(); i++) {
            Sticker s = stickers.get(i);
            if (TextUtils.isEmpty(s.getStickerPath())) {
                continue;
            }
            if (s.getStickerPath().contains(File.separator)) {
                String path = s.getStickerPath();
                String[] names = path.split(File.separator);
                if (isGif) {
                    if (TextUtils.isEmpty(name)) {
                        return scale;
                    }
                    if (names[1].equals(name)) {
                        scale = s.getScale();
                    }
                } else {
                    if (TextUtils.isEmpty(name)) {
                        return scale;
                    }
                    if (names[1].equals(name)) {
                        scale = s.getScale();
                    }
                }
            }
        }
        return scale;
    }
    
    /**
     * Returns a speed limit for the clip, used by applyVideoAudio as the largest accepted rate.
     * Scanning SPEED_VALUES from the last index down, the first value not above the clip's
     * duration ratio sets the level (the last index if none qualifies). A frame over 2704 on
     * either side caps it at length − 3, over 2048 at length − 2; the result is the smaller value
     * plus one. Example: with six values and a 3840×2160 clip the cap is 3, so at most 4 is
     * returned. A clip without a size returns 4, an invalid index 0.
     */
    public final int getResolutionLevel(int clipIndex) {
        int levelIndex = EditorConstants.SPEED_VALUES.length - 1;
        if (clipIndex >= 0 && clipIndex < this.videoEditManager.getClips().size()) {
            float expectRatio = videoEditManager.getClipDurationRatio(clipIndex);
            for (int i = EditorConstants.SPEED_VALUES.length - 1; i >= 0; i--) {
                if (EditorConstants.SPEED_VALUES[i] <= expectRatio) {
                    levelIndex = i;
                    break;
                }
            }
            VideoSize size = videoEditManager.getClips().get(clipIndex).getSize();
            if (size == null){
                return 4;
            }
            float width = size.width;
            float height = size.height;
            int maxLevel;
            if (width > MAX_RESOLUTION_HIGH || height > MAX_RESOLUTION_HIGH){
                maxLevel = EditorConstants.SPEED_VALUES.length - 3;
            } else if ((width > MAX_RESOLUTION_MID && width <= MAX_RESOLUTION_HIGH)
                    || (height > MAX_RESOLUTION_MID && height <= MAX_RESOLUTION_HIGH)){
                maxLevel = EditorConstants.SPEED_VALUES.length - 2;
            } else {
                maxLevel = EditorConstants.SPEED_VALUES.length - 1;
            }
            return Math.min(levelIndex, maxLevel) + 1;
        }
        return 0;
    }

    /**
     * A zero timebase is skipped so the division never runs on it. The clip range starts at 0 and
     * ends at end_time/timebase seconds in microseconds: 150000 over 30000 → 5,000,000.
     */
    public final void setVideoTimeRange(int clipIndex, TemplateVideo templateVideo) {
        if (templateVideo == null || templateVideo.getTimebase() == 0){
            return;
        }

        double templateVideoDuration = MathUtils2.divide(templateVideo.getEnd_time(), templateVideo.getTimebase(), 6) * 1_000 * 1_000;
        this.view.setClipRange(clipIndex, 0L, (long) templateVideoDuration);
    }

    /**
     * A muted item sets the clip volume to 0; otherwise its volume is passed unchecked. Rotation
     * is applied only when enabled and within 0–7.
     */
    public final void applyVideoAudio(TemplateVideo templateVideo, int clipIndex) {
        if (templateVideo == null){
            return;
        }
        if (templateVideo.isMute()){
            this.videoEditManager.setClipVolume(clipIndex, 0.0f);
        } else {
            videoEditManager.setClipVolume(clipIndex, templateVideo.getVolume());
        }

        if (templateVideo.isRotate_enable() && templateVideo.getRotate_rotate() >= 0 && templateVideo.getRotate_rotate() <= 7) {
            videoEditManager.setClipRotation(clipIndex, templateVideo.getRotate_rotate());
        }

        // The rate is applied only from 0 up to getResolutionLevel, so an invalid clip index
        // (level 0) admits only a rate of 0. setClipSpeed takes the rate first and the clip index
        // second.
        int speedLevel = getResolutionLevel(clipIndex);
        if (templateVideo.getRate() >= 0 && templateVideo.getRate() <= speedLevel) {
            videoEditManager.setClipSpeed(templateVideo.getRate(), clipIndex);
        }
    }

    /**
     * Enables effects and turns the effect preview off, the opposite of applyGlobalFilter, so
     * whichever runs later leaves its values. The filter is a file path when the name has a
     * separator, otherwise a "luts8/" asset that must exist. Strength is a 0–1 fraction scaled to
     * a whole percent and truncated: 0.75 → 75 is applied, while 1.2 → 120 is rejected and the
     * filter itself stays.
     */
    public final void applyVideoFilter(TemplateVideo templateVideo, int clipIndex) {
        if (templateVideo != null) {
            if (templateVideo.isFilter_enable()) {
                this.videoEditManager.setEffectsEnabled(true);
                this.videoEditManager.setEffectPreview(false);
                if (!TextUtils.isEmpty(templateVideo.getFilter_name())) {
                    if (templateVideo.getFilter_name().contains(File.separator)) {
                        this.videoEditManager.addClipEffect(0,templateVideo.getFilter_name(), clipIndex);
                        if ((int) (templateVideo.getFilter_strength() * 100) >= 0 && (int) (templateVideo.getFilter_strength() * 100) <= 100) {
                            this.videoEditManager.setClipFilter(clipIndex, (int) (templateVideo.getFilter_strength() * 100));
                        }
                    } else {
                        String filterName = FileUtils2.getFileName(templateVideo.getFilter_name());
                        boolean assetExists = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "luts8/" + filterName);
                        if (assetExists) {
                            this.videoEditManager.addClipEffect(0, "luts8/" + filterName, clipIndex);
                            if ((int) (templateVideo.getFilter_strength() * 100) >= 0 && (int) (templateVideo.getFilter_strength() * 100) <= 100) {
                                this.videoEditManager.setClipFilter(clipIndex, (int) (templateVideo.getFilter_strength() * 100));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The lower-cased name is looked up in ThreadPools.TRANSITION_NAMES and its index is handed to
     * the manager; unknown names and clips for which canAddTransition is false are skipped.
     */
    public final void applyTransition(TemplateVideo templateVideo, int clipIndex) {
        if (templateVideo != null){
            String transitionName = templateVideo.getTransition_name();
            if (TextUtils.isEmpty(transitionName)){
                return;
            }
            int dissolveIndex = Arrays.asList(ThreadPools.TRANSITION_NAMES).indexOf(transitionName.toLowerCase());
            if (dissolveIndex != -1 && this.videoEditManager.canAddTransition(clipIndex)) {
                this.videoEditManager.applyTransition(clipIndex, dissolveIndex, false);
            }
        }
    }

    /**
     * Turns rendering off and visibility on, the opposite of applyGlobalEffect. Each adjustment is
     * checked on its own: the value times 5, truncated toward zero, must lie in −5…5, so only
     * values strictly between −1.2 and 1.2 pass (1.19 → 5 passes, 1.2 → 6 does not), and the raw
     * value is passed on.
     */
    public final void applyVideoEffect(TemplateVideo templateVideo, int clipIndex)  {
        if (templateVideo != null) {
            if (templateVideo.isEffect_enable()) {
                this.videoEditManager.setEffectsRendering(false);
                this.videoEditManager.setEffectsVisible(true);
                if ((int) (templateVideo.getEffect_saturation() * 5) >= -5 && (int) (templateVideo.getEffect_saturation() * 5) <= 5) {
                    this.videoEditManager.applyFilter(clipIndex, "Saturation", templateVideo.getEffect_saturation());
                }
                if ((int) (templateVideo.getEffect_contrast() * 5) >= -5 && (int) (templateVideo.getEffect_contrast() * 5) <= 5) {
                    this.videoEditManager.applyFilter(clipIndex, "Contrast", templateVideo.getEffect_contrast());
                }
                if ((int) (templateVideo.getEffect_temperature() * 5) >= -5 && (int) (templateVideo.getEffect_temperature() * 5) <= 5) {
                    this.videoEditManager.applyFilter(clipIndex, "ColorTemp", templateVideo.getEffect_temperature());
                }
                if ((int) (templateVideo.getEffect_hue() * 5) >= -5 && (int) (templateVideo.getEffect_hue() * 5) <= 5) {
                    this.videoEditManager.applyFilter(clipIndex, "Hue", templateVideo.getEffect_hue());
                }
                if ((int) (templateVideo.getEffect_exposure() * 5) >= -5 && (int) (templateVideo.getEffect_exposure() * 5) <= 5) {
                    this.videoEditManager.applyFilter(clipIndex, "Exposure", templateVideo.getEffect_exposure());
                }
            }
        }
    }

    /**
     * global must be non-null; there is no null check here. The same −1.2…1.2 acceptance applies
     * to each value, set for the whole video by name through setFilterStrength rather than per
     * clip.
     */
    public final void applyGlobalEffect(TemplateGlobal global) {
        if (global.isEffect_enable()) {
            this.videoEditManager.setEffectsVisible(false);
            this.videoEditManager.setEffectsRendering(true);

            if ((int) (global.getEffect_saturation() * 5) >= -5 && (int) (global.getEffect_saturation() * 5) <= 5) {
                this.videoEditManager.setFilterStrength("Saturation", global.getEffect_saturation());
            }
            if ((int) (global.getEffect_contrast() * 5) >= -5 && (int) (global.getEffect_contrast() * 5) <= 5) {
                this.videoEditManager.setFilterStrength("Contrast", global.getEffect_contrast());
            }
            if ((int) (global.getEffect_temperature() * 5) >= -5 && (int) (global.getEffect_temperature() * 5) <= 5) {
                this.videoEditManager.setFilterStrength("ColorTemp", global.getEffect_temperature());
            }
            if ((int) (global.getEffect_hue() * 5) >= -5 && (int) (global.getEffect_hue() * 5) <= 5) {
                this.videoEditManager.setFilterStrength("Hue", global.getEffect_hue());
            }
            if ((int) (global.getEffect_exposure() * 5) >= -5 && (int) (global.getEffect_exposure() * 5) <= 5) {
                this.videoEditManager.setFilterStrength("Exposure", global.getEffect_exposure());
            }
        }
    }

    /**
     * Turns effects off and the effect preview on, the opposite of applyVideoFilter. A name with a
     * path separator is used as a file path; otherwise the file name must exist under "luts8/".
     * Strength is scaled to a truncated percentage and applied only within 0–100.
     */
    public final void applyGlobalFilter(TemplateGlobal global) {
        if (global != null) {
            if (global.isFilter_enable()) {
                this.videoEditManager.setEffectsEnabled(false);
                this.videoEditManager.setEffectPreview(true);
                if (!TextUtils.isEmpty(global.getFilter_name())) {
                    if (global.getFilter_name().contains(File.separator)) {
                        this.videoEditManager.setEffectName(0, global.getFilter_name());
                        if ((int) (global.getFilter_strength() * 100) >= 0 && (int) (global.getFilter_strength() * 100) <= 100) {
                            this.videoEditManager.setEffectLevel((int) (global.getFilter_strength() * 100));
                        }
                    } else {
                        String filterName = FileUtils2.getFileName(global.getFilter_name());
                        boolean isAsset = FileUtil.assetExists(AppContextHolder.getInstance().getContext().getAssets(), "luts8/" + filterName);
                        if (isAsset) {
                            this.videoEditManager.setEffectName(0, "luts8/" + global.getFilter_name());
                            if ((int) (global.getFilter_strength() * 100) >= 0 && (int) (global.getFilter_strength() * 100) <= 100) {
                                this.videoEditManager.setEffectLevel((int) (global.getFilter_strength() * 100));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps "9:16" to 0, "1:1" to 1, "4:3" to 2 and "16:9" to 3; any other non-empty string falls
     * to 0, and an empty or null one leaves the ratio untouched.
     */
    public final void applyRenderRatio(TemplateGlobal global) {
        if (global != null){
            String ratio = global.getRender();
            if (TextUtils.isEmpty(ratio)){
                return;
            }
            int aspectRatio = 3;
            switch (ratio){
                case "9:16":
                    aspectRatio = 0;
                    break;
                case "16:9":
                    aspectRatio = 3;
                    break;
                case "4:3":
                    aspectRatio = 2;
                    break;
                case "1:1":
                    aspectRatio = 1;
                    break;
                default:
                    aspectRatio = 0;
                    break;
            }
            videoEditManager.setAspectRatio(aspectRatio);
        }
    }

    /**
     * The rotation mode is applied only when enabled and within 0–7, the same range the per-clip
     * rotation accepts.
     */
    public final void applyRotation(TemplateGlobal global) {
        if (global != null){
            if (global.isRotate_enable() && global.getRotate_rotate() >= 0 && global.getRotate_rotate() <= 7) {
                this.videoEditManager.setRotationMode(global.getRotate_rotate());
            }
        }
    }

    /**
     * Returns the view to the first clip, with transition index, speed index and rotation at 0 and
     * auto-play on.
     */
    @Override
    public void reset() {
        view.updateClip(0, 0L, true);
        view.setTransitionIndex(0);
        view.setPlaySpeedIndex(0);
        view.setRotation(0);
        view.setAutoPlay(true);
    }

    /**
     * Acts only while looping. The current index selects the item: when not recording, the new
     * path is written into that item inside the caller's list; when recording, the unchanged item
     * is saved to the repository and the selection cleared. Either way the view ends unfrozen and
     * paused.
     */
    @Override
    public void saveTemplate(List<TemplateVideo> mediaItems, String videoPath) {
        if(view.isLooping()) {
            view.setFrozen(false);
            view.setSubtitlesEnabled(false);
            TemplateVideo selectedVideo = mediaItems.get(view.getCurrentIndex());
            if (!view.isRecording()) {
                view.setSubtitlesEnabled(false);
                selectedVideo.setVideoPath(videoPath);
                mediaItems.set(view.getCurrentIndex(), selectedVideo);
            } else {
                this.templateDataManager.saveVideoTemplate(selectedVideo);
                view.clearSelection();
            }
            view.setFrozen(false);
            view.pausePlayback();
        }
    }

    /**
     * result needs at least two elements: the first sets the contrast, the second minus half the
     * rotation sets the scale. The view is frozen last, after every value is set.
     */
    @Override
    public void applyFilter(int videoCount, String path, int[] result) {
        view.setClipIndex(videoCount);
        view.setSubtitlesEnabled(true);
        view.setCaption(path);
        view.setContrast(result[0]);
        view.setScale(result[1] - view.getRotationDegrees() / 2);
        view.setBlurLevel(view.getMaxDuration() - view.getPlayState() / 2);
        view.setAudioTrack(view.getPreviewWidth() - view.getRotationDegrees());
        view.setFrozen(true);
    }
}
